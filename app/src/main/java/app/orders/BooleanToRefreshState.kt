/*
 * Turns any boolean into an ErrorChanges built with no arguments and ignores the value.
 */
package app.orders

import app.orders.PartialStateChanges.*

internal object BooleanToRefreshState : (Boolean) -> ErrorChanges {
    override fun invoke(value: Boolean) = ErrorChanges()
}
