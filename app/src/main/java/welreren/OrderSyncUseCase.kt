package welreren

import com.torranix.wastelogicsprinterapp.data.entities.Order
import io.reactivex.Single
import io.reactivex.SingleSource
import repository.OrderRepository
import repository.PhotoRepository
import repository.TicketRepository
import usecase.UseCase
import util.SearchDefaults

class OrderSyncUseCase(
	private val ticketRepository: TicketRepository,
	private val ordersRepository: OrderRepository,
	private val photoRepository: PhotoRepository
) : UseCase<Boolean, Unit>() {

	override fun run(params: Unit): Single<Boolean> {
		return ordersRepository.searchOrders(SearchDefaults.defaultSearchTerm()).flatMap(OrdersToPhotosMapper()::loadPhotosForOrders)
	}

	private inner class OrdersToPhotosMapper {
		fun loadPhotosForOrders(orders: List<Order>): SingleSource<Boolean> {
			val photoIds = orders.map { it.id }
			val photoUploadStep = PhotoUploadStep(photoIds, orders)
			return ticketRepository.deleteTicketsByIds(photoIds).flatMap(photoUploadStep::invoke)
		}
	}

	private inner class PhotoUploadStep(private val photoIds: List<Long>, private val orders: List<Order>) {
		fun invoke(it: Boolean): SingleSource<Boolean> {
			val orderSaveStep = OrderSaveStep(orders)
			return photoRepository.deletePhotos(photoIds).flatMap(orderSaveStep::invoke)
		}
	}

	private inner class OrderSaveStep(private val orders: List<Order>) {
		fun invoke(it: Boolean): SingleSource<Boolean> {
			return ordersRepository.insertOrders(orders)
		}
	}
}
