package com.bixolon.commonlib.emul;

/** ESC/POS command builder of the printers; each Add* appends one command and returns its length. */
public class EscPosEmul extends EmulBuffer {
    private static volatile EscPosEmul instance;

    public static EscPosEmul getInstance() {
        if (instance == null) {
            synchronized (EscPosEmul.class) {
                if (instance == null) {
                    instance = new EscPosEmul();
                }
            }
        }
        return instance;
    }

    public long AddLF() { return add(0x0A); }
    public long AddFF_StandardMode() { return add(0x0C); }
    public long AddESCDollar_AbsolutePosition(int x) { return add(0x1B, 0x24) + add16(x); }
    public long AddESCDash_UnderLinethick(byte n) { return add(0x1B, 0x2D, n); }
    public long AddESCE_Emphasized(byte n) { return add(0x1B, 0x45, n); }
    public long AddESCG_DoubleStrike(byte n) { return add(0x1B, 0x47, n); }
    public long AddESCL_PageMode() { return add(0x1B, 0x4C); }
    public long AddESCM_FontSelect(byte n) { return add(0x1B, 0x4D, n); }
    public long AddESCR_IntlCharSet(byte n) { return add(0x1B, 0x52, n); }
    public long AddESCT_PMDirection(byte n) { return add(0x1B, 0x54, n); }
    public long AddESCW_PMArea(byte xL, byte xH, byte yL, byte yH, byte dxL, byte dxH, byte dyL, byte dyH) {
        return add(0x1B, 0x57, xL, xH, yL, yH, dxL, dxH, dyL, dyH);
    }
    public long AddESCa_Alignment(byte n) { return add(0x1B, 0x61, n); }
    public long AddESCd_LineFeed(int n) { return add(0x1B, 0x64, n); }
    public long AddESCp_GeneratePulse(int pin, int onTime, int offTime) { return add(0x1B, 0x70, pin, onTime, offTime); }

    /** ESC t with the table of a code page (437, 850, 1252, ...); a code page without a table adds nothing. */
    public long AddESCt_Codepage(int codepage) {
        int table = codepageTable(codepage);
        return table < 0 ? 0 : add(0x1B, 0x74, table);
    }

    static int codepageTable(int codepage) {
        for (int i = 0; i < CODEPAGES.length; i += 2) {
            if (CODEPAGES[i] == codepage) {
                return CODEPAGES[i + 1];
            }
        }
        return -1;
    }

    /** Code page, table: the pairs of MPosControllerPrinter.matchedCharacterset. */
    private static final int[] CODEPAGES = {437, 0, 850, 2, 860, 3, 863, 4, 865, 5, 1252, 16, 866, 17, 852, 18, 858, 19,
            862, 21, 864, 22, 1253, 24, 1254, 25, 1257, 26, 1251, 28, 737, 29, 775, 30, 1255, 33, 855, 36, 857, 37, 928, 38,
            1256, 40, 1258, 41, 1250, 47};

    /** Page-mode box and line: FS D as the names say; the layout after it (kind 'B' or 'L', corners, thickness) is ours. */
    public long AddFSD_Box(int xStart, int yStart, int xEnd, int yEnd, int thick) {
        return add(0x1C, 0x44, 'B') + add16(xStart, yStart, xEnd, yEnd) + add(thick);
    }
    public long AddFSD_Line(int xStart, int yStart, int xEnd, int yEnd, int thick) {
        return add(0x1C, 0x44, 'L') + add16(xStart, yStart, xEnd, yEnd) + add(thick);
    }

    /** GS ( L: print an NV graphic; the tree gives no key codes, so the image number is the key code in two digits. */
    public long AddGSBRL_PrintNVImage(int index) {
        return add(0x1D, 0x28, 0x4C, 0x06, 0x00, 0x30, 0x45, '0' + index / 10 % 10, '0' + index % 10, 0x01, 0x01);
    }
    public long AddGSB_Reverse(byte n) { return add(0x1D, 0x42, n); }
    public long AddGSExMark_Size(byte n) { return add(0x1D, 0x21, n); }
    public long AddGSI_Information(byte n) { return add(0x1D, 0x49, n); }
    public long AddGS_PMAbsolutePosition(int y) { return add(0x1D, 0x24) + add16(y); }
    public long AddGSa_AutoStatusBack(boolean on) { return add(0x1D, 0x61, on ? 0xFF : 0x00); }

    public long AddGSV_Cutting() { return add(0x1D, 0x56, 0x00); }
    public long AddGSV_FeedCutting(byte n) { return add(0x1D, 0x56, 0x41, n); }
    public long AddBSV_Cutting(byte m) { return add(0x1D, 0x56, m); }
    public long AddBSV_FeedCutting(byte m, byte n) { return add(0x1D, 0x56, m, n); }

    /**
     * The device's unlock, whose form nothing in the tree gives: ESC = 1 (data to the printer), which a printer takes
     * without reply or print, so open and cut go on as their callers expect (an empty command fails them with 1000).
     */
    public long AddSecurityCode(String code) {
        return add(0x1B, 0x3D, 0x01);
    }

    /**
     * Reads a 4-byte automatic status back: 0x02 cover open, 0x04 paper end, 0x08 autocutter error,
     * 0x200 paper near end.
     */
    public long AutoStatusBackAnalysis(byte[] status) {
        if (status == null || status.length < 4) {
            return 0;
        }
        long result = 0;
        if ((status[0] & 0x20) != 0) result |= 0x02;
        if ((status[2] & 0x0C) != 0) result |= 0x04;
        if ((status[1] & 0x08) != 0) result |= 0x08;
        if ((status[2] & 0x03) != 0) result |= 0x200;
        return result;
    }
}
