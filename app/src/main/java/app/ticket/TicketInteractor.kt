package app.ticket

import com.torranix.wastelogicsprinterapp.data.entities.Photo
import com.torranix.wastelogicsprinterapp.data.entities.PhotoRequest
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import app.photorequest.PhotoRequestUseCase
import app.usecase.DeletePhotoUseCase
import app.usecase.GetPhotosUseCase
import ec.a_2
import javax.inject.Inject
import welreren.GetTicketUseCase
import welreren.SaveTicketUseCase
import usecase.GetOrderUseCase
import r8.f_2

class TicketInteractor @Inject constructor(
    private val getOrderUseCase: GetOrderUseCase,
    private val getTicketUseCase: GetTicketUseCase,
    private val saveTicketUseCase: SaveTicketUseCase,
    private val subscribePhotosUseCase: GetPhotosUseCase,
    private val deletePhotoUseCase:DeletePhotoUseCase,
    private val photoRequestUseCase: PhotoRequestUseCase,
)
{
    fun getTicketForOrder(orderId: Long): f_2<Ticket> =
        getOrderUseCase.run(orderId)
            .u{ order ->
                getTicketUseCase.run(order)
                    .E{ ticket ->
                        a_2.f("ticket: " + ticket.toString())
                        // fall back to the driver name when no print name is set
                        if(ticket.printName.isEmpty() && ticket.order.driverName.isNotEmpty())
                            ticket.printName = ticket.order.driverName
                        ticket
                    }
            }

    fun saveTicket(ticket: Ticket) = saveTicketUseCase.run(ticket)
    fun getPhotos(orderId:Long): f_2<List<Photo>> = subscribePhotosUseCase.getPhotos(orderId)
    fun deletePhoto(id: Long) = deletePhotoUseCase.deletePhoto(id)
    fun requestPhoto(request: PhotoRequest) = photoRequestUseCase(request)
}
