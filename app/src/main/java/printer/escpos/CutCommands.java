/*
 * Appends cut sequences for a CutType to a writer's command list. feedAndCut and fullCutGs each
 * add one array that starts with 0x0A and take their parameter byte from CutFeedCodes or CutCodes.
 * cutFromTable and cutWithFeedSwitch add several entries in a fixed order.
 */
package printer.escpos;

import java.util.List;
import java.util.Map;

class CutCommands {
    static void feedAndCut(List<byte[]> commands, EscPosConstants.CutType cutType) {
        // Example: PartialCut gives 0x0A 0x1B 0x64 0x31.
        commands.add(new byte[]{0x0A, 0x1B, 0x64, new CutFeedCodes().get(cutType).byteValue()});
    }

    /**
     * Adds six entries, with the table's array for cutType in the second and fifth positions. Both
     * positions hold the same array object.
     */
    static void cutFromTable(List<byte[]> commands, EscPosConstants.CutType cutType) {
        Map<EscPosConstants.CutType, byte[]> cutMap = new CutSequenceMap();
        commands.add(new byte[]{});
        commands.add(cutMap.get(cutType));
        commands.add(new byte[]{});
        commands.add(new byte[]{});
        commands.add(cutMap.get(cutType));
        commands.add(new byte[]{});
    }

    /** Uses GS V m(n). */
    static void fullCutGs(List<byte[]> commands, EscPosConstants.CutType cutType) {
        // Example: FullCutWithFeed gives the five bytes 0x0A 0x1D 0x56 0x41 0x00.
        commands.add(new byte[]{0x0A, 0x1D, 0x56, new CutCodes().get(cutType).byteValue(), 0x00});
    }

    /**
     * Each switch arm adds one entry, and the final add runs for every cut type, so each call
     * appends exactly two entries.
     */
    static void cutWithFeedSwitch(List<byte[]> commands, EscPosConstants.CutType cutType) {
        switch (cutType) {
            case FullCutWithFeed:
            case PartialCutWithFeed:
                commands.add(new byte[]{});
                break;
            case FullCut:
            case PartialCut:
            default:
                commands.add(new byte[]{});
                break;
        }
        commands.add(new byte[]{});
    }
}
