package app.orders

import tickets.TicketId

/**
 * Wraps a TicketId's id in a NetworkTicketsChanges state change.
 */
internal object ResultToChangesMapper : (TicketId) -> PartialStateChanges.NetworkTicketsChanges {
    override fun invoke(ticket: TicketId): PartialStateChanges.NetworkTicketsChanges =
        PartialStateChanges.NetworkTicketsChanges(ticket.id)
}
