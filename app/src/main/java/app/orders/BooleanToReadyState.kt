/*
 * Turns any boolean, true or false, into a fresh IdleChanges and discards the value.
 */
package app.orders

import app.orders.PartialStateChanges.*

internal object BooleanToReadyState : (Boolean) -> IdleChanges {
    override fun invoke(value: Boolean) = IdleChanges()
}
