package usecase

import com.torranix.wastelogicsprinterapp.data.entities.Order
import domain.UseCase
import r8.f_2
import repository.OrderRepository

class ObserveOrders(
    private val repository: OrderRepository,
) : UseCase<List<Order>, Unit>() {

    override fun run(params: Unit): f_2<List<Order>> {
        return repository.getLiveWeighbridgeOrders()
            .t { list -> list.isNotEmpty() }
    }

}
