/*
 * Backs CountryCommands.selectCountryAlt, which PendingFeedWriter uses. USA through Denmark2 keep
 * the values 0x00 to 0x0A found in the other two country tables.
 */
package printer.escpos;

import java.util.HashMap;

final class CountryCodeTableBasic extends HashMap<EscPosConstants.Country, Byte> {
    CountryCodeTableBasic() {
        this.put(EscPosConstants.Country.USA, (byte)0x00);
        this.put(EscPosConstants.Country.France, (byte)0x01);
        this.put(EscPosConstants.Country.Germany, (byte)0x02);
        this.put(EscPosConstants.Country.UK, (byte)0x03);
        this.put(EscPosConstants.Country.Denmark, (byte)0x04);
        this.put(EscPosConstants.Country.Sweden, (byte)0x05);
        this.put(EscPosConstants.Country.Italy, (byte)0x06);
        this.put(EscPosConstants.Country.Spain, (byte)0x07);
        this.put(EscPosConstants.Country.Japan, (byte)0x08);
        this.put(EscPosConstants.Country.Norway, (byte)0x09);
        this.put(EscPosConstants.Country.Denmark2, (byte)0x0A);
        // From Spain2 on, all five remaining countries map to 0x00 like USA. Selecting Korea
        // therefore emits 0x1B 0x52 0x00 here, but 0x1B 0x52 0x0D through CountryCodeTable.
        this.put(EscPosConstants.Country.Spain2, (byte)0x00);
        this.put(EscPosConstants.Country.LatinAmerica, (byte)0x00);
        this.put(EscPosConstants.Country.Korea, (byte)0x00);
        this.put(EscPosConstants.Country.Ireland, (byte)0x00);
        this.put(EscPosConstants.Country.Legal, (byte)0x00);
    }
}
