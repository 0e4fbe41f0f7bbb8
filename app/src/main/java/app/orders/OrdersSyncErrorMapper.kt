/*
 * Turns a sync failure into a failed print result. It logs the error, signals that the sync has
 * ended, and puts the error's localized message into the sync error text.
 */
package app.orders

import com.torranix.wastelogicsprinterapp.R
import timber.log.Timber
import tickets.OrdersSyncCompleted

class OrdersSyncErrorMapper(private val outer: OrdersViewModel) : kotlin.Function1<Throwable, OrdersViewModel.PrintResult> {
    override fun invoke(it: Throwable): OrdersViewModel.PrintResult {
        Timber.e(it)
        outer.ordersSyncCompletedSubject.onNext(OrdersSyncCompleted())
        return OrdersViewModel.PrintResult(false, outer.resourcesHelper.getString(R.string.error_syncing_orders).format(it.localizedMessage))
    }
}
