package app.orders

import com.torranix.wastelogicsprinterapp.R
import events.OrdersSyncCompletedEvent
import r8.f_2
import r8.i_2
import usecase.GetOrdersUseCase

class OrdersSyncHandler(private val outer: OrdersViewModel) : kotlin.Function1<GetOrdersUseCase.OrdersResult, i_2<out OrdersViewModel.PrintResult>> {
    override fun invoke(ordersResponse: GetOrdersUseCase.OrdersResult): i_2<out OrdersViewModel.PrintResult> {
        return if (ordersResponse.responseCode == 200) {
            outer.deleteOldTicketsUseCase.execute(Unit)
                .u { outer.saveOrdersUseCase.execute(ordersResponse.orders) }
                .E { OrdersViewModel.PrintResult() }
                .o {
                    outer.ordersSyncCompletedSubject.b(OrdersSyncCompletedEvent())
                }
        } else {
            outer.ordersSyncCompletedSubject.b(OrdersSyncCompletedEvent())
            f_2.D(OrdersViewModel.PrintResult(false, outer.resourcesHelper.getString(R.string.error_syncing_orders).format(ordersResponse.responseCode)))
        }
    }
}
