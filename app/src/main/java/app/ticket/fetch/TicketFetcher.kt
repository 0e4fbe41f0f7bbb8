package app.ticket.fetch

import base.UseCase
import com.google.firebase.perf.FirebasePerformance
import com.torranix.wastelogicsprinterapp.R
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import helpers.ResourceHelper
import io.reactivex.Observable
import welreren.DownloadSignatureUseCase
import welreren.GetTicketUseCase
import welreren.SaveTicketUseCase
import usecase.GetOrderUseCase
import usecase.GetOrderWithCompanyUseCase

/**
 * Use case that fetches a ticket by a given order id.
 * If there is not a ticket nor an order save it loads the order and restore the ticket otherwise.
 * After that it checks if there is a previous created signature for the given ticket
 * An instance of this class expects a numeric value in order to work properly.
 */
class TicketFetcher(
        private val getOrderUseCase: GetOrderUseCase,
        private val downloadOrderUseCase: GetOrderWithCompanyUseCase,
        private val downloadSignatureUseCase: DownloadSignatureUseCase,
        private val getTicketUseCase: GetTicketUseCase,
        private val saveTicketUseCase: SaveTicketUseCase,
        private val resourcesHelper: ResourceHelper
) : UseCase<TicketFetcher.TicketResult, Long>() {

    override fun run(params: Long) = Observable.just(params)
            .flatMap { orderId ->
                val singleTrace = FirebasePerformance.getInstance().newTrace("get_ticket_locally_or_remotely")
                singleTrace.start()
                getOrderUseCase.execute(orderId).flatMap {
                    if (it.id > 0) {
                        getTicketUseCase.execute(it).map {
                            val error = if (it.id == 0L) resourcesHelper.getString(R.string.ticket_creation_failed) else ""
                            singleTrace.stop()
                            TicketResult(it, error)
                        }
                    } else {
                        downloadOrderUseCase.execute(orderId).map {
                            val ticket = Ticket(it.order.id, it.order, it.order.driverName)
                            singleTrace.stop()
                            TicketResult(ticket, if (it.error.isEmpty()) "" else it.error)
                        }
                    }
                }
            }
            .flatMap {
                // A failed ticket lookup is passed on without loading the signature
                if (it.error.isNotEmpty()) {
                    Observable.just(it)
                } else {
                    val singleTrace = FirebasePerformance.getInstance().newTrace("get_sig_locally_or_remotely")
                    singleTrace.start()
                    downloadSignatureUseCase.execute(it.ticket).map {
                        singleTrace.stop()
                        TicketResult(it.ticket, it.error)
                    }
                }
            }

    class TicketResult(val ticket: Ticket, val error: String)
}
