/*
 * Feed helpers append a fixed number of entries: three, two or one. Each writer's flush picks one
 * of them. Every call creates new arrays, so no entry is shared between calls.
 */
package printer.escpos;

import java.util.List;

class PaperFeedCommands {
    static void feedThreeLines(List<byte[]> commands) {
        commands.add(new byte[]{});
        commands.add(new byte[]{});
        commands.add(new byte[]{});
    }

    static void feedTwoLines(List<byte[]> commands) {
        commands.add(new byte[]{});
        commands.add(new byte[]{});
    }

    static void feedLine(List<byte[]> commands) {
        commands.add(new byte[]{});
    }

    static void feedSpacer(List<byte[]> commands) {
        commands.add(new byte[]{});
    }
}
