/*
 * Completes a successful ticket upload. For any boolean input it stops the trace and logs
 * upload_ticket with the shared bundle.
 */
package app.orders

import app.orders.PartialStateChanges.*

import android.os.Bundle
import com.google.firebase.perf.metrics.Trace
import app.ticket.fetch.TicketUploader.UploadResult

internal class UploadCompletionState(
    private val trace: Trace,
    private val presenter: PrintPresenter,
    private val bundle: Bundle,
    private val uploadResult: UploadResult
) : (Boolean) -> UploadChanges {
    override fun invoke(value: Boolean): UploadChanges {
        trace.stop()
        presenter.logEventFor("upload_ticket", bundle)
        // It passes the upload message, an empty second field and the upload id.
        // UploadErrorHandler fills the same shape the other way round for failures.
        return UploadChanges(uploadResult.message, "", uploadResult.id)
    }
}
