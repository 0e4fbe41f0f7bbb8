/*
 * Saves an order, then saves a ticket built from it, emitting the ticket save's Boolean result.
 */
package usecase

import com.torranix.wastelogicsprinterapp.data.entities.Order
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import domain.UseCase
import io.reactivex.Observable
import repository.OrderRepository
import repository.TicketRepository

class CreateTicketFromOrder(
    private val repository: OrderRepository,
    private val ticketRepository: TicketRepository,
) : UseCase<Boolean, Order>() {

    override fun run(params: Order): Observable<Boolean> {
        // The order save's emitted value is ignored; if that save errors, no ticket is saved.
        return repository.saveOrder(params).flatMap {
            ticketRepository.saveOnlyNewTicket(Ticket(params.id, params, params.driverName))
        }
    }
}
