/*
 * Supplies the last byte that CodePageCommands.setCodePageGsAlt appends after 0x1B 0x1D 0x74,
 * which PlainWriter uses for writeCodePage. Every value matches CodePageCodesGs except Blank,
 * which is 0x00 here and 0xFF there; an edit to one table leaves the other unchanged. Only CP998
 * and Blank map to 0x00. CP999 and CP1252 share 0x20 and so emit identical commands.
 */
package printer.escpos;

import java.util.HashMap;

final class CodePageCodesFs extends HashMap<EscPosConstants.CodePage, Byte> {
    CodePageCodesFs() {
        // Example: CP437 yields 0x1B 0x1D 0x74 0x01.
        this.put(EscPosConstants.CodePage.CP437, (byte)0x01);
        this.put(EscPosConstants.CodePage.CP737, (byte)0x0F);
        this.put(EscPosConstants.CodePage.CP772, (byte)0x13);
        this.put(EscPosConstants.CodePage.CP774, (byte)0x14);
        this.put(EscPosConstants.CodePage.CP851, (byte)0x10);
        this.put(EscPosConstants.CodePage.CP852, (byte)0x05);
        this.put(EscPosConstants.CodePage.CP855, (byte)0x0B);
        this.put(EscPosConstants.CodePage.CP857, (byte)0x0C);
        this.put(EscPosConstants.CodePage.CP858, (byte)0x04);
        this.put(EscPosConstants.CodePage.CP860, (byte)0x06);
        this.put(EscPosConstants.CodePage.CP861, (byte)0x07);
        this.put(EscPosConstants.CodePage.CP862, (byte)0x0D);
        this.put(EscPosConstants.CodePage.CP863, (byte)0x08);
        this.put(EscPosConstants.CodePage.CP864, (byte)0x0E);
        this.put(EscPosConstants.CodePage.CP865, (byte)0x09);
        this.put(EscPosConstants.CodePage.CP866, (byte)0x0A);
        this.put(EscPosConstants.CodePage.CP869, (byte)0x11);
        this.put(EscPosConstants.CodePage.CP874, (byte)0x15);
        this.put(EscPosConstants.CodePage.CP928, (byte)0x12);
        this.put(EscPosConstants.CodePage.CP932, (byte)0x02);
        this.put(EscPosConstants.CodePage.CP998, (byte)0x00);
        this.put(EscPosConstants.CodePage.CP999, (byte)0x20);
        this.put(EscPosConstants.CodePage.CP1001, (byte)0x48);
        this.put(EscPosConstants.CodePage.CP1250, (byte)0x21);
        this.put(EscPosConstants.CodePage.CP1251, (byte)0x22);
        this.put(EscPosConstants.CodePage.CP1252, (byte)0x20);
        this.put(EscPosConstants.CodePage.CP2001, (byte)0x49);
        this.put(EscPosConstants.CodePage.CP3001, (byte)0x4A);
        this.put(EscPosConstants.CodePage.CP3002, (byte)0x4B);
        this.put(EscPosConstants.CodePage.CP3011, (byte)0x4C);
        this.put(EscPosConstants.CodePage.CP3012, (byte)0x4D);
        this.put(EscPosConstants.CodePage.CP3021, (byte)0x4E);
        this.put(EscPosConstants.CodePage.CP3041, (byte)0x4F);
        // CP3840 through CP3848 take 0x40 to 0x47 in the order listed.
        this.put(EscPosConstants.CodePage.CP3840, (byte)0x40);
        this.put(EscPosConstants.CodePage.CP3841, (byte)0x41);
        this.put(EscPosConstants.CodePage.CP3843, (byte)0x42);
        this.put(EscPosConstants.CodePage.CP3844, (byte)0x43);
        this.put(EscPosConstants.CodePage.CP3845, (byte)0x44);
        this.put(EscPosConstants.CodePage.CP3846, (byte)0x45);
        this.put(EscPosConstants.CodePage.CP3847, (byte)0x46);
        this.put(EscPosConstants.CodePage.CP3848, (byte)0x47);
        // UTF8's 0x80 is stored as the signed byte -128, and a call with UTF8 emits 0x1B 0x1D 0x74
        // 0x80.
        this.put(EscPosConstants.CodePage.UTF8, (byte)0x80);
        this.put(EscPosConstants.CodePage.Blank, (byte)0x00);
    }
}
