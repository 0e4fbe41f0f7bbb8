/*
 * Chains file creation and upload: each flatMap stores the file just made on the ticket before the
 * next step reads it.
 */
package app.ticket.fetch

import app.ticket.fetch.TicketUploader.UploadResult
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import io.reactivex.Observable
import usecase.UseCase
import welreren.CreateSignatureFileUseCase
import welreren.CreateTicketPdfUseCase

/** Writes the ticket and signature images of a ticket, then uploads them and the ticket to the server. */
class UploadTicketUseCase(
    private val createTicketPdfUseCase: CreateTicketPdfUseCase,
    private val createSignatureFileUseCase: CreateSignatureFileUseCase,
    private val ticketUploader: TicketUploader
) : UseCase<UploadResult, Ticket>() {

    /**
     * The caller's ticket is changed in place, gaining pdfFile and signatureFile; a thrown error
     * becomes a failed UploadResult with the ticket id.
     */
    override fun run(params: Ticket): Observable<UploadResult> {
        return createTicketPdfUseCase.execute(params)
            .flatMap { params.pdfFile = it; createSignatureFileUseCase.execute(params) }
            .flatMap { params.signatureFile = it; ticketUploader.execute(params) }
            .onErrorReturn { UploadResult(false, "", it.localizedMessage.orEmpty(), params.id) }
    }
}
