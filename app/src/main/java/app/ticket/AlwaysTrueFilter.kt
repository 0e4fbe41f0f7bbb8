/*
 * Predicate over OrderItem that returns true for every item, keeping all.
 */
package app.ticket

import app.orders2.OrderItem

internal object AlwaysTrueFilter : (OrderItem)->Boolean {
    override fun invoke(it: OrderItem): Boolean {
        return true
    }
}
