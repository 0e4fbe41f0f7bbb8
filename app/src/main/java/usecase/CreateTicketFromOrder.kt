package usecase

import com.torranix.wastelogicsprinterapp.data.entities.Order
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import domain.UseCase
import r8.f_2
import repository.OrderRepository
import repository.TicketRepository

class CreateTicketFromOrder(
    private val repository: OrderRepository,
    private val ticketRepository: TicketRepository,
) : UseCase<Boolean, Order>() {

    override fun run(params: Order): f_2<Boolean> {
        return repository.updateOrder(params).u {
            ticketRepository.insertNewTicket(Ticket(params.id, params, params.driverName))
        }
    }
}
