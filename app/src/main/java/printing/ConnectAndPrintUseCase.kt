package printing

import com.torranix.wastelogicsprinterapp.R
import helpers.ResourceHelper
import usecases.UseCase
import r8.f_2
import ticket.print.TicketPrintRequest
import ticket.print.TicketResult

class ConnectAndPrintUseCase(private val convertTicketIntoPrintDataUseCase: ConvertTicketIntoPrintDataUseCase,
                             private val connectStarMicronicsPrinterUseCase: PrinterConnectUseCase,
                             private val printUseCase: PrintUseCase,
                             private val resourcesHelper: ResourceHelper) :
    UseCase<TicketResult, TicketPrintRequest>() {

    private fun zipPrintInput(params: TicketPrintRequest): f_2<PrintInput> {

        val convertUseCaseParams = ConvertTicketIntoPrintDataUseCase.TicketPrintParams(params.ticket, params.copies)

        return f_2.Z(
            convertTicketIntoPrintDataUseCase.run(convertUseCaseParams),
            connectStarMicronicsPrinterUseCase.run(Unit)
        ) { data, connectionResult ->

            PrintInput(data, connectionResult)
        }
    }

    override fun createObservable(params: TicketPrintRequest): f_2<TicketResult> {
        return zipPrintInput(params)
            .u {

                if (it.connectionResult.error.isNotEmpty()) {
                    return@u f_2.D(TicketResult(false, it.connectionResult.error))
                } else if (it.connectionResult.port == null) {
                    return@u f_2.D(TicketResult(false, resourcesHelper.getString(R.string.error_communicating_with_printer)))
                }

                val printParams = PrintUseCase.PrintParams(it.data, it.connectionResult.port)

                return@u printUseCase.run(printParams)
                    .E(PrintResultMapper)

            }
    }

    inner class PrintInput(val data: ByteArray, val connectionResult: PrinterConnectUseCase.ConnectResult)

    object PrintResultMapper: Function1<PrintUseCase.PrintResult, TicketResult> {
        override fun invoke(p1: PrintUseCase.PrintResult): TicketResult {
            return TicketResult(p1.success, p1.error)
        }
    }
}
