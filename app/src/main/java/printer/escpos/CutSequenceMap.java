/*
 * Holds one byte array per CutType for cutFromTable, which adds the array it gets back twice per
 * call. Changing an entry here changes two of the six entries that method appends.
 */
package printer.escpos;

import java.util.HashMap;

final class CutSequenceMap extends HashMap<EscPosConstants.CutType, byte[]> {
    CutSequenceMap() {
        this.put(EscPosConstants.CutType.FullCut, new byte[]{});
        this.put(EscPosConstants.CutType.PartialCut, new byte[]{});
        this.put(EscPosConstants.CutType.FullCutWithFeed, new byte[]{});
        this.put(EscPosConstants.CutType.PartialCutWithFeed, new byte[]{});
    }
}
