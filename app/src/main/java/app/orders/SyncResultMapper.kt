/*
 * Maps a print result to SyncedChanges on success. Otherwise it maps to ErrorChanges with the
 * result's error and retry flag.
 */
package app.orders

import app.orders.PartialStateChanges.*

internal object SyncResultMapper : (OrdersViewModel.PrintResult) -> PartialStateChanges {
    override fun invoke(syncResult: OrdersViewModel.PrintResult) = if (syncResult.success) SyncedChanges() else ErrorChanges(syncResult.error, syncResult.retryable)
}
