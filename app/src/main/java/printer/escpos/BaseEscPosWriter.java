package printer.escpos;

import java.util.ArrayList;
import java.util.List;

/** An ESC/POS document being built: each write appends its command bytes to {@link #commands}, in order. */
abstract class BaseEscPosWriter {
    protected final List<byte[]> commands = new ArrayList<>();

    public abstract void flush();

    protected abstract void writeChar(CharacterStyle style, int c, boolean holeFilled);

    public abstract void writeFeed(int h);

    public abstract void writeCodePage(EscPosConstants.CodePage codePage);

    public abstract void writeRaw(byte[] data);

    public abstract void endDocument();

    public abstract void writeCut(EscPosConstants.CutType cutType);

    public abstract void writeCountry(EscPosConstants.Country country);
}
