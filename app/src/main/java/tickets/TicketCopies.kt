/*
 * Pairs a Ticket with the number of copies requested for it.
 */
package tickets

import com.torranix.wastelogicsprinterapp.data.entities.Ticket

class TicketCopies(val ticket: Ticket, val copies: Int)
