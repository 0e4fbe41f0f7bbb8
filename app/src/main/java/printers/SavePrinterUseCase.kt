/*
 * Stores the printer settings it is given through the repository and returns the repository's
 * Boolean result stream for that update.
 */
package printers

import com.torranix.wastelogicsprinterapp.data.entities.Printer
import repository.PrinterRepository
import io.reactivex.Observable
import usecase.UseCase

class SavePrinterUseCase(
    private val repository: PrinterRepository,
) : UseCase<Boolean, Printer>() {

    override fun run(params: Printer): Observable<Boolean> {
        return repository.updatePrinter(params)
    }
}
