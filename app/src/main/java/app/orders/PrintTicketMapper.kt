/*
 * Closes out a print by stopping the trace, logging "print_ticket" and returning PrintChanges with
 * the result's error.
 */
package app.orders

import android.os.Bundle

import com.google.firebase.perf.metrics.Trace

import ticket.print.TicketResult

internal class PrintTicketMapper(
    private val trace: Trace,
    private val bundle: Bundle,
    private val presenter: PrintPresenter,
    private val result: TicketResult
) : (Boolean) -> PartialStateChanges.PrintChanges {
    override fun invoke(it: Boolean): PartialStateChanges.PrintChanges {
        trace.stop()
        // This is stored before logging so that the logged event carries whether printing
        // succeeded.
        bundle.putBoolean("printed", result.success)
        presenter.logEventFor("print_ticket", bundle)
        return PartialStateChanges.PrintChanges(result.error)
    }
}
