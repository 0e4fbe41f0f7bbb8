package app.printing2

import bixolon.BixolonPrinter
import com.torranix.wastelogicsprinterapp.R
import io.reactivex.Observable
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
    override fun run( params: OpenPrinterParams): Observable<OpenPrinterResult> {
        return printerRepository.getPrinter()
                .map { result ->
                    val btAddress:String = result.address
                    val btLogicName:String = result.logicalName
                    if (btAddress.isEmpty())
                        return@map OpenPrinterResult(error=resourcesHelper.getString(R.string.error_connecting_to_printer_address),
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
                        return@map OpenPrinterResult(error="Printer 'Open function' failed",
                                                      bixolonPrinter = null,
                                             printTicketParams=params.printTicketParams)
                    }

                    return@map OpenPrinterResult(error="", bixolonPrinter = bixolonPrinter, printTicketParams = params.printTicketParams, maxCharacters = result.maxCharacters)
                }
                .onErrorReturn {
                    // Maps the Throwable to a result with its error message.
                    return@onErrorReturn OpenPrinterResult(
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
