/*
 * Turns an order update result into a state change. A non-empty error wins even over success. An
 * error-free update that did not succeed becomes SavedFlagChanges.
 */
package app.orders

import app.orders.PartialStateChanges.*

internal object SyncStatusMapper : (OrdersViewModel.OrderUpdateResult) -> PartialStateChanges {
    override fun invoke(value: OrdersViewModel.OrderUpdateResult): PartialStateChanges = when {
        value.error.isNotEmpty() -> ErrorChanges(value.error)
        value.success -> UpdatedChanges(value.orderId)
        else -> SavedFlagChanges(value.orderId)
    }
}
