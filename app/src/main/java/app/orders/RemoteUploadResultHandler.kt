/*
 * Handles the outcome of a remote ticket upload and branches on its success flag. On success the
 * ticket's order is marked updated and saved, then RemoteUploadSuccessMapper stops the trace and
 * logs. On failure the trace stops and the event is logged here, emitting one UploadChanges with
 * the upload's message and error and id 0.
 */
package app.orders

import android.os.Bundle

import app.ticket.fetch.TicketUploader.UploadResult

import com.google.firebase.perf.metrics.Trace
import com.torranix.wastelogicsprinterapp.data.entities.Ticket

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class RemoteUploadResultHandler(
    private val bundle: Bundle,
    private val ticket: Ticket,
    private val presenter: PrintPresenter,
    private val trace: Trace
) : (UploadResult) -> ObservableSource<out PartialStateChanges.UploadChanges> {
    override fun invoke(uploadResult: UploadResult): ObservableSource<out PartialStateChanges.UploadChanges> {
        // This is put before branching so the event logged on either path includes the flag.
        bundle.putBoolean("remote_uploaded_success", uploadResult.success)
        return if (uploadResult.success) {
            // This is set before saveTicket so the stored ticket records the update.
            ticket.order.updated = true
            presenter.interactor
                .saveTicket(ticket)
                .map { RemoteUploadSuccessMapper(trace, presenter, bundle, uploadResult)(it) }
        } else {
            trace.stop()
            presenter.logEventFor("remote_print_upload_ticket", bundle)
            Observable.just(PartialStateChanges.UploadChanges(
                uploadResult.message,
                uploadResult.error,
                0
            ))
        }
    }
}
