/*
 * Wraps a Long ticket id in a holder with a read-only property.
 */
package tickets

class TicketId(val id: Long)
