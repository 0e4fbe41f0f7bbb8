/*
 * Picks the next step after a local print. On success it uploads the ticket, hands the result to
 * PrintUploadResultHandler and turns an upload error into state with UploadErrorMapper; on failure
 * it only saves the ticket and maps the save with PrintSuccessMapper. Flags go into the shared
 * bundle.
 */
package app.orders

import android.os.Bundle

import com.google.firebase.perf.metrics.Trace

import io.reactivex.ObservableSource

import tickets.TicketCopies

import ticket.print.TicketResult

internal class PrintResultHandler(
    private val bundle: Bundle,
    private val presenter: PrintPresenter,
    private val ticket: TicketCopies,
    private val trace: Trace
) : (TicketResult) -> ObservableSource<out PartialStateChanges> {
    override fun invoke(printResult: TicketResult): ObservableSource<out PartialStateChanges> =
        if (printResult.success) {
            bundle.putBoolean("printed_success", true)
            presenter.interactor
                .uploadTicket(ticket.ticket)
                .flatMap { PrintUploadResultHandler(ticket, bundle, presenter, trace)(it) }
                .onErrorReturn { UploadErrorMapper(presenter, trace, bundle)(it) }
        } else {
            bundle.putBoolean("printed_success", false)
            // The upload is never tried after a failed print, so it is recorded as failed too.
            bundle.putBoolean("uploaded_success", false)
            bundle.putString("on_error_return", "onErrorReturn")
            presenter.interactor
                .saveTicket(ticket.ticket)
                .map { PrintSuccessMapper(trace, presenter, bundle, printResult)(it) }
        }
}
