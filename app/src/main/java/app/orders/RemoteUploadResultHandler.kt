package app.orders

import android.os.Bundle

import app.ticket.fetch.TicketFetch.UploadResult

import com.google.firebase.perf.metrics.Trace
import com.torranix.wastelogicsprinterapp.data.entities.Ticket

import r8.f_2
import r8.i_2

internal class RemoteUploadResultHandler(
    private val bundle: Bundle,
    private val ticket: Ticket,
    private val presenter: PrintPresenter,
    private val trace: Trace
) : (UploadResult) -> i_2<out PartialStateChanges.UploadChanges> {
    override fun invoke(uploadResult: UploadResult): i_2<out PartialStateChanges.UploadChanges> {
        bundle.putBoolean("remote_uploaded_success", uploadResult.isSuccess)
        return if (uploadResult.isSuccess) {
            ticket.order.updated = true
            presenter.interactor
                .uploadTicket(ticket)
                .E { RemoteUploadSuccessMapper(trace, presenter, bundle, uploadResult)(it) }
        } else {
            trace.stop()
            presenter.logEventFor("remote_print_upload_ticket", bundle)
            f_2.D(PartialStateChanges.UploadChanges(
                uploadResult.id,
                uploadResult.message,
                0
            ))
        }
    }
}
