/*
 * Fetches the ticket for a given order by passing the order straight to the ticket repository and
 * returning its Observable unchanged.
 */
package welreren

import com.torranix.wastelogicsprinterapp.data.entities.Order
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import io.reactivex.Observable
import repository.TicketRepository
import usecase.UseCase

class GetTicketUseCase(private val ticketRepository: TicketRepository) : UseCase<Ticket, Order>() {

	override fun run(params: Order): Observable<Ticket> {
		return ticketRepository.getTicketForOrder(params)
	}
}
