/*
 * Prints a ticket request on the Bixolon printer once ConnectPrinterUseCase has supplied a
 * connection. A non-empty connection error, a missing printer or missing request params each yield
 * a failed TicketResult. Otherwise the formatted ticket is printed once per requested copy, and
 * thrown errors also end as a failed result.
 */
package app.printing

import com.bixolon.mpos.print.FontAttribute
import com.torranix.wastelogicsprinterapp.R
import logging.Logger
import io.reactivex.Observable as Source
import resources.ResourceHelper
import ticket.print.TicketFormatter
import ticket.print.TicketPrintRequest
import ticket.print.TicketResult
import usecase.UseCase

class PrintTicketUseCase internal constructor(
    private val connectBixolon300PrinterUseCase: ConnectPrinterUseCase,
    private val resourcesHelper: ResourceHelper
) :
    UseCase<TicketResult, TicketPrintRequest>() {
    override fun run(params: TicketPrintRequest): Source<TicketResult> =
        connectBixolon300PrinterUseCase.execute(ConnectPrinterUseCase.ConnectParams(params))
            .map<TicketResult> { connectionResult ->
                if (connectionResult.error.isNotEmpty())
                    TicketResult(false, resourcesHelper.getString(R.string.error_connecting_to_printer_s, connectionResult.error))
                else {
                    // The request is destructured into the ticket and its copy count; a count of
                    // zero or less skips the loop yet still reports success.
                    connectionResult.printTicketParams?.let { (ticket, copies) ->
                        var numOfCopies = copies
                        val ticketFormatter = TicketFormatter(ticket, resourcesHelper)
                        val printer = connectionResult.printer
                        printer?.let {
                            // The width comes from the stored printer record and is set before any
                            // text is built.
                            ticketFormatter.setLineWidth(connectionResult.maxCharacters)
                            val fontAttr = FontAttribute().apply {
                                init()
                                setFontType(1)
                                setAlignment(0)
                            }
                            it.setTransaction(1)
                            // One full ticket is printed and cut per copy.
                            while (numOfCopies > 0) {
                                // Each copy prints the receipt text, a signature image, the
                                // header, a second signature image and the footer in that order,
                                // then cuts; with copies = 2 the sequence runs twice and makes two
                                // cuts.
                                it.printText(ticketFormatter.buildReceiptText(), fontAttr)
                                it.printBitmap(ticketFormatter.getSignature(), 510, 1, 30, false, true)
                                it.printText(ticketFormatter.getHeader(), fontAttr)
                                it.printBitmap(ticketFormatter.getSignatureBitmap(), 510, 1, 30, false, true)
                                it.printText(ticketFormatter.getFooter(), fontAttr)
                                it.cutPaper(65)
                                numOfCopies--
                            }
                            // The value returned when the transaction is ended is only logged;
                            // success is reported whatever it is.
                            val result = it.setTransaction(0)
                            Logger.log("print result: $result")
                            TicketResult(true, "")
                        } ?: TicketResult(false, resourcesHelper.getString(R.string.error_connecting_to_printer))
                    } ?: TicketResult(false, resourcesHelper.getString(R.string.error_connecting_to_printer))
                }
            }.onErrorReturn {
                Logger.log(it.localizedMessage)
                TicketResult(false, it.localizedMessage ?: "")
            }

}
