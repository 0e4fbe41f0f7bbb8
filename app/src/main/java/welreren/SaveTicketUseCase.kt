package welreren

import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import io.reactivex.Single
import io.reactivex.SingleSource
import repository.OrderRepository
import repository.TicketRepository
import usecase.UseCase

class SaveTicketUseCase(private val ticketRepository: TicketRepository, private val ordersRepository: OrderRepository) : UseCase<Boolean, Ticket>() {
	override fun run(params: Ticket): Single<Boolean> {
		return ordersRepository.updateOrder(params.order).flatMap(SaveTicketAfterOrders(params)::invoke)
	}

	private inner class SaveTicketAfterOrders(private val params: Ticket) {
		fun invoke(it: Boolean): SingleSource<Boolean> {
			return ticketRepository.saveTicket(params)
		}
	}
}
