/*
 * Runs the uploads in sequence with nested flatMaps, each starting only after the one before
 * emits. If either image upload fails, the ticket itself is not sent and the result joins both
 * error texts; any thrown error also becomes a failed result, so subscribers get an UploadResult
 * rather than an error. Every result carries the ticket id.
 */
package app.ticket.fetch

import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import io.reactivex.Observable
import network.Api
import usecase.UseCase
import welreren.UploadImageUseCase
import welreren.UploadImageUseCase.UploadImageParams

/** Uploads a ticket's signature and ticket images, then the ticket (print name, image URLs); the server marks its order updated. */
class TicketUploader(private val api: Api) : UseCase<TicketUploader.UploadResult, Ticket>() {

    class UploadResult(val success: Boolean, val message: String, val error: String, val id: Long)

    private val uploadImageUseCase = UploadImageUseCase(api)

    override fun run(params: Ticket): Observable<UploadResult> {
        val orderId = params.order.id
        /**
         * The signature upload gets the order id only; the ticket image also gets the ticket id.
         */
        return uploadImageUseCase.execute(UploadImageParams(params.signatureFile, orderId, SIGNATURES))
            .flatMap { signature ->
                uploadImageUseCase.execute(UploadImageParams(params.pdfFile, orderId, TICKETS, params.id)).flatMap { ticketImage ->
                    if (!signature.success || !ticketImage.success) {
                        Observable.just(UploadResult(false, "", signature.error + ticketImage.error, params.id))
                    } else {
                        val body = mapOf("printName" to params.printName, "signatureUrl" to signature.url, "ticketUrl" to ticketImage.url)
                        api.uploadTicket(orderId, body).map {
                            // The success body becomes the message and the error body the error,
                            // each empty when absent.
                            UploadResult(it.isSuccessful, it.body()?.string().orEmpty(), it.errorBody()?.string().orEmpty(), params.id)
                        }
                    }
                }
            }
            .onErrorReturn { UploadResult(false, "", it.localizedMessage.orEmpty(), params.id) }
    }

    companion object {
        private const val SIGNATURES = "signatures"
        private const val TICKETS = "tickets"
    }
}
