package repository

import com.torranix.wastelogicsprinterapp.data.entities.Printer
import io.reactivex.rxjava3.core.Single

/**
 * Repository interface for saving and retrieving Printer information.
 */
interface PrinterRepository {
    /**
     * Saves the given Printer information to the repository.
     *
     * @param printer the Printer information to save
     */
    fun savePrinter(printer: Printer?): Single<Boolean?>?
    fun getPrinter(): Single<Printer?>?
}
