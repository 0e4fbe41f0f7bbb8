/*
 * Wraps a Long timestamp value in a holder with a read-only property.
 */
package tickets

class Timestamp(val timestamp: Long)
