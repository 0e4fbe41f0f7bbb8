package app.ticket.fetch

import app.util.DateUtil
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import io.reactivex.Observable
import network.Api
import usecase.UseCase
import welreren.UploadImageUseCase
import welreren.UploadImageUseCase.UploadImageParams

/** Uploads a ticket's signature and ticket images, then the ticket (print name, image URLs); the server marks its order updated. */
class TicketUploader(private val api: Api) : UseCase<TicketUploader.UploadResult, Ticket>() {

    class UploadResult(val id: Long, val message: String, val time: Long, val isSuccess: Boolean)

    private val uploadImageUseCase = UploadImageUseCase(api)

    override fun run(params: Ticket): Observable<UploadResult> {
        val orderId = params.order.id
        return uploadImageUseCase.execute(UploadImageParams(params.signatureFile, orderId, SIGNATURES))
            .flatMap { signature ->
                uploadImageUseCase.execute(UploadImageParams(params.pdfFile, orderId, TICKETS, params.id)).flatMap { ticketImage ->
                    if (!signature.success || !ticketImage.success) {
                        Observable.just(UploadResult(params.id, signature.error + ticketImage.error, 0, false))
                    } else {
                        val body = mapOf("printName" to params.printName, "signatureUrl" to signature.url, "ticketUrl" to ticketImage.url)
                        api.uploadTicket(orderId, body).map {
                            UploadResult(params.id, it.errorBody()?.string().orEmpty(), DateUtil.nowEpochMillis(), it.isSuccessful)
                        }
                    }
                }
            }
            .onErrorReturn { UploadResult(params.id, it.localizedMessage.orEmpty(), 0, false) }
    }

    companion object {
        private const val SIGNATURES = "signatures"
        private const val TICKETS = "tickets"
    }
}
