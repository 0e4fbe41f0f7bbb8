package printer.escpos;

import java.util.List;

class DocumentEndCommands {
    /** End-of-document: no-op (Plain writer). */
    static void endDocumentNoop(List<byte[]> commands) {
        // Do nothing
    }

    static void endDocumentFeed(List<byte[]> commands) {
        commands.add(new byte[]{});
    }

    /** End-of-document: no-op. */
    static void endDocumentEmpty(List<byte[]> commands) {
            // Do nothing
    }
}
