// Stand-in for the printer maker's closed command library (its native part is not to be had, and nothing describes
// the wire format): the KICC card terminal's messages, each message a text line
// (see StandInCommands).
package com.bixolon.commonlib.emul.van;

import com.bixolon.commonlib.emul.StandInCommands;

public class Kicc extends StandInCommands {
    private static volatile Kicc instance;

    public static Kicc getInstance() {
        if (instance == null) {
            synchronized (Kicc.class) {
                if (instance == null) {
                    instance = new Kicc();
                }
            }
        }
        return instance;
    }

    public long AddCancelTransaction() { return command("CancelTransaction"); }
    public long AddCreditTransaction(int a0, String a1) { return command("CreditTransaction", a0, a1); }
    public long AddDeviceInfo() { return command("DeviceInfo"); }
    public long AddIntegrity() { return command("Integrity"); }

    /** B-gate packing: the stand-in hub takes a message as it is. */
    public void Pack(int mode, int deviceId) {
    }
}
