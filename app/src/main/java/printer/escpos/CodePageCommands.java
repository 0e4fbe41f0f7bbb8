/*
 * Turns a CodePage into one code-table selection command appended to a writer's command list. The
 * setters differ only in their prefix bytes and in which lookup table supplies the final byte.
 * noCodePage lets a writer ignore the request.
 */
package printer.escpos;

import java.util.List;

class CodePageCommands {
    /** Selects the character code table (ESC GS t). */
    static void setCodePageGs(List<byte[]> commands, EscPosConstants.CodePage codePage) {
        // A fresh table is built on each call. A page with no entry, or null, makes get return
        // null, so byteValue throws a NullPointerException before anything is added.
        commands.add(new byte[] {0x1B, 0x1D, 0x74, new CodePageCodesGs().get(codePage).byteValue()});
    }

    static void setCodePageEsc(List<byte[]> commands, EscPosConstants.CodePage codePage) {
        // Example: CP858 gives 0x1B 0x74 0x13 here, but 0x1B 0x74 0x02 through setCodePageEscAlt.
        commands.add(new byte[] {0x1B, 0x74, new CodePageCodesEsc().get(codePage).byteValue()});
    }

    static void setCodePageEscAlt(List<byte[]> commands, EscPosConstants.CodePage codePage) {
        commands.add(new byte[] {0x1B, 0x74, new CodePageCodesEscAlt().get(codePage).byteValue()});
    }

    static void setCodePageGsAlt(List<byte[]> commands, EscPosConstants.CodePage codePage) {
        commands.add(new byte[] {0x1B, 0x1D, 0x74, new CodePageCodesFs().get(codePage).byteValue()});
    }

    /**
     * Takes the same parameters as the setters but appends nothing, so a writer using it sends no
     * code-table command.
     */
    static void noCodePage(List<byte[]> commands, EscPosConstants.CodePage codePage) {
        // Do nothing
    }
}
