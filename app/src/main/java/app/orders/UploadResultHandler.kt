/*
 * Turns a ticket upload result into UploadChanges: a success marks the held ticket's order
 * updated, saves it and maps the save with UploadCompletionState; a failure stops the trace, logs
 * the bundle and emits its message and error at once.
 */
package app.orders

import app.orders.PartialStateChanges.*

import android.os.Bundle
import com.google.firebase.perf.metrics.Trace
import app.ticket.fetch.TicketUploader.UploadResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import tickets.TicketHolder

internal class UploadResultHandler(
    private val bundle: Bundle,
    private val holder: TicketHolder,
    private val presenter: PrintPresenter,
    private val trace: Trace
) : (UploadResult) -> ObservableSource<out UploadChanges> {
    override fun invoke(uploadResult: UploadResult): ObservableSource<out UploadChanges> {
        bundle.putBoolean("uploaded", uploadResult.success)
        val result: ObservableSource<out UploadChanges>
        if (uploadResult.success) {
            // Marked before saving, so the stored copy shows the upload succeeded.
            holder.ticket.order.updated = true
            val mapTicket = UploadCompletionState(trace, presenter, bundle, uploadResult)
            result = presenter.interactor.saveTicket(holder.ticket).map(mapTicket)
        } else {
            trace.stop()
            presenter.logEventFor("upload_ticket", bundle)
            // On failure the orderId is 0.
            result = Observable.just(
            UploadChanges(uploadResult.message, uploadResult.error, 0))
        }
        return result
    }
}
