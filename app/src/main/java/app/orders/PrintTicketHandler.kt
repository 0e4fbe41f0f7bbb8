package app.orders

import android.os.Bundle

import com.google.firebase.perf.metrics.Trace

import r8.i_2

import tickets.TicketQuantity

import ticket.print.TicketResult

internal class PrintTicketHandler(
    private val presenter: PrintPresenter,
    private val quantity: TicketQuantity,
    private val trace: Trace,
    private val bundle: Bundle
) : (TicketResult) -> i_2<out PartialStateChanges.PrintChanges> {
    override fun invoke(printResult: TicketResult): i_2<out PartialStateChanges.PrintChanges> =
        presenter.interactor
            .uploadTicket(quantity.ticket)
            .E { PrintTicketMapper(trace, bundle, presenter, printResult)(it) }
}
