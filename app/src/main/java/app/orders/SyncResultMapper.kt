package app.orders

internal object SyncResultMapper : (OrdersViewModel.PrintResult) -> PartialStateChanges {
    override fun invoke(syncResult: OrdersViewModel.PrintResult) = if (syncResult.success) SyncedChanges() else ErrorMessageChanges(syncResult.error, syncResult.isRetryable)
}
