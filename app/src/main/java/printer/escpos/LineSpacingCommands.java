package printer.escpos;

import java.util.List;

/** Feeds of h dots: by a line of that spacing (ESC 3 n, LF), or by print-and-feed (ESC J n). */
class LineSpacingCommands {
    static void setLineSpacing(List<byte[]> commands, int h) {
        commands.add(new byte[]{0x1B, 0x33, (byte) h, 0x0A});
    }

    static void setLineSpacingAlt(List<byte[]> commands, int h) {
        commands.add(new byte[]{0x1B, 0x4A, (byte) h});
    }
}
