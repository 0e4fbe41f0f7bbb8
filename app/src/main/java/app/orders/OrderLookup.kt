/*
 * Saves a fetched order and pairs that order's id with whether the stored database copy has a
 * positive id.
 */
package app.orders

import com.torranix.wastelogicsprinterapp.data.entities.Order
import io.reactivex.ObservableSource
import usecase.GetOrderWithCompanyUseCase

class OrderLookup(private val outer: OrdersViewModel, val orderResult: GetOrderWithCompanyUseCase.OrderResult) : kotlin.Function1<Order, ObservableSource<out OrdersViewModel.OrderUpdateResult>> {
    override fun invoke(orderFromDatabase: Order): ObservableSource<out OrdersViewModel.OrderUpdateResult> {
        // Each emission of the save becomes one result, and the flag is read from the database
        // order passed in, not from the save's output.
        return outer.saveOrderUseCase.execute(orderResult.order).map {
            OrdersViewModel.OrderUpdateResult(
                orderResult.order.id,
                orderFromDatabase.id > 0
            )
        }
    }
}
