package app.orders

import com.torranix.wastelogicsprinterapp.R
import com.torranix.wastelogicsprinterapp.data.entities.Printer
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import r8.f_2
import r8.i_2
import ticket.print.TicketPrintRequest
import ticket.print.TicketPrintResult

class PrinterDispatch(val ticket: Ticket, val copies: Int, private val outer: OrdersViewModel) : kotlin.Function1<Printer, i_2<out TicketPrintResult>> {
    override fun invoke(printer: Printer): i_2<out TicketPrintResult> {
        val request = TicketPrintRequest(ticket, copies)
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
                f_2.D(TicketPrintResult(false, outer.resourcesHelper.getString(R.string.printer_not_selected)))
            }
        }
    }
}
