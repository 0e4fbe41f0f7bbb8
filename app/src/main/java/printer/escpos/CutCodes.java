/*
 * Maps each of the four CutType values to the byte that CutCommands.fullCutGs places after 0x1D
 * 0x56 (GS V). For example, PartialCutWithFeed gives 0x42.
 */
package printer.escpos;

import java.util.HashMap;

final class CutCodes extends HashMap<EscPosConstants.CutType, Byte> {
    CutCodes() {
        this.put(EscPosConstants.CutType.FullCut, (byte)0x30);
        this.put(EscPosConstants.CutType.PartialCut, (byte)0x31);
        this.put(EscPosConstants.CutType.FullCutWithFeed, (byte)0x41);
        this.put(EscPosConstants.CutType.PartialCutWithFeed, (byte)0x42);
    }
}
