package app.orders

import tickets.TicketId

internal object ResultToChangesMapper : (TicketId) -> PartialStateChanges.ResultChanges {
    override fun invoke(ticket: TicketId): PartialStateChanges.ResultChanges =
        PartialStateChanges.ResultChanges(ticket.id)
}
