package usecase

import com.torranix.wastelogicsprinterapp.data.entities.Order
import domain.UseCase
import r8.f_2
import repository.OrderRepository

class GetOrderUseCase(
    private val repository: OrderRepository,
) : UseCase<Order, Long>() {

    override fun run(params: Long): f_2<Order> {
        return repository.getOrder2(params)
    }
}
