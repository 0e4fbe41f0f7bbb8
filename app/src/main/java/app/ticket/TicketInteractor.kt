/*
 * Groups the ticket, photo and order use cases behind one injected class. getTicketForOrder chains
 * two lookups: it loads the order for an id, then loads that order's ticket and may fill in its
 * print name before emitting it. The other methods each pass their argument to one use case and
 * return that result unchanged.
 */
package app.ticket

import com.torranix.wastelogicsprinterapp.data.entities.Photo
import com.torranix.wastelogicsprinterapp.data.entities.PhotoRequest
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import app.photorequest.PhotoRequestUseCase
import app.usecase.DeletePhotoUseCase
import app.usecase.GetPhotosUseCase
import timber.log.Timber
import javax.inject.Inject
import welreren.GetTicketUseCase
import welreren.SaveTicketUseCase
import usecase.GetOrderUseCase
import io.reactivex.Observable

class TicketInteractor @Inject constructor(
    private val getOrderUseCase: GetOrderUseCase,
    private val getTicketUseCase: GetTicketUseCase,
    private val saveTicketUseCase: SaveTicketUseCase,
    private val subscribePhotosUseCase: GetPhotosUseCase,
    private val deletePhotoUseCase:DeletePhotoUseCase,
    private val photoRequestUseCase: PhotoRequestUseCase,
)
{
    /**
     * flatMap starts a ticket lookup for each order emitted and merges all resulting tickets into
     * one stream for the caller.
     */
    fun getTicketForOrder(orderId: Long): Observable<Ticket> =
        getOrderUseCase.run(orderId)
            .flatMap{ order ->
                getTicketUseCase.run(order)
                    .map{ ticket ->
                        Timber.i("ticket: " + ticket.toString())
                        // fall back to the driver name when no print name is set
                        if(ticket.printName.isEmpty() && ticket.order.driverName.isNotEmpty())
                            // The ticket is changed in place, so anyone holding the same object
                            // sees the new printName; a printName that is already set is never
                            // replaced.
                            ticket.printName = ticket.order.driverName
                        ticket
                    }
            }

    fun saveTicket(ticket: Ticket) = saveTicketUseCase.run(ticket)
    fun getPhotos(orderId:Long): Observable<List<Photo>> = subscribePhotosUseCase.execute(orderId)
    fun deletePhoto(id: Long) = deletePhotoUseCase.execute(id)
    fun requestPhoto(request: PhotoRequest) = photoRequestUseCase.execute(request)
}
