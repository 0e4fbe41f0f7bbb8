package printer.escpos;

import java.util.List;

class RawBytesCommands {
    /** Adds raw bytes; null is skipped. */
    static void addRaw(List<byte[]> commands, byte[] data) {
        if (data == null) return;
        commands.add(data);
    }
}
