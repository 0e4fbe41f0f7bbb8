package com.bixolon.commonlib.emul;

/**
 * Commands for the B-gate hub mode. The hub forwards a device's data as it is, so a packet is its data: page
 * marks, read options and PnP switching add nothing on the line.
 */
public class BgateEmul extends EmulBuffer {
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
    public long AddWaitForResponse(int deviceId, int mode, byte[] data, int length) { return PushBack(data, Math.min(length, data.length)); }
    public long AddPageStart(int deviceId) { return 0; }
    public long AddPageEnd(int deviceId) { return 0; }
    public long AddDeviceInfoReadOption(int deviceId, int mode) { return 0; }
    public long AddPnP(boolean on) { return 0; }
}
