/*
 * Converts printer settings between PrinterEntity and Printer; both are built with no-argument
 * constructors, so no id is carried across.
 */
package app.mapper

import com.torranix.wastelogicsprinterapp.data.entities.Printer
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.PrinterEntity

class PrinterMapper {

    fun toPrinter(printer: PrinterEntity): Printer {
        val result = Printer()
        result.printer = printer.printer
        result.address = printer.address
        // A null logical name becomes an empty string and a null maxCharacters becomes 0, and
        // toEntity writes those values back as they are.
        result.logicalName = printer.logicalName ?: ""
        result.maxCharacters = printer.maxCharacters ?: 0
        return result
    }

    fun toEntity(printer: Printer): PrinterEntity {
        val result = PrinterEntity()
        result.printer = printer.printer
        result.address = printer.address
        result.logicalName = printer.logicalName
        result.maxCharacters = printer.maxCharacters
        return result
    }

}
