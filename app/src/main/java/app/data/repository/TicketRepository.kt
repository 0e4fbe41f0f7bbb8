/*
 * Stores tickets in ObjectBox with their orders in a second box; a ticket's id is its order's id.
 * Each method does its work in map after Observable.just, so nothing is read or written until
 * subscription, and each emits true rather than a result.
 */
package app.data.repository

import app.mapper.OrderMapper
import app.mapper.TicketMapper
import com.torranix.wastelogicsprinterapp.data.entities.Order
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.OrderEntity
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.TicketEntity
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.TicketEntityInfo
import io.objectbox.Box
import io.objectbox.BoxStore
import io.reactivex.Observable
import timber.log.Timber

class TicketRepository(
    boxStore: BoxStore,
    private val mapper: TicketMapper,
    private val orderMapper: OrderMapper
) : repository.TicketRepository {

    private val ticketBox: Box<TicketEntity> = boxStore.boxFor(TicketEntity::class.java)
    private val orderBox: Box<OrderEntity> = boxStore.boxFor(OrderEntity::class.java)

    /**
     * Tickets whose id is already stored are skipped, so stored copies keep their state even when
     * the incoming one differs.
     */
    override fun saveOnlyNewTickets(tickets: List<Ticket>): Observable<Boolean> {
        return Observable.just(tickets).map {
            val newTickets = mutableListOf<Ticket>()
            it.forEach { ticket ->
                if (ticketBox[ticket.id] == null) {
                    newTickets.add(ticket)
                }
            }
            // An empty list, or one of only known tickets, leaves the box untouched.
            if (newTickets.isNotEmpty()) {
                ticketBox.put(mapper.toEntities(newTickets))
            }
            return@map true
        }
    }


    override fun saveOnlyNewTicket(ticket: Ticket): Observable<Boolean> {
        return Observable.just(ticket).map {
            if (ticketBox[ticket.id] == null) {
                ticketBox.put(mapper.toEntity(it))
            }
            return@map true
        }
    }

    /**
     * Delete all the tickets with these IDs
     */
    override fun deleteForOrders(orderIds: List<Long>): Observable<Boolean> {
        // The order ids are matched against the ticket id property, which holds because tickets
        // share their order's id; the removed count is only logged.
        return Observable.just(orderIds).map {
            Timber.d(
                "deleting tickets: ${
                    ticketBox.query()
                        .`in`(TicketEntityInfo.idProperty, orderIds.toLongArray())
                        .build()
                        .remove()
                }"
            )
            return@map true
        }
    }

    override fun saveTicket(ticket: Ticket): Observable<Boolean> {
        return Observable.just(ticket).map {
            // Unlike the saveOnly methods, this overwrites any stored ticket with the same id.
            ticketBox.put(mapper.toEntity(it))
            return@map true
        }
    }

    override fun getTicketForOrder(order: Order): Observable<Ticket> {
        return Observable.just(order).map {
            // A ticket is stored under the id of its order
            val ticketEntity: TicketEntity = if (ticketBox[order.id] != null) {
                ticketBox[order.id]
            } else {
                val orderEntity = orderMapper.toEntity(it)
                // The order is stored first so the new ticket's relation points at a saved order.
                orderBox.put(orderEntity)
                val te = TicketEntity(order.id)
                te.order.target = orderEntity
                // A new ticket takes the order's driver name as its print name.
                te.printName = it.driverName
                ticketBox.put(te)
                te
            }
            return@map mapper.toTicket(ticketEntity)
        }
    }

}
