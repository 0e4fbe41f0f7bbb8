package usecase

import domain.UseCase
import r8.f_2
import repository.OrderRepository

class RefreshOrdersUseCase(
    private val repository: OrderRepository,
) : UseCase<Boolean, Unit>() {

    override fun run(params: Unit): f_2<Boolean> {
        return repository.hasOrders()
    }
}
