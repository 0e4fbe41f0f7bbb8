package repository

import com.torranix.wastelogicsprinterapp.data.entities.Order
import io.reactivex.rxjava3.core.Single

interface OrderRepository {
    fun saveOrders(orders: List<Order>): Single<Boolean>
    fun getDefaultOrders(): Single<List<Order>>
    fun getActiveOrders(): Single<List<Order>>
    fun getAllOrders(): Single<List<Order>>
    fun getCompletedOrders(): Single<List<Order>>
    fun hasOrders(): Single<Boolean>
    fun getOrder(id: Long): Single<Order>
    fun updateOrder(order: Order): Single<Boolean>
    fun updateOrders(orders: List<Order>): Single<Boolean>
    fun searchOrders(search: String): Single<List<Order>>
}
