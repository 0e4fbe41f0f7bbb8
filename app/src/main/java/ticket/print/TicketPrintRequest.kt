package ticket.print

import com.torranix.wastelogicsprinterapp.data.entities.Ticket

class TicketPrintRequest(
    val ticket: Ticket,
    val copies: Int,
) {
}
