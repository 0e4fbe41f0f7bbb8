/*
 * Stores the single configured printer in an ObjectBox box and exposes reading and updating it as
 * RxJava Observables. When the box does not hold exactly one row, it falls back to a placeholder
 * record.
 */
package app.data.repository

import app.mapper.PrinterMapper
import com.torranix.wastelogicsprinterapp.data.entities.Printer
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.PrinterEntity
import io.objectbox.Box
import io.objectbox.BoxStore
import io.reactivex.Observable
import repository.PrinterRepository

class PrinterRepositoryImpl (
    private val boxStore: BoxStore,
    private val mapper: PrinterMapper,
) : PrinterRepository {
    private val printerBox: Box<PrinterEntity> = boxStore.boxFor(PrinterEntity::class.java)
    override fun getPrinter(): Observable<Printer> {
        return Observable.fromCallable { printerBox.all }.map {
            // With zero or several rows the box is reset to one "No printer" entry. That entry is
            // stored, so the next call takes the one-row path.
            if (it.size == 1)
                mapper.toPrinter(it[0])
            else {
                printerBox.removeAll()
                Printer().apply { printer = "No printer" }
                    .also { printerBox.put(mapper.toEntity(it)) }
            }
        }
    }

    override fun updatePrinter(printer: Printer): Observable<Boolean> {
        return Observable.just(printer).map {
            val printers = printerBox.all
            // The new values are merged into the stored row. Empty printer or logicalName values
            // keep the old ones, while address and maxCharacters are always overwritten. For
            // example, an update with printer "" leaves the saved name in place.
            if(printers.size == 1){
                printers[0].printer = it.printer.ifEmpty { printers[0].printer }
                printers[0].address = it.address
                printers[0].logicalName = it.logicalName.ifEmpty { printers[0].logicalName }
                printers[0].maxCharacters = it.maxCharacters
                printerBox.put(printers[0])
            }else {
                printerBox.removeAll()
                printerBox.put(mapper.toEntity(it))
            }
            true
        }
    }
}
