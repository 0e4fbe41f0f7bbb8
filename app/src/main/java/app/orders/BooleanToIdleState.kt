/*
 * Turns every boolean emission into a fresh IdleChanges and ignores the value.
 */
package app.orders

import app.orders.PartialStateChanges.*

internal object BooleanToIdleState : (Boolean) -> IdleChanges {
    override fun invoke(value: Boolean) = IdleChanges()
}
