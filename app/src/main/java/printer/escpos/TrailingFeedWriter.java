/*
 * Writer that drops raw data, code-page requests and country requests. It marks pending after
 * every character and clears it in flush, which adds one spacer entry.
 */
package printer.escpos;

class TrailingFeedWriter extends BaseEscPosWriter {
    private boolean pending = false;

    @Override public void flush() {
        PaperFeedCommands.feedSpacer(commands);
        pending = false;
    }

    @Override
    protected void writeChar(CharacterStyle style, int c, boolean holeFilled) {
        CharacterWriteCommands.writeCharacterAndMark(commands, style, c, holeFilled);
        // pending is set after every character, so it is true whenever a character has been
        // written since the last flush.
        pending = true;
    }

    @Override public void writeFeed(int h) {
        SpacingCommands.setSpacing(commands, h);
    }

    @Override public void writeCodePage(EscPosConstants.CodePage codePage) {
        CodePageCommands.noCodePage(commands, codePage);
    }

    @Override public void writeRaw(byte[] data) {
        // Do nothing
    }

    @Override public void endDocument() {
        // Unlike the other writers here, this endDocument appends an entry.
        DocumentEndCommands.endDocumentFeed(commands);
    }

    @Override public void writeCut(EscPosConstants.CutType cutType) {
        // Each cut adds six entries, two of them taken from CutSequenceMap.
        CutCommands.cutFromTable(commands, cutType);
    }

    @Override public void writeCountry(EscPosConstants.Country country) {
        CountryCommands.noCountry(commands, country);
    }
}
