package com.bixolon.commonlib.emul;

/** Command builder of the customer displays: US, ESC and FF commands; ESC I for the stored images, its layout ours. */
public class DisplayEmul extends EmulBuffer {
    private static volatile DisplayEmul instance;

    public static DisplayEmul getInstance() {
        if (instance == null) {
            synchronized (DisplayEmul.class) {
                if (instance == null) {
                    instance = new DisplayEmul();
                }
            }
        }
        return instance;
    }

    public long AddFF_ClearScreen() { return add(0x0C); }
    public long AddUSC_CursorState(byte n) { return add(0x1F, 0x43, n); }
    public long AddUSDollar_MoveCursorPos(byte x, byte y) { return add(0x1F, 0x24, x, y); }
    public long AddESCR_InternationalCharSet(byte n) { return add(0x1B, 0x52, n); }

    public long AddESCt_Codepage(int codepage) {
        int table = EscPosEmul.codepageTable(codepage);
        return table < 0 ? 0 : add(0x1B, 0x74, table);
    }

    /** ESC I 'D' n x y: show stored image n at x, y. */
    public long AddESCI_ImageDisplay(int index, int x, int y) { return add(0x1B, 0x49, 'D', index, x, y); }
    /** ESC I 'C' n: delete stored image n; n 0 deletes all. */
    public long AddESCI_ImageClear(int index) { return add(0x1B, 0x49, 'C', index); }
    public long AddESCI_ImageClearAll() { return AddESCI_ImageClear(0); }
}
