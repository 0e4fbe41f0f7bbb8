/*
 * Contract for stored tickets: saving one or many, finding an order's ticket and deleting tickets
 * by order, each returned as an Observable.
 */
package repository

import io.reactivex.Observable
import com.torranix.wastelogicsprinterapp.data.entities.Order
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
interface TicketRepository {
    fun saveTicket(ticket: Ticket): Observable<Boolean>
    fun saveOnlyNewTicket(ticket: Ticket): Observable<Boolean>
    fun saveOnlyNewTickets(tickets: List<Ticket>): Observable<Boolean>
    fun getTicketForOrder(order: Order): Observable<Ticket>
    /**
     * Takes order ids, not ticket ids.
     */
    fun deleteForOrders(orderIds: List<Long>): Observable<Boolean>
}
