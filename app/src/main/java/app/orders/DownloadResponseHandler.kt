/*
 * Handles the result of fetching a ticket for remote printing and records analytics flags in a
 * shared Bundle. On success it chains into the interactor's print call with the ticket and the
 * counter's count, and RemotePrintResultHandler maps that call's output. On failure it records the
 * reasons, stops the trace, logs the event and emits a single PrintChanges that holds the
 * formatted error.
 */
package app.orders

import app.orders.PartialStateChanges.*

import android.os.Bundle
import com.google.firebase.perf.metrics.Trace
import com.torranix.wastelogicsprinterapp.R
import app.ticket.fetch.RemoteTicketFetcher
import io.reactivex.Observable
import io.reactivex.ObservableSource
import tickets.TicketCounter

internal class DownloadResponseHandler(
    private val bundle: Bundle,
    private val presenter: PrintPresenter,
    private val counter: TicketCounter,
    private val trace: Trace
) : (RemoteTicketFetcher.TicketResult) -> ObservableSource<out PartialStateChanges> {
    override fun invoke(response: RemoteTicketFetcher.TicketResult): ObservableSource<out PartialStateChanges> {
        val ticket = response.ticket
        // An empty error string means the download succeeded, and the same test picks the branch
        // below.
        bundle.putBoolean("download_order_result", response.error.isEmpty())
        val result: ObservableSource<out PartialStateChanges>
        if (response.error.isEmpty()) {
            val mapTicket = RemotePrintResultHandler(bundle, presenter, ticket, trace)
            result = presenter.interactor.printTicket(ticket, counter.count).flatMap(mapTicket)
        } else {
            bundle.putBoolean("remote_printed_success", false)
            bundle.putBoolean("remote_uploaded_success", false)
            // Both checks can write on_error_return. A missing company, or one with id 0,
            // overwrites the zero-order-id message.
            if (ticket.order.id == 0L) {
                bundle.putString("on_error_return", "Error!! Order id is 0.")
            }
            if (ticket.order.companyInfo != null) {
                val companyInfo = ticket.order.companyInfo!!
                if (companyInfo.id == 0L) {
                    bundle.putString("on_error_return", "Error!! Missing company information")
                }
            } else {
                bundle.putString("on_error_return", "Error!! Missing company information")
            }
            // Only this failure path stops the trace here. The success path hands the trace to
            // RemotePrintResultHandler.
            trace.stop()
            presenter.logEventFor("remote_print_upload_ticket", bundle)
            result = Observable.just(
            PrintChanges(
                String.format(
                    presenter.resources.getString(R.string.remote_printing_error_s), response.error
                )
            ) as PartialStateChanges)
        }
        return result
    }
}
