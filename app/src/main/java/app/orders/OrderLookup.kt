package app.orders

import com.torranix.wastelogicsprinterapp.data.entities.Order
import r8.i_2
import usecase.GetOrderWithCompanyUseCase

class OrderLookup(private val outer: OrdersViewModel, val orderResult: GetOrderWithCompanyUseCase.OrderResult) : kotlin.Function1<Order, i_2<out OrdersViewModel.OrderUpdateResult>> {
    override fun invoke(orderFromDatabase: Order): i_2<out OrdersViewModel.OrderUpdateResult> {
        return outer.saveOrderUseCase.execute(orderResult.order).E {
            OrdersViewModel.OrderUpdateResult(
                orderResult.order.id,
                orderFromDatabase.id > 0
            )
        }
    }
}
