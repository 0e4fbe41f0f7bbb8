package app.printing2

import bixolon.BixolonPrinter
import com.torranix.wastelogicsprinterapp.R
import logging.Logger
import io.reactivex.Observable
import resources.ResourceHelper
import ticket.print.TicketFormatter
import ticket.print.TicketPrintRequest
import ticket.print.TicketResult
import usecase.UseCase

/**
 * Type anotation for print the ticket use case.
 */
typealias PrintTicketUseCase = UseCase<TicketResult, TicketPrintRequest>

/**
 * Prints the ticket, using the connection provider to get the printer.
 */
class PrintTicketTask(private val connectBixolon219PrinterUseCase: OpenPrinterTask,
                      private val resourcesHelper: ResourceHelper) : PrintTicketUseCase() {



    /**
     * Implements the printing of the ticket.
     * @param params The ticket print request. Its ticket is used to create the ticket format.
     * @return A TicketResult. Indicates if is correctly printed and if not the corresponding error message.
     */
    override fun run( params: TicketPrintRequest): Observable<TicketResult> {
        return connectBixolon219PrinterUseCase
                .execute(OpenPrinterTask.OpenPrinterParams(params))
                .map { result ->
                    if (result.error.isNotEmpty()) {
                        return@map TicketResult(
                                false,
                                resourcesHelper.getString(R.string.error_connecting_to_printer_s, result.error)
                        )
                    }

                    val ticketPrintRequest = result.printTicketParams ?: return@map TicketResult(false, resourcesHelper.getString(R.string.error_connecting_to_printer))

                    val ticketFormatter = TicketFormatter(ticketPrintRequest.ticket, resourcesHelper)
                    ticketFormatter.setLineWidth(result.maxCharacters)

                    if (result.bixolonPrinter != null) {
                        val bixolonPrinter = result.bixolonPrinter
                        var currentCopy = ticketPrintRequest.copies
                        while (currentCopy > 0) {
                            bixolonPrinter.printText(ticketFormatter.buildReceiptText(), BixolonPrinter.ALIGNMENT, BixolonPrinter.FONT, 1)
                            bixolonPrinter.printBitmap(ticketFormatter.getSignature(), 510, 1, 30)
                            bixolonPrinter.printText(ticketFormatter.getHeader(), BixolonPrinter.ALIGNMENT, BixolonPrinter.FONT, 1)
                            bixolonPrinter.printBitmap(ticketFormatter.getSignatureBitmap(), 510, 1, 30)
                            bixolonPrinter.printText(ticketFormatter.getFooter(), BixolonPrinter.ALIGNMENT, BixolonPrinter.FONT, 1)
                            bixolonPrinter.feedPaper()
                            currentCopy--
                        }
                        bixolonPrinter.finishPrinting()
                        return@map TicketResult(true, "")

                    } else
                        return@map TicketResult(false, resourcesHelper.getString(R.string.error_connecting_to_printer))
                }
                .onErrorReturn {
                    // Logs the Throwable and maps it to a failed result with its message.
                    Logger.log(it.localizedMessage)
                    return@onErrorReturn TicketResult(false, it.localizedMessage ?: "")
                }
    }

}
