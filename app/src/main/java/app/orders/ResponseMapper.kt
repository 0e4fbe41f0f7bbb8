/*
 * Copies the ticket and error fields from the fetcher's result into the view model's result type.
 */
package app.orders

import app.ticket.fetch.TicketFetcher

object ResponseMapper : kotlin.Function1<TicketFetcher.TicketResult, OrdersViewModel.TicketResult> {
    override fun invoke(response: TicketFetcher.TicketResult): OrdersViewModel.TicketResult = OrdersViewModel.TicketResult(response.ticket, response.error)
}
