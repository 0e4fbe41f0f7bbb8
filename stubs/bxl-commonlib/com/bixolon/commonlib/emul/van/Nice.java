// Stand-in for the printer maker's closed command library (its native part is not to be had, and nothing describes
// the wire format): the NICE card terminal's messages, each message a text line
// (see StandInCommands).
package com.bixolon.commonlib.emul.van;

import com.bixolon.commonlib.emul.StandInCommands;

public class Nice extends StandInCommands {
    private static volatile Nice instance;

    public static Nice getInstance() {
        if (instance == null) {
            synchronized (Nice.class) {
                if (instance == null) {
                    instance = new Nice();
                }
            }
        }
        return instance;
    }

    public long AddCompleteMutualAuth(byte[] a0) { return command("CompleteMutualAuth", a0); }
    public long AddCreditTransaction(int a0, int a1, String a2, byte a3) { return command("CreditTransaction", a0, a1, a2, a3); }
    public long AddDeviceInfo() { return command("DeviceInfo"); }
    public long AddFallbackTransaction(int a0) { return command("FallbackTransaction", a0); }
    public long AddInitMutualAuth(byte[] a0) { return command("InitMutualAuth", a0); }
    public long AddIntegrity() { return command("Integrity"); }
    public long AddMessageSessionKey(byte[] a0) { return command("MessageSessionKey", a0); }
    public long AddReset(int a0) { return command("Reset", a0); }
    public long AddSafeCardKeyDownload(byte a0, byte[] a1, String a2, byte[] a3, byte[] a4, byte[] a5, byte[] a6, byte[] a7) { return command("SafeCardKeyDownload", a0, a1, a2, a3, a4, a5, a6, a7); }
    public long AddSafeCardKeySync(byte a0, String a1) { return command("SafeCardKeySync", a0, a1); }
    public long AddSecondGenerate(byte[] a0, byte[] a1, byte[] a2, byte[] a3, byte[] a4) { return command("SecondGenerate", a0, a1, a2, a3, a4); }

    /** B-gate packing: the stand-in hub takes a message as it is. */
    public void Pack(int mode, int deviceId) {
    }
}
