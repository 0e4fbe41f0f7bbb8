/*
 * Handles the result of a remote print of a ticket. On success the ticket is uploaded, with
 * RemoteUploadResultHandler for results and RemoteUploadErrorMapper for errors; on failure it is
 * saved and mapped by RemotePrintCompletion. Outcomes go into the bundle under the remote_ keys.
 */
package app.orders

import android.os.Bundle
import com.google.firebase.perf.metrics.Trace
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import io.reactivex.ObservableSource
import ticket.print.TicketResult

internal class RemotePrintResultHandler(
    private val bundle: Bundle,
    private val presenter: PrintPresenter,
    private val ticket: Ticket,
    private val trace: Trace
) : (TicketResult) -> ObservableSource<out PartialStateChanges> {
    override fun invoke(printResult: TicketResult): ObservableSource<out PartialStateChanges> {
        bundle.putBoolean("remote_printed_success", printResult.success)
        val result: ObservableSource<out PartialStateChanges>
        if (printResult.success) {
            val mapToObservable = RemoteUploadResultHandler(bundle, ticket, presenter, trace)
            val mapToUploadState = RemoteUploadErrorMapper(presenter, bundle, trace)
            result = presenter.interactor.uploadTicket(ticket)
                .flatMap(mapToObservable)
                .onErrorReturn(mapToUploadState)
        } else {
            // No upload follows a failed print, so it is recorded as failed along with the print
            // error.
            bundle.putBoolean("remote_uploaded_success", false)
            bundle.putString("on_error_return", "${printResult.error}")
            val mapToPrintState = RemotePrintCompletion(trace, presenter, bundle, printResult)
            result = presenter.interactor.saveTicket(ticket).map(mapToPrintState)
        }
        return result
    }
}
