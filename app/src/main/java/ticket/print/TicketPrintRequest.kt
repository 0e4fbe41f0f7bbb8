/*
 * Pairs a ticket with how many copies to print.
 */
package ticket.print

import com.torranix.wastelogicsprinterapp.data.entities.Ticket

data class TicketPrintRequest(
    val ticket: Ticket,
    val copies: Int,
) {
}
