/*
 * Saves the ticket's order first and, once that emits, saves the ticket itself. The order save's
 * Boolean is discarded, and the caller receives the ticket save's result.
 */
package welreren

import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import io.reactivex.Observable
import io.reactivex.ObservableSource
import repository.OrderRepository
import repository.TicketRepository
import usecase.UseCase

class SaveTicketUseCase(private val ticketRepository: TicketRepository, private val ordersRepository: OrderRepository) : UseCase<Boolean, Ticket>() {
	override fun run(params: Ticket): Observable<Boolean> {
		return ordersRepository.saveOrder(params.order).flatMap(SaveTicketAfterOrders(params)::invoke)
	}

	private inner class SaveTicketAfterOrders(private val params: Ticket) {
		fun invoke(it: Boolean): ObservableSource<Boolean> {
			return ticketRepository.saveTicket(params)
		}
	}
}
