package app.ticket.fetch

import app.util.DateUtil
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import io.reactivex.Observable
import network.Api
import usecase.UseCase
import welreren.CreateSignatureFileUseCase
import welreren.CreateTicketPdfUseCase
import welreren.UploadImageUseCase
import welreren.UploadImageUseCase.UploadImageParams

/**
 * Writes the ticket and signature images, uploads them and then the ticket (print name and image URLs) to its order;
 * the server marks the order updated.
 */
class UploadTicketUseCase(
    private val createTicketPdfUseCase: CreateTicketPdfUseCase,
    private val createSignatureFileUseCase: CreateSignatureFileUseCase,
    private val api: Api
) : UseCase<UploadTicketUseCase.Response, Ticket>() {

    class Response(val id: Long, val message: String, val time: Long, val isSuccess: Boolean)

    private val uploadImageUseCase = UploadImageUseCase(api)

    override fun run(params: Ticket): Observable<Response> {
        val orderId = params.order.id
        return createTicketPdfUseCase.execute(params)
            .flatMap { params.pdfFile = it; createSignatureFileUseCase.execute(params) }
            .flatMap { params.signatureFile = it; uploadImageUseCase.execute(UploadImageParams(it, orderId, SIGNATURES)) }
            .flatMap { signature ->
                uploadImageUseCase.execute(UploadImageParams(params.pdfFile, orderId, TICKETS, params.id)).flatMap { ticketImage ->
                    if (!signature.success || !ticketImage.success) {
                        Observable.just(Response(params.id, signature.error + ticketImage.error, 0, false))
                    } else {
                        val body = mapOf("printName" to params.printName, "signatureUrl" to signature.url, "ticketUrl" to ticketImage.url)
                        api.uploadTicket(orderId, body).map {
                            Response(params.id, it.errorBody()?.string().orEmpty(), DateUtil.nowEpochMillis(), it.isSuccessful)
                        }
                    }
                }
            }
            .onErrorReturn { Response(params.id, it.localizedMessage.orEmpty(), 0, false) }
    }

    companion object {
        private const val SIGNATURES = "signatures"
        private const val TICKETS = "tickets"
    }
}
