// Stand-in for the printer maker's closed command library (its native part is not to be had, and nothing describes
// the wire format): the label printers' command set, each command a text line
// (see StandInCommands).
package com.bixolon.commonlib.emul;

/**
 * Keeps one shared instance, built lazily under a lock on the class, with the field volatile so
 * another thread never sees it half built, and passes every Add call to StandInCommands.command,
 * returning what command returns. The command is named as the method without its Add prefix, and
 * its arguments are passed in their order.
 */
public class SLCSEmul extends StandInCommands {
    private static volatile SLCSEmul instance;

    public static SLCSEmul getInstance() {
        if (instance == null) {
            synchronized (SLCSEmul.class) {
                if (instance == null) {
                    instance = new SLCSEmul();
                }
            }
        }
        return instance;
    }

    public long Add1DBarcode(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, String a8) { return command("1DBarcode", a0, a1, a2, a3, a4, a5, a6, a7, a8); }
    public long AddAztec(int a0, int a1, int a2, boolean a3, int a4, boolean a5, int a6, String a7, int a8, String a9) { return command("Aztec", a0, a1, a2, a3, a4, a5, a6, a7, a8, a9); }
    public long AddBufferClear() { return command("BufferClear"); }
    public long AddCalibrateRFID() { return command("CalibrateRFID"); }
    public long AddCharacterSet(int a0, int a1) { return command("CharacterSet", a0, a1); }
    public long AddCheckStatus(int a0) { return command("CheckStatus", a0); }
    public long AddCodaBlock(int a0, int a1, int a2, int a3, int a4, boolean a5, int a6, byte a7, int a8, String a9) { return command("CodaBlock", a0, a1, a2, a3, a4, a5, a6, a7, a8, a9); }
    public long AddCode49(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, String a8) { return command("Code49", a0, a1, a2, a3, a4, a5, a6, a7, a8); }
    public long AddCut(boolean a0, int a1) { return command("Cut", a0, a1); }
    public long AddDataMatrix(int a0, int a1, int a2, boolean a3, int a4, String a5) { return command("DataMatrix", a0, a1, a2, a3, a4, a5); }
    public long AddDeviceFont(int a0, int a1, byte a2, int a3, int a4, String a5, int a6, byte a7, byte a8, byte a9, String a10, int a11) { return command("DeviceFont", a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11); }
    public long AddDirectCommand(String a0, boolean a1) { return command("DirectCommand", a0, a1); }
    public long AddDrawBlock(int a0, int a1, int a2, int a3, byte a4, int a5) { return command("DrawBlock", a0, a1, a2, a3, a4, a5); }
    public long AddDrawCircle(int a0, int a1, int a2, int a3) { return command("DrawCircle", a0, a1, a2, a3); }
    public long AddGetInformation(int a0) { return command("GetInformation", a0); }
    /**
     * Both GetInformation overloads give the same command name, so the two lines differ only in
     * the char argument that this one adds.
     */
    public long AddGetInformation(int a0, char a1) { return command("GetInformation", a0, a1); }
    public long AddIMB(int a0, int a1, int a2, boolean a3, String a4) { return command("IMB", a0, a1, a2, a3, a4); }
    public long AddLockRFID() { return command("LockRFID"); }
    public long AddMSI(int a0, int a1, int a2, int a3, int a4, int a5, boolean a6, int a7, int a8, String a9) { return command("MSI", a0, a1, a2, a3, a4, a5, a6, a7, a8, a9); }
    public long AddMaxiCode(int a0, int a1, int a2, String a3) { return command("MaxiCode", a0, a1, a2, a3); }
    public long AddMicroPDF417(int a0, int a1, int a2, int a3, int a4, int a5, String a6) { return command("MicroPDF417", a0, a1, a2, a3, a4, a5, a6); }
    public long AddPDF417(int a0, int a1, int a2, int a3, int a4, int a5, boolean a6, int a7, int a8, int a9, int a10, String a11) { return command("PDF417", a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11); }
    public long AddPlessey(int a0, int a1, int a2, int a3, int a4, boolean a5, int a6, int a7, String a8) { return command("Plessey", a0, a1, a2, a3, a4, a5, a6, a7, a8); }
    public long AddPrints(int a0, int a1) { return command("Prints", a0, a1); }
    public long AddQRCode(int a0, int a1, int a2, int a3, int a4, int a5, String a6) { return command("QRCode", a0, a1, a2, a3, a4, a5, a6); }
    public long AddRSS(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, String a8) { return command("RSS", a0, a1, a2, a3, a4, a5, a6, a7, a8); }
    public long AddSetBackFeed(boolean a0, int a1) { return command("SetBackFeed", a0, a1); }
    public long AddSetBufferMode(boolean a0) { return command("SetBufferMode", a0); }
    public long AddSetDensity(int a0) { return command("SetDensity", a0); }
    public long AddSetEPCDataStructure(int a0, String a1) { return command("SetEPCDataStructure", a0, a1); }
    public long AddSetMargin(int a0, int a1) { return command("SetMargin", a0, a1); }
    public long AddSetOffset(int a0) { return command("SetOffset", a0); }
    public long AddSetOrientation(byte a0) { return command("SetOrientation", a0); }
    public long AddSetPaperLength(int a0, int a1, byte a2, int a3) { return command("SetPaperLength", a0, a1, a2, a3); }
    public long AddSetPaperWidth(int a0) { return command("SetPaperWidth", a0); }
    public long AddSetPrintingType(byte a0) { return command("SetPrintingType", a0); }
    public long AddSetRFIDPassword(String a0, String a1, String a2, String a3) { return command("SetRFIDPassword", a0, a1, a2, a3); }
    public long AddSetRFIDPosition(int a0) { return command("SetRFIDPosition", a0); }
    public long AddSetSpeed(int a0) { return command("SetSpeed", a0); }
    public long AddSetTearOffPosition(int a0) { return command("SetTearOffPosition", a0); }
    public long AddSetupRFID(int a0, int a1, int a2, int a3) { return command("SetupRFID", a0, a1, a2, a3); }
    public long AddTLC39(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, String a8) { return command("TLC39", a0, a1, a2, a3, a4, a5, a6, a7, a8); }
    public long AddVectorFont(int a0, int a1, byte a2, int a3, int a4, String a5, byte a6, byte a7, byte a8, int a9, byte a10, byte a11, String a12, int a13) { return command("VectorFont", a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13); }
    public long AddWriteRFID(int a0, int a1, int a2, String a3) { return command("WriteRFID", a0, a1, a2, a3); }
}
