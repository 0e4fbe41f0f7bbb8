/*
 * Presents printer selection: load, Bluetooth refresh, close and printer-edit intents are each
 * mapped to a PrinterAction, merged into one stream and folded into a PrinterViewState that is
 * rendered. The mutable printer field is shared state: the load stream fills it and the edit
 * stream changes and saves it, so edits count only after a load has emitted.
 */
package app.printer

import app.printer.PrinterAction.BluetoothScanResults
import app.printer.PrinterAction.ConfirmPrinter
import app.printer.PrinterAction.Dismiss
import app.printer.PrinterAction.SelectPrinter
import app.mvp.BasePresenter
import com.torranix.wastelogicsprinterapp.data.entities.Printer
import app.printer.model.PrinterActionRequest
import io.reactivex.Observable

class PrinterPresenter(private val interactor: PrinterInteractor) :
    BasePresenter<PrinterView, PrinterViewState>() {
    /**
     * Null until the first load emits; while null, printer edits are dropped.
     */
    var printer: Printer? = null

    /**
     * Copies request fields onto the held printer in place; logicalName and maxCharacters are kept
     * when the request leaves them null, and nothing happens if no printer is held.
     */
    private fun applyStateChanges(request: PrinterActionRequest) {
        printer?.apply {
            this.printer = request.printer
            address = request.address
            request.logicalName?.let { logicalName = it }
            request.maxCharacters?.let { maxCharacters = it }
        }
    }

    // Updates the previous state in place, then hands out a copy of it
    private fun reduceViewState(state: PrinterViewState, change: PrinterAction): PrinterViewState {
        return PrinterViewState(state.apply {
            when (change) {
                is SelectPrinter -> printer = change.printer
                is ConfirmPrinter -> printer = change.printer
                is BluetoothScanResults -> btResults = change.btResults
                is Dismiss -> {}
            }
            // Set on every action, so a Dismiss followed by a scan result gives isFinished false
            // again.
            isFinished = change is Dismiss
        })
    }

    override fun bindIntents() {
        // Storing the loaded printer is what lets later edits pass the filter below.
        val loadPrinter = intent(PrinterView::loadEvents)
            .flatMap { interactor.loadSelectedPrinter().map { SelectPrinter(it) } }
            .doOnNext { printer = it.printer }

        // Refresh and Bluetooth requests both run the same scan and yield the same action.
        val refreshBtDevices = intent(PrinterView::refreshEvents)
            .flatMap { interactor.scanBluetoothDevices().map { BluetoothScanResults(it) } }
        val bluetoothRefresh = intent(PrinterView::bluetoothRequests)
            .flatMap { interactor.scanBluetoothDevices().map { BluetoothScanResults(it) } }

        val close = intent(PrinterView::closeClicks).map { Dismiss() as PrinterAction }

        // Each accepted edit updates the field, then each savePrinter emission becomes a
        // ConfirmPrinter carrying the held printer.
        val onPrinterAction = intent(PrinterView::printerActions)
            .filter { printer != null }
            .map { applyStateChanges(it) }
            .flatMap {
                interactor.savePrinter(printer!!)
                    .map { ConfirmPrinter(printer!!) as PrinterAction }
            }

        val input = Observable.merge(
            listOf(
                loadPrinter,
                onPrinterAction,
                refreshBtDevices,
                bluetoothRefresh,
                close
            )
        )

        // Starts from an empty state, and equal consecutive states are not rendered again.
        val stateObservable = input
            .scan(PrinterViewState(), ::reduceViewState)
            .distinctUntilChanged()

        subscribeViewState(stateObservable, PrinterView::render)
    }
}
