package app.printing2

import bixolon.BixolonPrinter
import com.torranix.wastelogicsprinterapp.R
import r8.f_2
import repository.PrinterRepository
import resources.ResourceHelper
import ticket.print.TicketPrintRequest
import usecase.UseCase

/**
 * Type anotation for the connect use case.
 */
typealias OpenPrinterUseCase = UseCase<OpenPrinterTask.OpenPrinterResult, OpenPrinterTask.OpenPrinterParams>

/**
 * Opens a connection with a printer and returns it if successful. Otherwise returns
 * the corresponding error message.
 */
class OpenPrinterTask(
    private val resourcesHelper: ResourceHelper,
    private val bixolonPrinter: BixolonPrinter,
    private val printerRepository: PrinterRepository
) : OpenPrinterUseCase() {



    /**
     * Opens the printer stored in the repository.
     * @param params Holds the ticket print request that is passed on with the result.
     * @return An OpenPrinterResult with the opened printer, or with the corresponding error message.
     */
    override fun run( params: OpenPrinterParams): f_2<OpenPrinterResult> {
        return printerRepository.printer
                .E { result ->
                    val btAddress:String = result.address
                    val btLogicName:String = result.logicalName
                    if (btAddress.isEmpty())
                        return@E OpenPrinterResult(error=resourcesHelper.getString(R.string.error_connecting_to_printer_address),
                                bixolonPrinter = null,
                                printTicketParams = null
                                )
                    val connectedSuccessfully = bixolonPrinter.open(
                            0,
                            btLogicName,
                            btAddress,
                            false
                    )
                    // error at this step
                    if (!connectedSuccessfully) {
                        return@E OpenPrinterResult(error="Printer 'Open function' failed",
                                                      bixolonPrinter = null,
                                             printTicketParams=params.printTicketParams)
                    }

                    return@E OpenPrinterResult(error="", bixolonPrinter = bixolonPrinter, printTicketParams = params.printTicketParams, maxCharacters = result.maxCharacters)
                }
                .K {
                    // Maps the Throwable to a result with its error message.
                    return@K OpenPrinterResult(
                            error=it.localizedMessage ?: "onErrorReturn: ${it.message}",
                            bixolonPrinter = null,
                            printTicketParams = null
                    )
                }
    }

    class OpenPrinterParams(val printTicketParams: TicketPrintRequest)

    class OpenPrinterResult(val error:String="" ,
                                 val bixolonPrinter:BixolonPrinter?,
                                 val printTicketParams:TicketPrintRequest?,
                                 val maxCharacters:Int = 0)

}
