/*
 * Hands out the stored printer settings; run returns the repository's printer stream to callers
 * that start it with execute.
 */
package printers

import com.torranix.wastelogicsprinterapp.data.entities.Printer
import repository.PrinterRepository
import io.reactivex.Observable
import usecase.UseCase

class GetPrinterUseCase(
    private val repository: PrinterRepository,
) : UseCase<Printer, Unit>() {

    override fun run(params: Unit): Observable<Printer> {
        return repository.getPrinter()
    }
}
