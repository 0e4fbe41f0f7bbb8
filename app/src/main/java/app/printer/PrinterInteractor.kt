/*
 * Gives the printer presenter three Observables: a Bluetooth scan through the Bixolon lookup, and
 * loading and saving of the chosen printer through two use cases.
 */
package app.printer

import com.bixolon.mpos.config.util.MPosControllerLookup
import com.torranix.wastelogicsprinterapp.data.entities.Printer
import javax.inject.Inject
import app.printer.model.BluetoothDevice2
import io.reactivex.Observable
import usecases.GetPrinterUseCase
import usecases.SavePrinterUseCase

class PrinterInteractor @Inject constructor(
    private val getPrinterUseCase: GetPrinterUseCase,
    private val savePrinterUseCase: SavePrinterUseCase
){
    fun scanBluetoothDevices(): Observable<List<BluetoothDevice2>> {
        // The lookup runs inside map at subscription time, on the subscriber's thread, because
        // nothing here sets a scheduler.
        return Observable.just(Unit).map(ScanDevicesFunction())
    }

    // Collects the devices found by the Bixolon lookup as name and MAC address
    class ScanDevicesFunction : Function1<Unit, List<BluetoothDevice2>> {
        override fun invoke(input: Unit): List<BluetoothDevice2> {
            val btDevices: MutableList<BluetoothDevice2> = mutableListOf()
            try {
                val ret = MPosControllerLookup.refreshDeviceList(4, 3)
                // Devices are read only when the refresh returns 0. Any other result, a null list
                // or a thrown exception ends in an empty list rather than an error.
                if (0L == ret) {
                    val deviceInfoList = MPosControllerLookup.getDeviceList(4)
                    if (deviceInfoList != null) {
                        for (deviceInfo in deviceInfoList) {
                            btDevices.add(
                                BluetoothDevice2(
                                    deviceInfo.deviceName,
                                    deviceInfo.macAddress
                                )
                            )
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return btDevices
        }
    }

    fun loadSelectedPrinter(): Observable<Printer> {
        return getPrinterUseCase.execute(Unit)
    }

    /**
     * Emits whatever Boolean the save use case reports for this printer.
     */
    fun savePrinter(printer: Printer): Observable<Boolean> {
        return savePrinterUseCase.execute(printer)
    }
}
