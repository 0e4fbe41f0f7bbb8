/*
 * Turns every boolean emission into a fresh DoneChanges and ignores the value.
 */
package app.orders

import app.orders.PartialStateChanges.*

internal object BooleanToDoneState : (Boolean) -> DoneChanges {
    override fun invoke(value: Boolean) = DoneChanges()
}
