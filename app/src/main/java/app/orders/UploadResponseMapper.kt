/*
 * Maps a ticket result to ResultChanges with its ticket when the error is empty, and to
 * ErrorChanges otherwise.
 */
package app.orders

import app.orders.PartialStateChanges.*

internal object UploadResponseMapper : (OrdersViewModel.TicketResult) -> PartialStateChanges {
    override fun invoke(response: OrdersViewModel.TicketResult) = if (response.error.isEmpty()) ResultChanges(response.ticket) else ErrorChanges(response.error)
}
