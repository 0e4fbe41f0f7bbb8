/*
 * Batch version of the single-order flow: one save of all orders, then one save of their tickets.
 */
package usecase

import com.torranix.wastelogicsprinterapp.data.entities.Order
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import domain.UseCase
import io.reactivex.Observable
import repository.OrderRepository
import repository.TicketRepository

class CreateTicketsFromOrders(
    private val repository: OrderRepository,
    private val ticketRepository: TicketRepository,
) : UseCase<Boolean, List<Order>>() {

    /** Updates the given orders, then saves a new ticket for each of them */
    override fun run(params: List<Order>): Observable<Boolean> {
        return repository.saveOrders(params).flatMap {
            // Each ticket takes the order's id, the order itself and its driver name; an empty
            // order list yields an empty ticket list.
            val tickets = params.map {
                Ticket(it.id, it, it.driverName)
            }
            ticketRepository.saveOnlyNewTickets(tickets)
        }
    }

}
