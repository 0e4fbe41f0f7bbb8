package app.orders

import android.os.Bundle

import com.google.firebase.perf.metrics.Trace

import r8.i_2

import tickets.TicketCopies

import ticket.print.TicketResult

internal class PrintResultHandler(
    private val bundle: Bundle,
    private val presenter: PrintPresenter,
    private val ticket: TicketCopies,
    private val trace: Trace
) : (TicketResult) -> i_2<out PartialStateChanges> {
    override fun invoke(printResult: TicketResult): i_2<out PartialStateChanges> =
        if (printResult.isSuccess) {
            bundle.putBoolean("printed_success", true)
            presenter.interactor
                .printTicket(ticket.ticket)
                .u { UploadResultHandler(ticket, bundle, presenter, trace)(it) }
                .K { UploadErrorMapper(presenter, trace, bundle)(it) }
        } else {
            bundle.putBoolean("printed_success", false)
            bundle.putBoolean("uploaded_success", false)
            bundle.putString("on_error_return", "onErrorReturn")
            presenter.interactor
                .uploadTicket(ticket.ticket)
                .E { PrintSuccessMapper(trace, presenter, bundle, printResult)(it) }
        }
}
