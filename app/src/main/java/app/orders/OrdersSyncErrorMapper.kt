package app.orders

import com.torranix.wastelogicsprinterapp.R
import ec.a_2
import events.OrdersSyncCompletedEvent

class OrdersSyncErrorMapper(private val outer: OrdersViewModel) : kotlin.Function1<Throwable, OrdersViewModel.PrintResult> {
    override fun invoke(it: Throwable): OrdersViewModel.PrintResult {
        a_2.c(it)
        outer.ordersSyncCompletedSubject.b(OrdersSyncCompletedEvent())
        return OrdersViewModel.PrintResult(false, outer.resourcesHelper.getString(R.string.error_syncing_orders).format(it.localizedMessage))
    }
}
