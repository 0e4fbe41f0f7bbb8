package printer.escpos;

import java.util.List;

class SpacingCommands {
    /** Sets the line spacing to h dots (ESC 3 n) for the lines that follow. */
    static void setSpacing(List<byte[]> commands, int h) {
        commands.add(new byte[]{0x1B, 0x33, (byte) h});
    }
}
