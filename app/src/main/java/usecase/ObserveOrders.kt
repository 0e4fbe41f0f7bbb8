/*
 * Streams live weighbridge order lists from the repository.
 */
package usecase

import com.torranix.wastelogicsprinterapp.data.entities.Order
import domain.UseCase
import io.reactivex.Observable
import repository.OrderRepository

class ObserveOrders(
    private val repository: OrderRepository,
) : UseCase<List<Order>, Unit>() {

    override fun run(params: Unit): Observable<List<Order>> {
        // Empty lists are dropped, so subscribers only get lists holding at least one order.
        return repository.getLiveWeighbridgeOrders()
            .filter { list -> list.isNotEmpty() }
    }

}
