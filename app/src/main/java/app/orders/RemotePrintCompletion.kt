/*
 * Final step of a remote print. Whatever boolean arrives, it stops the trace, logs
 * remote_print_upload_ticket with the shared bundle, and emits PrintChanges that carries the print
 * result's error text.
 */
package app.orders

import app.orders.PartialStateChanges.*

import android.os.Bundle
import com.google.firebase.perf.metrics.Trace
import ticket.print.TicketResult

internal class RemotePrintCompletion(
    private val trace: Trace,
    private val presenter: PrintPresenter,
    private val bundle: Bundle,
    private val printResult: TicketResult
) : (Boolean) -> PrintChanges {
    override fun invoke(value: Boolean): PrintChanges {
        trace.stop()
        presenter.logEventFor("remote_print_upload_ticket", bundle)
        return PrintChanges(printResult.error)
    }
}
