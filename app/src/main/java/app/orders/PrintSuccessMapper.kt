/*
 * Ignores its Boolean input, stops the trace and logs "print_upload_ticket" with the bundle. It
 * then emits PrintChanges that carry the ticket result's error.
 */
package app.orders

import android.os.Bundle

import com.google.firebase.perf.metrics.Trace

import ticket.print.TicketResult

internal class PrintSuccessMapper(
    private val trace: Trace,
    private val presenter: PrintPresenter,
    private val bundle: Bundle,
    private val result: TicketResult
) : (Boolean) -> PartialStateChanges.PrintChanges {
    override fun invoke(it: Boolean): PartialStateChanges.PrintChanges {
        trace.stop()
        presenter.logEventFor("print_upload_ticket", bundle)
        return PartialStateChanges.PrintChanges(result.error)
    }
}
