/*
 * Writer that uses ESC t via CodePageCodesEscAlt, two-entry cuts from cutWithFeedSwitch and ESC R
 * via CountryCodeTableBasic, with a two-entry flush. Its pending flag is passed unchanged to
 * writeCharacterWithFlag for each character, and flush sets it to false.
 */
package printer.escpos;

class PendingFeedWriter extends BaseEscPosWriter {
    private boolean pending = false;

    @Override public void flush() {
        PaperFeedCommands.feedTwoLines(commands);
        pending = false;
    }

    @Override public void writeFeed(int h) {
        LineSpacingCommands.setLineSpacing(commands, h);
    }

    @Override public void writeCodePage(EscPosConstants.CodePage codePage) {
        CodePageCommands.setCodePageEscAlt(commands, codePage);
    }

    @Override public void writeRaw(byte[] data) {
        RawBytesCommands.addRaw(commands, data);
    }

    @Override public void endDocument() {
        DocumentEndCommands.endDocumentEmpty(commands);
    }

    @Override public void writeCut(EscPosConstants.CutType cutType) {
        // cutWithFeedSwitch appends two entries per cut, whatever the type.
        CutCommands.cutWithFeedSwitch(commands, cutType);
    }

    @Override public void writeCountry(EscPosConstants.Country country) {
        CountryCommands.selectCountryAlt(commands, country);
    }

    @Override protected void writeChar(CharacterStyle style, int c, boolean holeFilled) {
        CharacterWriteCommands.writeCharacterWithFlag(commands, style, c, holeFilled, pending);
    }
}
