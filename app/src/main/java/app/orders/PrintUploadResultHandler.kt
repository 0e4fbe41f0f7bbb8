/*
 * Handles the upload that follows a successful local print: a success marks the order updated and
 * saves the ticket, mapped by UploadSuccessMapper; a failure ends the trace, logs the bundle and
 * emits UploadChanges at once.
 */
package app.orders

import android.os.Bundle

import app.ticket.fetch.TicketUploader.UploadResult

import com.google.firebase.perf.metrics.Trace

import io.reactivex.Observable
import io.reactivex.ObservableSource

import tickets.TicketCopies

internal class PrintUploadResultHandler(
    private val ticket: TicketCopies,
    private val bundle: Bundle,
    private val presenter: PrintPresenter,
    private val trace: Trace
) : (UploadResult) -> ObservableSource<out PartialStateChanges.UploadChanges> {
    override fun invoke(uploadResult: UploadResult): ObservableSource<out PartialStateChanges.UploadChanges> =
        if (uploadResult.success) {
            // Set before saving so the stored ticket records that the server took it.
            ticket.ticket.order.updated = true
            bundle.putBoolean("uploaded_success", true)
            presenter.interactor
                .saveTicket(ticket.ticket)
                .map { UploadSuccessMapper(trace, presenter, bundle, uploadResult)(it) }
        } else {
            trace.stop()
            bundle.putString("on_error_return", "${uploadResult.error}")
            bundle.putBoolean("uploaded_success", false)
            presenter.logEventFor("print_upload_ticket", bundle)
            // A failure carries the server message and error, with orderId 0.
            Observable.just(PartialStateChanges.UploadChanges(
                uploadResult.message,
                uploadResult.error,
                0
            ))
        }
}
