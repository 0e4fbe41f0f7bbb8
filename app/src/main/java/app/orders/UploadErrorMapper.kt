/*
 * Acts as the error fallback for a ticket upload. It records the throwable, stops the trace, tags
 * the bundle with onErrorReturn and uploaded_success false, then logs "print_upload_ticket".
 */
package app.orders

import android.os.Bundle

import com.google.firebase.perf.metrics.Trace

internal class UploadErrorMapper(
    private val presenter: PrintPresenter,
    private val trace: Trace,
    private val bundle: Bundle
) : (Throwable) -> PartialStateChanges.UploadChanges {
    override fun invoke(throwable: Throwable): PartialStateChanges.UploadChanges {
        presenter.crashlytics.recordException(throwable)
        trace.stop()
        bundle.putString("on_error_return", "onErrorReturn")
        bundle.putBoolean("uploaded_success", false)
        presenter.logEventFor("print_upload_ticket", bundle)
        // Uses an empty message, the localized error text (or empty when that is null), and id 0.
        return PartialStateChanges.UploadChanges("", throwable.localizedMessage ?: "", 0)
    }
}
