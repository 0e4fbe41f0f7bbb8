/*
 * Acts as the error fallback for a remote upload. It records the throwable, marks the bundle as
 * failed and tags it with onErrorReturn. It then stops the trace and logs
 * "remote_print_upload_ticket".
 */
package app.orders

import android.os.Bundle

import com.google.firebase.perf.metrics.Trace

internal class RemoteUploadErrorMapper(
    private val presenter: PrintPresenter,
    private val bundle: Bundle,
    private val trace: Trace
) : (Throwable) -> PartialStateChanges.UploadChanges {
    override fun invoke(throwable: Throwable): PartialStateChanges.UploadChanges {
        presenter.crashlytics.recordException(throwable)
        bundle.putBoolean("remote_uploaded_success", false)
        bundle.putString("on_error_return", "onErrorReturn")
        trace.stop()
        presenter.logEventFor("remote_print_upload_ticket", bundle)
        // Uses an empty message, the error's localized message (or an empty string when that is
        // null), and id 0.
        return PartialStateChanges.UploadChanges("", throwable.localizedMessage ?: "", 0)
    }
}
