package app.orders

import android.os.Bundle

import app.ticket.fetch.TicketFetch.UploadResult

import com.google.firebase.perf.metrics.Trace

import r8.f_2
import r8.i_2

import tickets.TicketCopies

internal class UploadResultHandler(
    private val ticket: TicketCopies,
    private val bundle: Bundle,
    private val presenter: PrintPresenter,
    private val trace: Trace
) : (UploadResult) -> i_2<out PartialStateChanges.UploadChanges> {
    override fun invoke(uploadResult: UploadResult): i_2<out PartialStateChanges.UploadChanges> =
        if (uploadResult.isSuccess) {
            ticket.ticket.order.updated = true
            bundle.putBoolean("uploaded_success", true)
            presenter.interactor
                .uploadTicket(ticket.ticket)
                .E { UploadSuccessMapper(trace, presenter, bundle, uploadResult)(it) }
        } else {
            trace.stop()
            bundle.putString("on_error_return", "uploadResult.errors")
            bundle.putBoolean("uploaded_success", false)
            presenter.logEventFor("print_upload_ticket", bundle)
            f_2.D(PartialStateChanges.UploadChanges(
                uploadResult.id,
                uploadResult.message,
                0
            ))
        }
}
