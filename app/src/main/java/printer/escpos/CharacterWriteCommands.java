package printer.escpos;

import java.util.List;

/**
 * Writes one character c (one byte of the selected code page) in a print mode (ESC ! n); holeFilled prints it white on
 * black (GS B n). A line still open (pending) is ended with a line feed first.
 */
class CharacterWriteCommands {
    static void writeCharacterWithFlag(List<byte[]> commands, CharacterStyle style, int c, boolean holeFilled, boolean pending) {
        if (pending) {
            commands.add(new byte[]{0x0A});
        }
        commands.add(new byte[]{0x1B, 0x21, style.mode, 0x1D, 0x42, (byte) (holeFilled ? 1 : 0), (byte) c});
    }

    static void writeCharacter(List<byte[]> commands, CharacterStyle style, int c, boolean holeFilled) {
        writeCharacterWithFlag(commands, style, c, holeFilled, false);
    }

    /** After a cut the character starts a new line. */
    static void writeCharacterAfterCut(List<byte[]> commands, CharacterStyle style, int c, boolean holeFilled) {
        writeCharacterWithFlag(commands, style, c, holeFilled, true);
    }

    /** The print mode only, without white-on-black. */
    static void writeCharacterPlain(List<byte[]> commands, CharacterStyle style, int c, boolean holeFilled) {
        commands.add(new byte[]{0x1B, 0x21, style.mode, (byte) c});
    }

    /** As writeCharacter; the caller marks its line as open. */
    static void writeCharacterAndMark(List<byte[]> commands, CharacterStyle style, int c, boolean holeFilled) {
        writeCharacter(commands, style, c, holeFilled);
    }
}
