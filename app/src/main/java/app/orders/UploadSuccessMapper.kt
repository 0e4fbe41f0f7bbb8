/*
 * Ignores its Boolean input, stops the trace and logs "print_upload_ticket" with the bundle. It
 * emits UploadChanges with the upload's message, no error and the upload's id.
 */
package app.orders

import android.os.Bundle

import app.ticket.fetch.TicketUploader.UploadResult

import com.google.firebase.perf.metrics.Trace

internal class UploadSuccessMapper(
    private val trace: Trace,
    private val presenter: PrintPresenter,
    private val bundle: Bundle,
    private val result: UploadResult
) : (Boolean) -> PartialStateChanges.UploadChanges {
    override fun invoke(it: Boolean): PartialStateChanges.UploadChanges {
        trace.stop()
        presenter.logEventFor("print_upload_ticket", bundle)
        return PartialStateChanges.UploadChanges(result.message, "", result.id)
    }
}
