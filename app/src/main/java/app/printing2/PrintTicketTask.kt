package app.printing2

import bixolon.BixolonPrinter
import com.torranix.wastelogicsprinterapp.R
import logging.Logger
import r8.f_2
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
    override fun run( params: TicketPrintRequest): f_2<TicketResult> {
        return connectBixolon219PrinterUseCase
                .execute(OpenPrinterTask.OpenPrinterParams(params))
                .E { result ->
                    if (result.error.isNotEmpty()) {
                        return@E TicketResult(
                                false,
                                resourcesHelper.getString(R.string.error_connecting_to_printer_s, result.error)
                        )
                    }

                    val ticketPrintRequest = result.printTicketParams ?: return@E null

                    val ticketFormatter = TicketFormatter(ticketPrintRequest.ticket, resourcesHelper)
                    ticketFormatter.setLineWidth(result.maxCharacters)

                    if (result.bixolonPrinter != null) {
                        val bixolonPrinter = result.bixolonPrinter
                        var currentCopy = ticketPrintRequest.copies
                        while (currentCopy > 0) {
                            bixolonPrinter.printText(ticketFormatter.buildReceiptText(), BixolonPrinter.ALIGNMENT, BixolonPrinter.FONT, 1)
                            bixolonPrinter.printBarcode(ticketFormatter.signature, bixolonPrinter.getBarcodeType(), BixolonPrinter.BARCODE_SYMBOLOGY, 30, 1, 1)
                            bixolonPrinter.printText(ticketFormatter.getHeader(), BixolonPrinter.ALIGNMENT, BixolonPrinter.FONT, 1)
                            bixolonPrinter.printBarcode(ticketFormatter.getSignatureBitmap(), bixolonPrinter.getBarcodeType(), BixolonPrinter.BARCODE_SYMBOLOGY, 30, 1, 1)
                            bixolonPrinter.printText(ticketFormatter.getFooter(), BixolonPrinter.ALIGNMENT, BixolonPrinter.FONT, 1)
                            bixolonPrinter.feedPaper()
                            currentCopy--
                        }
                        bixolonPrinter.finishPrinting()
                        return@E TicketResult(true, "")

                    } else
                        return@E TicketResult(false, resourcesHelper.getString(R.string.error_connecting_to_printer))
                }
                .K {
                    // Logs the Throwable and maps it to a failed result with its message.
                    Logger.log(it.localizedMessage)
                    return@K TicketResult(false, it.localizedMessage ?: "")
                }
    }

}
