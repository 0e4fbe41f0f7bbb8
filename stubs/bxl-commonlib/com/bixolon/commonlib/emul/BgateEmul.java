// Stand-in for the printer maker's closed command library (its native part is not to be had, and nothing describes
// the wire format): the B-gate hub mode. A device's packet goes out as its own data (so the stand-in printer sees
// plain ESC/POS); page marks, read options and PnP switching add nothing; the hub's own configuration commands are
// text lines (see StandInCommands).
package com.bixolon.commonlib.emul;

/**
 * Keeps one shared instance, built lazily under a lock on the class, with the field volatile so
 * another thread never sees it half built, and hands each Add call to StandInCommands, returning
 * what that call returns: device packets go to PushBack and hub settings to command, named as the
 * method without its Add prefix and with its arguments in order.
 */
public class BgateEmul extends StandInCommands {
    private static volatile BgateEmul instance;

    public static BgateEmul getInstance() {
        if (instance == null) {
            synchronized (BgateEmul.class) {
                if (instance == null) {
                    instance = new BgateEmul();
                }
            }
        }
        return instance;
    }

    public long AddBgatePacket(byte[] data, int length, int deviceId) { return PushBack(data, length); }
    /**
     * deviceId and mode are ignored here, and a length past the array's end is cut to data.length,
     * so a length of 600 on a 512-byte array pushes 512 bytes.
     */
    public long AddWaitForResponse(int deviceId, int mode, byte[] data, int length) { return PushBack(data, Math.min(length, data.length)); }
    public long AddPageStart(int deviceId) { return 0; }
    public long AddPageEnd(int deviceId) { return 0; }
    public long AddDeviceInfoReadOption(int deviceId, int mode) { return 0; }
    public long AddPnP(boolean on) { return 0; }

    public long AddDeleteCustomDevice(int a0, byte a1, byte a2, byte a3, byte a4) { return command("DeleteCustomDevice", a0, a1, a2, a3, a4); }
    public long AddGetAbleSNMP() { return command("GetAbleSNMP"); }
    public long AddGetAbleTelnet() { return command("GetAbleTelnet"); }
    public long AddGetBluetoothAuthentication(int a0) { return command("GetBluetoothAuthentication", a0); }
    public long AddGetBluetoothAutoConnection() { return command("GetBluetoothAutoConnection"); }
    public long AddGetBluetoothConnectionMode(int a0) { return command("GetBluetoothConnectionMode", a0); }
    public long AddGetBluetoothName(int a0) { return command("GetBluetoothName", a0); }
    public long AddGetBluetoothPinCode(int a0) { return command("GetBluetoothPinCode", a0); }
    public long AddGetCustomDevice(int a0) { return command("GetCustomDevice", a0); }
    public long AddGetEthernetInfo() { return command("GetEthernetInfo"); }
    public long AddGetFWVersion(int a0) { return command("GetFWVersion", a0); }
    public long AddGetInterfaceUsage() { return command("GetInterfaceUsage"); }
    public long AddGetName(int a0) { return command("GetName", a0); }
    public long AddGetSNMPROCommunity() { return command("GetSNMPROCommunity"); }
    public long AddGetSNMPWOCommunity() { return command("GetSNMPWOCommunity"); }
    public long AddGetSerialNumber() { return command("GetSerialNumber"); }
    public long AddGetSerialSetting(int a0) { return command("GetSerialSetting", a0); }
    public long AddGetUsbDeviceInfo(int a0) { return command("GetUsbDeviceInfo", a0); }
    public long AddGetUsbPrinterStatus(int a0) { return command("GetUsbPrinterStatus", a0); }
    public long AddGetWebAppVersion(int a0) { return command("GetWebAppVersion", a0); }
    public long AddGetWebToolVersion(int a0) { return command("GetWebToolVersion", a0); }
    public long AddGetWlanInfo() { return command("GetWlanInfo"); }
    public long AddPrintBTSetting() { return command("PrintBTSetting"); }
    public long AddPrintLanSetting() { return command("PrintLanSetting"); }
    public long AddPrintSelfTestPage() { return command("PrintSelfTestPage"); }
    public long AddPrintWlanSetting() { return command("PrintWlanSetting"); }
    public long AddReinitCustomDevice(int a0) { return command("ReinitCustomDevice", a0); }
    public long AddResetSerialNumber() { return command("ResetSerialNumber"); }
    public long AddSetAbleSNMP(boolean a0) { return command("SetAbleSNMP", a0); }
    public long AddSetAbleTelnet(boolean a0) { return command("SetAbleTelnet", a0); }
    public long AddSetBluetoothAutoConnection(boolean a0) { return command("SetBluetoothAutoConnection", a0); }
    public long AddSetBluetoothDutMode() { return command("SetBluetoothDutMode"); }
    public long AddSetBluetoothSetting(int a0, byte a1, byte a2, String a3, String a4) { return command("SetBluetoothSetting", a0, a1, a2, a3, a4); }
    public long AddSetCustomDevice(int a0, byte a1, byte a2, byte a3, byte a4) { return command("SetCustomDevice", a0, a1, a2, a3, a4); }
    public long AddSetEthernetInfo(byte[] a0, int a1) { return command("SetEthernetInfo", a0, a1); }
    public long AddSetEthernetMacAddress(String a0, int a1) { return command("SetEthernetMacAddress", a0, a1); }
    public long AddSetInterfaceUsage(int a0, int a1, int a2) { return command("SetInterfaceUsage", a0, a1, a2); }
    public long AddSetSNMPROCommunity(byte[] a0, int a1) { return command("SetSNMPROCommunity", a0, a1); }
    public long AddSetSNMPWOCommunity(byte[] a0, int a1) { return command("SetSNMPWOCommunity", a0, a1); }
    public long AddSetSerialNumber(String a0, int a1) { return command("SetSerialNumber", a0, a1); }
    public long AddSetSerialSetting(int a0, byte a1, byte a2, byte a3, byte a4, byte a5) { return command("SetSerialSetting", a0, a1, a2, a3, a4, a5); }
    public long AddSetWlanInfo(byte[] a0, int a1) { return command("SetWlanInfo", a0, a1); }
}
