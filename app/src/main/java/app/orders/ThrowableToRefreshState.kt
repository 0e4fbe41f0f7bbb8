/*
 * Maps any throwable to an ErrorChanges with no arguments, so the exception itself is dropped.
 */
package app.orders

import app.orders.PartialStateChanges.*

internal object ThrowableToRefreshState : (Throwable) -> ErrorChanges {
    override fun invoke(value: Throwable) = ErrorChanges()
}
