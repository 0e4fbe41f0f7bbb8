/*
 * Renders a ticket as one tall PNG image and emits its absolute path. The receipt text, optional
 * signature images, header and footer are each turned into a bitmap and collected in order. The
 * list is handed to BitmapRenderer.stack, and the combined bitmap is compressed into a file named
 * from the order id. run gives the same Ticket instance to the renderer's constructor and to its
 * invoke.
 */
package welreren

import android.app.Application
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.torranix.wastelogicsprinterapp.R
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import helpers.BitmapRenderer
import helpers.ResourceHelper
import io.reactivex.Observable
import ticket.print.TicketFormatter
import usecase.UseCase
import java.io.File
import java.io.FileOutputStream

class CreateTicketPdfUseCase(
	private val resourcesHelper: ResourceHelper,
	private val application: Application
) : UseCase<String, Ticket>() {

	companion object {
		/**
		 * Characters per text line. It is set on the formatter before buildReceiptText so that the
		 * body text is wrapped to this width.
		 */
		private const val lineWidth = 38
	}

	override fun run(params: Ticket): Observable<String> {
		return Observable.just(params).map(TicketPdfRenderer(params)::invoke)
	}

	private inner class TicketPdfRenderer(private val params: Ticket) {
		fun invoke(it: Ticket): String {

			val externalFilesDirs = ContextCompat.getExternalFilesDirs(application, null)
			val ticketPdfDirectory = File(externalFilesDirs[0], "Tickets_pdf")
			val filename = resourcesHelper.getString(R.string.file_mask_pdf_ticket_order_s_png).format(params.order.id)
			val ticketPdf = File(ticketPdfDirectory, filename).apply {
				// Creating the parent folder first keeps createNewFile from failing on a missing
				// directory. If the file already exists it is kept, and the FileOutputStream below
				// truncates it.
				parentFile?.mkdirs()
				createNewFile()

				val bitmaps = mutableListOf<Bitmap>()

				val formatter = TicketFormatter(it, resourcesHelper)
				formatter.setLineWidth(lineWidth)
				val ticketText = formatter.buildReceiptText()
				// The width of this body bitmap is the target width for both signature scalings
				// below.
				val bodyBitmap = BitmapRenderer.renderText(ticketText)
				bitmaps.add(bodyBitmap)

				formatter.getSignature()?.let { bm ->
					bitmaps.add(BitmapRenderer.scale(bm, bodyBitmap.width))
				}

				// The list order is body, optional signature, header, optional signature bitmap,
				// footer, and stack receives the bitmaps in that order.
				val headerBitmap = BitmapRenderer.renderText(formatter.getHeader())
				bitmaps.add(headerBitmap)

				formatter.getSignatureBitmap()?.let { signature ->
					bitmaps.add(BitmapRenderer.scale(signature, bodyBitmap.width))
				}

				bitmaps.add(BitmapRenderer.renderText(formatter.getFooter()))

				val full = BitmapRenderer.stack(bitmaps)

				// Write to output stream
				FileOutputStream(this).use { stream ->
					full.compress(Bitmap.CompressFormat.PNG, 100, stream)
				}
			}.absolutePath

			return ticketPdf
		}
	}
}
