/*
 * Sealed set of printer-screen actions: picking or confirming a printer, delivering Bluetooth scan
 * results, or dismissing the screen.
 */
package app.printer

import com.torranix.wastelogicsprinterapp.data.entities.Printer
import app.printer.model.BluetoothDevice2

sealed interface PrinterAction {
    class SelectPrinter(val printer: Printer): PrinterAction
    class ConfirmPrinter(val printer: Printer): PrinterAction
    class BluetoothScanResults(val btResults: List<BluetoothDevice2>): PrinterAction
    class Dismiss : PrinterAction
}
