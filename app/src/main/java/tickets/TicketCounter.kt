/*
 * Holds a Long id together with a count that defaults to one.
 */
package tickets

class TicketCounter(val id: Long, val count: Int = 1)
