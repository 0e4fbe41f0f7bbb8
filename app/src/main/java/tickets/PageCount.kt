/*
 * Wraps a single integer page count in a read-only holder.
 */
package tickets

class PageCount(val count: Int)
