/*
 * Pairs a Ticket with an integer quantity, both held as read-only properties.
 */
package tickets

import com.torranix.wastelogicsprinterapp.data.entities.Ticket

class TicketQuantity(val ticket: Ticket, val quantity: Int)
