package repository

import com.torranix.wastelogicsprinterapp.data.entities.Printer
import io.reactivex.Observable

/**
 * Repository interface for saving and retrieving Printer information.
 */
interface PrinterRepository {
    fun updatePrinter(printer: Printer): Observable<Boolean>
    fun getPrinter(): Observable<Printer>
}
