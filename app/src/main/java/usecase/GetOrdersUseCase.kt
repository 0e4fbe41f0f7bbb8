/*
 * Fetches orders from the API for a String parameter and wraps them in an OrdersResult with the
 * status code and message. A failed or bodiless response yields an empty list, while a thrown
 * error reaches the subscriber unchanged.
 */
package usecase

import api.Api
import base.UseCase
import com.torranix.wastelogicsprinterapp.data.entities.Order
import io.reactivex.Observable

class GetOrdersUseCase(private val api: Api) :
    UseCase<GetOrdersUseCase.OrdersResult, String>() {
    override fun run(params: String): Observable<OrdersResult> {
        return api
            .getOrders(params)
            .map { response ->
                val ordersResult: OrdersResult = if (response.isSuccessful && response.body() != null) {
                    val orders: List<Order> = response.body()!!
                    // Copies each order's id into orderId in place, on the objects returned by the
                    // response.
                    for (order in orders) {
                        order.orderId = order.id
                    }
                    OrdersResult(orders, response.code(), response.message())
                } else {
                    OrdersResult(emptyList(), response.code(), response.message())
                }
                ordersResult
            }
    }

    class OrdersResult(orders: List<Order>, responseCode: Int, error: String) {
        val orders: List<Order>
        val responseCode: Int
        /**
         * This field is private, so the stored message cannot be read from outside the class.
         */
        private val error: String

        init {
            this.orders = orders
            this.responseCode = responseCode
            this.error = error
        }
    }
}
