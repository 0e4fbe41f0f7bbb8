/*
 * Wraps a single Ticket in a holder with a read-only property.
 */
package tickets

import com.torranix.wastelogicsprinterapp.data.entities.Ticket

class TicketHolder(val ticket: Ticket)
