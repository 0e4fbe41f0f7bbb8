/*
 * Looks up one order by its Long id and emits whatever the order repository's observable emits.
 */
package usecase

import com.torranix.wastelogicsprinterapp.data.entities.Order
import domain.UseCase
import io.reactivex.Observable
import repository.OrderRepository

class GetOrderUseCase(
    private val repository: OrderRepository,
) : UseCase<Order, Long>() {

    override fun run(params: Long): Observable<Order> {
        return repository.getOrder(params)
    }
}
