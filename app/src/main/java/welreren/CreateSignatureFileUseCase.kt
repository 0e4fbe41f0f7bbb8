/*
 * Writes a ticket's signature bitmap as a PNG into a Tickets_pdf folder under the app's first
 * external files directory, then emits the file's absolute path. The work runs inside the map of a
 * single-item Observable, so nothing is written until the stream is subscribed. When nothing is
 * written, the emitted string is empty.
 */
package welreren

import android.app.Application
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.torranix.wastelogicsprinterapp.R
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import helpers.ResourceHelper
import io.reactivex.Observable
import usecase.UseCase
import app.util.TimestampFormatter
import java.io.File
import java.io.FileOutputStream

class CreateSignatureFileUseCase(private val resourcesHelper: ResourceHelper, private val application: Application) : UseCase<String, Ticket>() {
	override fun run(params: Ticket): Observable<String> {
		return Observable.just(params).map(SignatureBitmapSaver(params)::invoke)
	}

	private inner class SignatureBitmapSaver(private val params: Ticket) {
		fun invoke(ticket: Ticket): String {
			var ticketPdf: String? = null

			// A file is written only if the signature was marked as changed, the order has a
			// non-zero driver id and the signature is not null. In every other case ticketPdf
			// stays null and the method returns "".
			if (ticket.signatureChanged && ticket.order.driverId != 0L) {
				ticket.signature?.let {
					val externalFilesDirs = ContextCompat.getExternalFilesDirs(application, null)
					val ticketPdfDirectory = File(externalFilesDirs[0], "Tickets_pdf")
					ticketPdfDirectory.mkdirs()
					var filename = resourcesHelper.getString(R.string.file_mask_signature_s_s_png)
					// The resource mask gets two arguments: the order id first, then the file
					// timestamp. params is the same Ticket that run passed into the stream.
					filename = String.format(filename, params.order.id, TimestampFormatter.formatFileTimestamp())
					ticketPdf = File(ticketPdfDirectory, filename).apply {
						createNewFile()
						val outputStream = FileOutputStream(this)
						// Write to output stream
						outputStream.use { stream ->
							it.compress(Bitmap.CompressFormat.PNG, 100, stream)
						}
					}.absolutePath
				}
			}

			return ticketPdf ?: ""
		}
	}
}
