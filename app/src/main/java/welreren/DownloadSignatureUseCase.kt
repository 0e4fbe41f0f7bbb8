/*
 * Downloads the signature image for a ticket's order and emits the ticket wrapped in a response
 * with an error text. The stream logs the start, downloads inside map, and turns any thrown error
 * into a response naming the order id, so subscribers get a response instead of an error. On
 * failure the shared ticket is also changed: updated is cleared, and the signature URL and print
 * name are emptied.
 */
package welreren

import com.torranix.wastelogicsprinterapp.R
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import helpers.ResourceHelper
import io.reactivex.Observable
import logging.Logger
import usecase.UseCase

class DownloadSignatureUseCase(private val resourcesHelper: ResourceHelper) : UseCase<DownloadSignatureUseCase.DownloadSignatureResponse, Ticket>() {

	/**
	 * error stays empty only when the download path ran without throwing.
	 */
	class DownloadSignatureResponse(val ticket: Ticket, val error: String = "") {
		override fun toString(): String {
			return "DownloadSignatureResponse(ticket=$ticket, error='$error')"
		}
	}

	override fun run(params: Ticket): Observable<DownloadSignatureResponse> {
		return Observable.just(params)
			.doOnNext(LogDownloadStart(params)::logDownloadStart)
			.map(TicketSignatureMapper()::invoke)
			.onErrorReturn(SignatureErrorMapper(params)::invoke)
	}

	private inner class TicketSignatureMapper {
		fun invoke(it: Ticket): DownloadSignatureResponse {
			// With an empty URL nothing is downloaded and the signature field is left untouched.
			// The response carries a message formatted with the order id.
			if (it.order.signatureUrl.isNotEmpty()) {
				it.signature = resourcesHelper.downloadSignature(it.order.signatureUrl)
				return DownloadSignatureResponse(it)
			} else {
				var errorMsg = resourcesHelper.getString(R.string.error_downloading_signature_for_ticker_s_no_signature_url)
				errorMsg = String.format(errorMsg, it.order.id)
				return DownloadSignatureResponse(it, errorMsg)
			}
		}
	}

	private inner class SignatureErrorMapper(private val ticket: Ticket) {
		fun invoke(it: Throwable): DownloadSignatureResponse {
			// These resets change the ticket object the caller passed in, so the caller sees the
			// cleared fields after a failed download.
			ticket.order.updated = false
			ticket.order.signatureUrl = ""
			ticket.printName = ""
			var s = resourcesHelper.getString(R.string.error_downloading_signature_for_ticker_s)
			s = String.format(s, ticket.order.id)
			return DownloadSignatureResponse(ticket, s)
		}
	}

	private class LogDownloadStart(private val ticket: Ticket) {
		fun logDownloadStart(it: Ticket) {
			Logger.info("Downloading signature for ticket: ${ticket.order.id}")
		}
	}
}
