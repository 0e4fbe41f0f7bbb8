package app.printer

import app.printer.PrinterAction.BluetoothScanResults
import app.printer.PrinterAction.ConfirmPrinter
import app.printer.PrinterAction.Dismiss
import app.printer.PrinterAction.SelectPrinter
import app.mvp.BasePresenter
import com.torranix.wastelogicsprinterapp.data.entities.Printer
import model.PrinterActionRequest
import r8.f_2

class PrinterPresenter(private val interactor: PrinterInteractor) :
    BasePresenter<PrinterView, PrinterViewState>() {
    var printer: Printer? = null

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
            }
            finished = change is Dismiss
        })
    }

    override fun bindIntents() {
        val loadPrinter = intent(PrinterView::loadEvents)
            .u { interactor.loadSelectedPrinter().E { SelectPrinter(it) } }
            .o { printer = it.printer }

        val refreshBtDevices = intent(PrinterView::refreshEvents)
            .u { interactor.scanBluetoothDevices().E { BluetoothScanResults(it) } }
        val bluetoothRefresh = intent(PrinterView::bluetoothRequests)
            .u { interactor.scanBluetoothDevices().E { BluetoothScanResults(it) } }

        val close = intent(PrinterView::closeClicks).E { Dismiss() as PrinterAction }

        val onPrinterAction = intent(PrinterView::printerActions)
            .t { printer != null }
            .E { applyStateChanges(it) }
            .u {
                interactor.savePrinter(printer!!)
                    .E { ConfirmPrinter(printer!!) as PrinterAction }
            }

        val input = f_2.F(
            listOf(
                loadPrinter,
                onPrinterAction,
                refreshBtDevices,
                bluetoothRefresh,
                close
            )
        )

        val stateObservable = input
            .L(PrinterViewState(), ::reduceViewState)
            .m()

        subscribeViewState(stateObservable, PrinterView::render)
    }
}
