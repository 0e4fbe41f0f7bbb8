/*
 * Builds the three-byte command 0x1B 0x52 n for a Country; the three selecting methods differ only
 * in which table supplies n. noCountry appends nothing.
 */
package printer.escpos;

import java.util.List;

class CountryCommands {
    /**
     * Each call constructs its own table. A country with no entry, or null, makes get return null,
     * so byteValue throws and nothing is added.
     */
    static void selectCountry(List<byte[]> commands, EscPosConstants.Country country) {
        commands.add(new byte[]{
                0x1B, 0x52, new CountryCodeTable().get(country).byteValue()
        });
    }

    static void selectCountryEsc(List<byte[]> out, EscPosConstants.Country country) {
        out.add(new byte[]{
                0x1B, 0x52, new CountryCodeTableAlt().get(country).byteValue()
        });
    }

    static void selectCountryAlt(List<byte[]> out, EscPosConstants.Country country) {
        out.add(new byte[]{
                0x1B, 0x52, new CountryCodeTableBasic().get(country).byteValue()
        });
    }

    static void noCountry(List<byte[]> commands, EscPosConstants.Country country) {
        // Do nothing
    }
}
