/*
 * Printer describes a configured printer by type label, address, logical name and the number of
 * characters allowed per line, with constants naming the known printer types.
 */
package com.torranix.wastelogicsprinterapp.data.entities

class Printer(
    var printer: String = "",
    var address: String = "",
    var logicalName: String = "",
    var maxCharacters: Int = 0,
) {
    override fun toString(): String {
        return "Printer(printer='$printer', address='$address', logicalName='$logicalName', " +
                "maxCharacters=$maxCharacters)"
    }

    /**
     * Fixed type labels, one of which stands for having no printer at all.
     */
    companion object {
        const val BIXOLON_PRINTER_219 = "Bixolon v2.1.9"
        const val BIXOLON_PRINTER_300 = "Bixolon v3.0.0"
        const val STAR_MICRONICS_PRINTER = "Star Micronics"
        const val NO_PRINTER_PRINTER = "No printer"
    }
}
