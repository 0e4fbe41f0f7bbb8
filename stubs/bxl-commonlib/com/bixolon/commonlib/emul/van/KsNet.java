// Stand-in for the printer maker's closed command library (its native part is not to be had, and nothing describes
// the wire format): the KSNET card terminal's messages, each message a text line
// (see StandInCommands).
package com.bixolon.commonlib.emul.van;

import com.bixolon.commonlib.emul.StandInCommands;

public class KsNet extends StandInCommands {
    private static volatile KsNet instance;

    public static KsNet getInstance() {
        if (instance == null) {
            synchronized (KsNet.class) {
                if (instance == null) {
                    instance = new KsNet();
                }
            }
        }
        return instance;
    }

    public long AddCancelTransaction() { return command("CancelTransaction"); }
    public long AddCreditTransaction(int a0, int a1) { return command("CreditTransaction", a0, a1); }
    public long AddDeviceInfo() { return command("DeviceInfo"); }
    public long AddFallbackTransaction(int a0, int a1) { return command("FallbackTransaction", a0, a1); }
    public long AddIntegrity(String a0, byte a1) { return command("Integrity", a0, a1); }
    public long AddSecondGenerate(byte[] a0, int a1, byte[] a2, byte[] a3, byte[] a4, int a5) { return command("SecondGenerate", a0, a1, a2, a3, a4, a5); }

    /** B-gate packing: the stand-in hub takes a message as it is. */
    public void Pack(int mode, int deviceId) {
    }
}
