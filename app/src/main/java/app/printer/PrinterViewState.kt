/*
 * Mutable screen state drawn by PrinterFragment: the chosen printer, the scan results and a
 * finished flag, alongside a fixed list of four printer names.
 */
package app.printer

import com.torranix.wastelogicsprinterapp.data.entities.Printer
import app.printer.model.BluetoothDevice2

class PrinterViewState {
    var printer: Printer? = null
    var btResults: List<BluetoothDevice2> = emptyList()

    val printers = listOf(
        Printer("No printer"),
        Printer("Star Micronics"),
        Printer("Bixolon v3.0.0"),
        Printer("Bixolon v2.1.9")
    )

    var isFinished: Boolean = false

    constructor()

    /**
     * Copies the three mutable fields; printers is rebuilt from its initializer, so it is never
     * carried over.
     */
    constructor(state: PrinterViewState) {
        printer = state.printer
        btResults = state.btResults
        isFinished = state.isFinished
    }

    override fun toString(): String {
        return "PrinterViewState(printer=${printer})"
    }
}
