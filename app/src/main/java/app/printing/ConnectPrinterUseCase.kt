/*
 * Turns stored printer settings into an open Bixolon printer connection for a print request. Each
 * printer record from the repository leads to one of three outcomes: a missing address, reuse of
 * an already open controller, or setting up and opening the service. An empty error string means
 * success; every failure, thrown errors included, comes back with a null printer.
 */
package app.printing

import com.bixolon.mpos.MPosControllerPrinter
import com.torranix.wastelogicsprinterapp.R
import io.reactivex.Observable as Source
import repository.PrinterRepository
import resources.ResourceHelper
import ticket.print.TicketPrintRequest
import usecase.UseCase

class ConnectPrinterUseCase(
    private val resourcesHelper: ResourceHelper,
    private val bixolonPrinter: MPosControllerPrinter,
    private val printerRepository: PrinterRepository
) : UseCase<ConnectPrinterUseCase.ConnectionResult, ConnectPrinterUseCase.ConnectParams>() {

    override fun run(params: ConnectParams): Source<ConnectionResult> = printerRepository.getPrinter().map { printer ->
            when {
                // Without an address there is nothing to connect to, so the request params are
                // dropped along with the printer.
                printer.address.isEmpty() -> {
                    ConnectionResult(error = resourcesHelper.getString(R.string.error_connecting_to_printer_address), printer = null, printTicketParams = null)
                }
                // An open controller is reused as it is, skipping the setup below.
                bixolonPrinter.isOpen -> ConnectionResult(error = "", printer = bixolonPrinter, printTicketParams = params.printTicketParams, maxCharacters = printer.maxCharacters)
                else -> {
                    // Mode and interface are set, using the stored address, before openService is
                    // called.
                    bixolonPrinter.selectCommandMode(0)
                    bixolonPrinter.selectInterface(4, printer.address)
                    // A non-zero result from openService is an error code.
                    bixolonPrinter.openService(10, resourcesHelper.printerServiceName).let { it2 ->
                        when {
                            it2 != 0L -> ConnectionResult(error = it2.toString(), printer = null, printTicketParams = params.printTicketParams)
                            else -> ConnectionResult(error = "", printer = bixolonPrinter, printTicketParams = params.printTicketParams, maxCharacters = printer.maxCharacters)
                        }

                    }
                }
            }
        }.onErrorReturn {
            // Errors from the repository or the printer calls become one failure result, after
            // which the stream completes.
            ConnectionResult(error = it.localizedMessage ?: "onErrorReturn: ${it.message}", printer = null, printTicketParams = null)
        }

    class ConnectionResult(
        val error: String = "",
        val printer: MPosControllerPrinter?,
        val printTicketParams: TicketPrintRequest?,
        val maxCharacters: Int = 0
    )

    class ConnectParams(val printTicketParams: TicketPrintRequest)
}
