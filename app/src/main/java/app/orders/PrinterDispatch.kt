/*
 * Sends a ticket to a printer. It builds one print request with the chosen number of copies and
 * picks a print use case by the printer's name.
 */
package app.orders

import com.torranix.wastelogicsprinterapp.R
import com.torranix.wastelogicsprinterapp.data.entities.Printer
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import io.reactivex.Observable
import io.reactivex.ObservableSource
import ticket.print.TicketPrintRequest
import ticket.print.TicketResult

class PrinterDispatch(val ticket: Ticket, val copies: Int, private val outer: OrdersViewModel) : kotlin.Function1<Printer, ObservableSource<out TicketResult>> {
    override fun invoke(printer: Printer): ObservableSource<out TicketResult> {
        val request = TicketPrintRequest(ticket, copies)
        // The printer name must exactly match one of three fixed strings. Any other name gives a
        // "printer not selected" result.
        return when (printer.printer) {
            "Bixolon v2.1.9" -> {
                outer.bixolon219PrintUseCase.execute(request)
            }
            "Bixolon v3.0.0" -> {
                outer.bixolon300PrintUseCase.execute(request)
            }
            "Star Micronics" -> {
                outer.starMicronicsPrintUseCase.execute(request)
            }
            else -> {
                // An unmatched name emits a normal failed result, not an Rx error.
                Observable.just(TicketResult(false, outer.resourcesHelper.getString(R.string.printer_not_selected)))
            }
        }
    }
}
