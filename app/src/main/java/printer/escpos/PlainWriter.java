/*
 * Writer with no state of its own. Code pages go through setCodePageGsAlt (0x1B 0x1D 0x74 with
 * CodePageCodesFs), cuts through feedAndCut, and countries through the full CountryCodeTable. Its
 * flush adds one feed entry.
 */
package printer.escpos;

class PlainWriter extends BaseEscPosWriter {
    @Override public void writeFeed(int h) {
        LineSpacingCommands.setLineSpacingAlt(commands, h);
    }

    @Override public void writeCodePage(EscPosConstants.CodePage codePage) {
        // Example: UTF8 adds 0x1B 0x1D 0x74 0x80.
        CodePageCommands.setCodePageGsAlt(commands, codePage);
    }

    @Override public void writeRaw(byte[] data) {
        RawBytesCommands.addRaw(commands, data);
    }

    @Override
    public void endDocument() {
        DocumentEndCommands.endDocumentNoop(commands);
    }

    @Override
    public void flush() {
        PaperFeedCommands.feedLine(commands);
    }

    @Override
    public void writeCut(EscPosConstants.CutType cutType) {
        // Example: FullCut adds 0x0A 0x1B 0x64 0x30.
        CutCommands.feedAndCut(commands, cutType);
    }

    @Override
    public void writeCountry(EscPosConstants.Country country) {
        CountryCommands.selectCountry(commands, country);
    }

    @Override
    protected void writeChar(CharacterStyle style, int c, boolean holeFilled) {
        CharacterWriteCommands.writeCharacterPlain(commands, style, c, holeFilled);
    }}
