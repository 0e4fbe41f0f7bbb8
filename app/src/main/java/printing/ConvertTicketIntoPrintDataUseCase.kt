/*
 * Builds a single StarLine command byte array for a ticket and repeats the full receipt layout
 * once for each requested copy. Each copy appends, in this order, the receipt text, a signature
 * image, the header, the signature bitmap and the footer. It then appends a partial cut with feed,
 * so each copy comes out as a separate slip. Text is encoded as UTF-8 to match the UTF8 code page
 * set before the loop. The work runs inside map, so it happens when the Observable is subscribed.
 */
package printing

import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import helpers.ResourceHelper
import usecases.UseCase
import com.starmicronics.starioextension.ICommandBuilder
import com.starmicronics.starioextension.StarIoExt
import io.reactivex.Observable
import ticket.print.TicketFormatter

class ConvertTicketIntoPrintDataUseCase(private val resourcesHelper: ResourceHelper) :
    UseCase<ByteArray, ConvertTicketIntoPrintDataUseCase.TicketPrintParams>() {

    override fun run(params: TicketPrintParams): Observable<ByteArray> {
        return Observable.just(params)
            .map {
                val ticket = it.ticket

                val formatter = TicketFormatter(ticket, resourcesHelper)
                formatter.setLineWidth(48)

                val builder = StarIoExt.createCommandBuilder(StarIoExt.Emulation.StarLine)

                builder.beginDocument()

                val charset = Charsets.UTF_8

                builder.appendCodePage(ICommandBuilder.CodePageType.UTF8)
                builder.appendInternational(ICommandBuilder.InternationalType.UK)

                var i = it.copies
                // Counts down from copies to 1. A copies value of zero or less yields a document
                // with no receipt content and no cut.
                while (i >= 1) {

                    builder.appendCharacterSpace(0)

                    val receiptText = formatter.buildReceiptText()
                    val sb = receiptText.toByteArray(charset)
                    builder.append(sb)

                    builder.appendBitmap(formatter.getSignature(), true, 576, true)

                    val header = formatter.getHeader().toByteArray(charset)
                    builder.append(header)

                    builder.appendBitmap(formatter.getSignatureBitmap(), true, 576, true)

                    val footer = formatter.getFooter().toByteArray(charset)
                    builder.append(footer)

                    builder.appendCutPaper(ICommandBuilder.CutPaperAction.PartialCutWithFeed)

                    i--
                }

                // endDocument closes the document begun above, and only then are the accumulated
                // bytes read from commands as the single emitted value.
                builder.endDocument()

                builder.commands
            }
    }

    class TicketPrintParams(val ticket: Ticket, val copies: Int)

    companion object
}
