/*
 * Deletes orders older than the current ISO date together with their tickets and photos. Each
 * emitted list of orders starts a chain: delete the tickets for the orders' ids, then the photos
 * for the same ids, then the orders themselves. Each step starts only after the previous one
 * emits. Subscribers receive the Boolean from the last step.
 */
package welreren

import com.torranix.wastelogicsprinterapp.data.entities.Order
import io.reactivex.Observable
import io.reactivex.ObservableSource
import repository.OrderRepository
import repository.PhotoRepository
import repository.TicketRepository
import usecase.UseCase
import app.util.DateUtil

class OrderSyncUseCase(
	private val ticketRepository: TicketRepository,
	private val ordersRepository: OrderRepository,
	private val photoRepository: PhotoRepository
) : UseCase<Boolean, Unit>() {

	override fun run(params: Unit): Observable<Boolean> {
		return ordersRepository.getOrdersOlderThan(DateUtil.isoDateNow()).flatMap(OrdersToPhotosMapper()::loadPhotosForOrders)
	}

	private inner class OrdersToPhotosMapper {
		fun loadPhotosForOrders(orders: List<Order>): ObservableSource<Boolean> {
			// Holds the orders' ids, which are the keys for both ticket deletion and photo
			// deletion.
			val photoIds = orders.map { it.id }
			val photoUploadStep = PhotoUploadStep(photoIds, orders)
			return ticketRepository.deleteForOrders(photoIds).flatMap(photoUploadStep::invoke)
		}
	}

	private inner class PhotoUploadStep(private val photoIds: List<Long>, private val orders: List<Order>) {
		fun invoke(it: Boolean): ObservableSource<Boolean> {
			val orderSaveStep = OrderSaveStep(orders)
			// The Boolean from ticket deletion is ignored. Only its emission matters, because it
			// triggers the photo deletion.
			return photoRepository.deletePhotos(photoIds).flatMap(orderSaveStep::invoke)
		}
	}

	private inner class OrderSaveStep(private val orders: List<Order>) {
		fun invoke(it: Boolean): ObservableSource<Boolean> {
			return ordersRepository.deleteOrders(orders)
		}
	}
}
