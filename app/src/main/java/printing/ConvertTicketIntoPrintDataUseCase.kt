package printing

import android.util.Xml
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import helpers.ResourceHelper
import usecases.UseCase
import r8.f_2
import ticket.print.TicketFormatter
import java.nio.charset.Charset

class ConvertTicketIntoPrintDataUseCase(private val resourcesHelper: ResourceHelper) :
    UseCase<ByteArray, ConvertTicketIntoPrintDataUseCase.TicketPrintParams>() {

    override fun createObservable(params: TicketPrintParams): f_2<ByteArray> {
        return f_2.D(params)
            .E {
                val ticket = it.ticket

                val formatter = TicketFormatter(ticket, resourcesHelper)
                formatter.setLineWidth(48)

                val builder = i6.b_2.a(i6.b_2.c_2.StarLine)

                builder.f()

                val charset = Charset.forName(Xml.Encoding.UTF_8.name())

                builder.b(i6.a_2.b_2.UTF8)
                builder.h(i6.a_2.d_2.UK)

                var i = it.copies
                while (i >= 1) {

                    builder.a(0)

                    val receiptText = formatter.buildReceiptText()
                    val sb = receiptText.toByteArray(charset)
                    builder.c(sb)

                    builder.e(formatter.getSignature(), true, 576, true)

                    val header = formatter.getHeader().toByteArray(charset)
                    builder.c(header)

                    builder.e(formatter.getSignatureBitmap(), true, 576, true)

                    val footer = formatter.getFooter().toByteArray(charset)
                    builder.c(footer)

                    builder.g(i6.a_2.c_2.PartialCutWithFeed)

                    i--
                }

                builder.endDocument()

                builder.d()
            }
    }

    class TicketPrintParams(val ticket: Ticket, val copies: Int)

    companion object
}
