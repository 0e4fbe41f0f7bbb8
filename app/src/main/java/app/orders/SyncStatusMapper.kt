package app.orders

internal object SyncStatusMapper : (OrdersViewModel.OrderUpdateResult) -> PartialStateChanges {
    override fun invoke(value: OrdersViewModel.OrderUpdateResult): PartialStateChanges = when {
        value.error.isNotEmpty() -> ErrorMessageChanges(value.error)
        value.success -> RetryChanges(value.orderId)
        else -> SyncErrorChanges(value.orderId)
    }
}
