/*
 * Declares reactive persistence for Order entities: bulk and single saves, bulk deletion, an
 * existence check, lookup by id, and queries that each emit a whole list of orders.
 */
package repository

import io.reactivex.Observable
import com.torranix.wastelogicsprinterapp.data.entities.Order
interface OrderRepository {
    fun saveOrders(orders: List<Order>): Observable<Boolean>
    fun getDefaultOrders(): Observable<List<Order>>
    fun getYardTradeOrders(): Observable<List<Order>>
    fun getLiveWeighbridgeOrders(): Observable<List<Order>>
    fun getCompletedOrders(): Observable<List<Order>>
    fun hasOrders(): Observable<Boolean>
    fun getOrder(id: Long): Observable<Order>
    fun saveOrder(order: Order): Observable<Boolean>
    fun deleteOrders(orders: List<Order>): Observable<Boolean>
    /**
     * The cutoff is passed as a String, so callers must supply it in whatever date format the
     * implementation compares against.
     */
    fun getOrdersOlderThan(date: String): Observable<List<Order>>
}
