/*
 * Runs after printing and saves the quantity's ticket through the presenter's interactor.
 * PrintTicketMapper then maps the save's Boolean to PrintChanges, using the print result, trace
 * and bundle.
 */
package app.orders

import android.os.Bundle

import com.google.firebase.perf.metrics.Trace

import io.reactivex.ObservableSource

import tickets.TicketQuantity

import ticket.print.TicketResult

internal class PrintTicketHandler(
    private val presenter: PrintPresenter,
    private val quantity: TicketQuantity,
    private val trace: Trace,
    private val bundle: Bundle
) : (TicketResult) -> ObservableSource<out PartialStateChanges.PrintChanges> {
    /**
     * The save's Boolean is ignored downstream, so the emitted state comes only from printResult.
     */
    override fun invoke(printResult: TicketResult): ObservableSource<out PartialStateChanges.PrintChanges> =
        presenter.interactor
            .saveTicket(quantity.ticket)
            .map { PrintTicketMapper(trace, bundle, presenter, printResult)(it) }
}
