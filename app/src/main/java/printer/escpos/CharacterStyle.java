package printer.escpos;

/** The print mode a character is written in: the bits of ESC ! n. */
enum CharacterStyle {
    Normal(0x00), FontB(0x01), Emphasized(0x08), DoubleHeight(0x10), DoubleWidth(0x20), Underlined(0x80);

    final byte mode;

    CharacterStyle(int mode) {
        this.mode = (byte) mode;
    }
}
