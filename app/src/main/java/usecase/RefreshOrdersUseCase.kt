/*
 * Takes no input and emits the order repository's hasOrders result as its Boolean, unchanged.
 */
package usecase

import domain.UseCase
import io.reactivex.Observable
import repository.OrderRepository

class RefreshOrdersUseCase(
    private val repository: OrderRepository,
) : UseCase<Boolean, Unit>() {

    override fun run(params: Unit): Observable<Boolean> {
        return repository.hasOrders()
    }
}
