/*
 * Writer that fills the inherited commands list with ESC t via CodePageCodesEsc, GS V cuts and ESC
 * R via CountryCodeTableAlt, and whose flush adds three feed entries. A private pending flag
 * decides which of two character helpers writeChar calls, and each flush clears that flag. Raw
 * data is passed through, and endDocument adds nothing.
 */
package printer.escpos;

class CutPendingWriter extends BaseEscPosWriter {
    private boolean pending = false;

    @Override public void flush() {
        PaperFeedCommands.feedThreeLines(commands);
        pending = false;
    }

    @Override protected void writeChar(CharacterStyle style, int c, boolean holeFilled) {
        if (!pending) {
            CharacterWriteCommands.writeCharacter(commands, style, c, holeFilled);
        } else {
            CharacterWriteCommands.writeCharacterAfterCut(commands, style, c, holeFilled);
        }
    }

    @Override public void writeFeed(int h) {
        LineSpacingCommands.setLineSpacing(commands, h);
    }

    @Override public void writeCodePage(EscPosConstants.CodePage codePage) {
        // Example: CP858 adds 0x1B 0x74 0x13.
        CodePageCommands.setCodePageEsc(commands, codePage);
    }

    @Override public void writeRaw(byte[] data) {
        RawBytesCommands.addRaw(commands, data);
    }

    @Override public void endDocument() {
        DocumentEndCommands.endDocumentEmpty(commands);
    }

    @Override public void writeCut(EscPosConstants.CutType cutType) {
        // fullCutGs handles every cut type, including the feed variants, and adds one five-byte
        // command each time.
        CutCommands.fullCutGs(commands, cutType);
    }

    @Override public void writeCountry(EscPosConstants.Country country) {
        CountryCommands.selectCountryEsc(commands, country);
    }
}
