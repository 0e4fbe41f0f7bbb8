/*
 * Prints a ticket by pairing two streams: the ticket turned into printer command bytes, and a
 * printer connection. Observable.zip waits for one item from each before it emits a PrintInput, so
 * printing starts only once both are ready. A connection error or a missing port ends the stream
 * with a failed TicketResult and nothing is written. Otherwise the bytes and the port go to
 * PrintUseCase, and its PrintResult is mapped into a TicketResult.
 */
package printing

import com.torranix.wastelogicsprinterapp.R
import helpers.ResourceHelper
import usecases.UseCase
import io.reactivex.Observable
import ticket.print.TicketPrintRequest
import ticket.print.TicketResult

class ConnectAndPrintUseCase(private val convertTicketIntoPrintDataUseCase: ConvertTicketIntoPrintDataUseCase,
                             private val connectStarMicronicsPrinterUseCase: PrinterConnectUseCase,
                             private val printUseCase: PrintUseCase,
                             private val resourcesHelper: ResourceHelper) :
    UseCase<TicketResult, TicketPrintRequest>() {

    private fun zipPrintInput(params: TicketPrintRequest): Observable<PrintInput> {

        val convertUseCaseParams = ConvertTicketIntoPrintDataUseCase.TicketPrintParams(params.ticket, params.copies)

        return Observable.zip(
            convertTicketIntoPrintDataUseCase.run(convertUseCaseParams),
            connectStarMicronicsPrinterUseCase.run(Unit)
        ) { data, connectionResult ->

            PrintInput(data, connectionResult)
        }
    }

    override fun run(params: TicketPrintRequest): Observable<TicketResult> {
        return zipPrintInput(params)
            .flatMap {

                // An empty error string means the connection succeeded, so any text here is a
                // connection failure and is passed through unchanged as the ticket error.
                if (it.connectionResult.error.isNotEmpty()) {
                    return@flatMap Observable.just(TicketResult(false, it.connectionResult.error))
                } else if (it.connectionResult.port == null) {
                    return@flatMap Observable.just(TicketResult(false, resourcesHelper.getString(R.string.error_communicating_with_printer)))
                }

                // The null check above lets port be used here as a non-null StarIOPort.
                val printParams = PrintUseCase.PrintParams(it.data, it.connectionResult.port)

                return@flatMap printUseCase.run(printParams)
                    .map(PrintResultMapper)

            }
    }

    inner class PrintInput(val data: ByteArray, val connectionResult: PrinterConnectUseCase.ConnectResult)

    /**
     * Copies the success flag and error text across unchanged, so print failures reach the caller
     * with their original message.
     */
    object PrintResultMapper: Function1<PrintUseCase.PrintResult, TicketResult> {
        override fun invoke(p1: PrintUseCase.PrintResult): TicketResult {
            return TicketResult(p1.success, p1.error)
        }
    }
}
