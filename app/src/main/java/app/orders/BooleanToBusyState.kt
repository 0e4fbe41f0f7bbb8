/*
 * Turns any boolean emission into a fresh BusyChanges and ignores the value.
 */
package app.orders

import app.orders.PartialStateChanges.*

internal object BooleanToBusyState : (Boolean) -> BusyChanges {
    override fun invoke(value: Boolean) = BusyChanges()
}
