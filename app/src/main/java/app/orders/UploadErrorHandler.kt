/*
 * Error branch of a ticket upload. It stops the trace, records the throwable with crashlytics,
 * tags the bundle and logs upload_ticket.
 */
package app.orders

import app.orders.PartialStateChanges.*

import android.os.Bundle
import com.google.firebase.perf.metrics.Trace

internal class UploadErrorHandler(
    private val trace: Trace,
    private val presenter: PrintPresenter,
    private val bundle: Bundle
) : (Throwable) -> UploadChanges {
    override fun invoke(e: Throwable): UploadChanges {
        trace.stop()
        presenter.crashlytics.recordException(e)
        bundle.putString("on_error_return", "onErrorReturn")
        presenter.logEventFor("upload_ticket", bundle)
        // An empty message, the localized error text (or empty when that is null) and id 0 mark
        // the failure.
        return UploadChanges("", e.localizedMessage ?: "", 0)
    }
}
