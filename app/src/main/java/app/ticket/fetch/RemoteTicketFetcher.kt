package app.ticket.fetch

import base.UseCase
import com.google.firebase.perf.FirebasePerformance
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import io.reactivex.Observable
import welreren.DownloadSignatureUseCase
import welreren.SaveTicketUseCase
import usecase.GetOrderWithCompanyUseCase

/**
 * Use case that downloads the order for a given order id and builds a ticket from it.
 * If no error occurred it then downloads the signature for the ticket and saves the ticket.
 * An instance of this class expects a numeric value in order to work properly.
 */
class RemoteTicketFetcher(
        private val downloadOrderUseCase: GetOrderWithCompanyUseCase,
        private val downloadSignatureUseCase: DownloadSignatureUseCase,
        private val saveTicketUseCase: SaveTicketUseCase
) : UseCase<RemoteTicketFetcher.TicketResult, Long>() {

    override fun run(params: Long) = Observable.just(params)
            .flatMap { orderId ->
                val singleTrace = FirebasePerformance.getInstance().newTrace("get_ticket_remotely")
                singleTrace.start()
                downloadOrderUseCase.execute(orderId).map {
                    val ticket = Ticket(it.order.id, it.order, it.order.driverName)
                    singleTrace.stop()
                    TicketResult(ticket, if (it.error.isEmpty()) "" else it.error)
                }
            }
            .flatMap {
                if (it.error.isNotEmpty()) {
                    Observable.just(it)
                } else {
                    val singleTrace = FirebasePerformance.getInstance().newTrace("get_sig_locally_or_remotely")
                    singleTrace.start()
                    downloadSignatureUseCase.execute(it.ticket)
                            .flatMap { result ->
                                val ticket = result.ticket
                                // Without a print name the driver's name is printed on the ticket
                                if (result.error.isEmpty() && ticket.printName.isEmpty() && ticket.order.driverName.isNotEmpty()) {
                                    ticket.printName = ticket.order.driverName
                                }
                                saveTicketUseCase.execute(ticket).map { ticketResult ->
                                    singleTrace.stop()
                                    TicketResult(ticket, result.error)
                                }
                            }
                }
            }

    class TicketResult(val ticket: Ticket, val error: String)
}
