/*
 * Holds a success flag together with an error message string.
 */
package ticket.print

class TicketResult(
    val success: Boolean,
    val error: String,
) {
}
