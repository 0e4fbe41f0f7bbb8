package repository

import com.torranix.wastelogicsprinterapp.data.entities.Order
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import io.reactivex.rxjava3.core.Single

interface TicketRepository {
    fun saveTicket(ticket: Ticket?): Single<Boolean?>?
    fun deleteTickets(tickets: MutableList<Ticket?>?): Single<Boolean?>?
    fun deleteTicket(ticket: Ticket?): Single<Boolean?>?
    fun getTicketForOrder(order: Order?): Single<Ticket?>?
    fun deleteTicketsByIds(ticketIds: MutableList<Long?>?): Single<Boolean?>?
}
