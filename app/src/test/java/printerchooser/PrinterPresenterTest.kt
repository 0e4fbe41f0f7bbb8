/*
 * Runs PrinterPresenter with a fake view against the ObjectBox printer repository and a
 * Robolectric-shadowed Bluetooth adapter that has one bonded device. The view's load and refresh
 * streams each fire once on attach, so the rendered states carry the stored printer and the list
 * of paired devices. Printer choices are then pushed through the actions subject and read back
 * from the repository, and afterwards the store is closed and its files deleted.
 */
package printerchooser

import android.bluetooth.BluetoothAdapter
import app.data.repository.PrinterRepositoryImpl
import app.mapper.PrinterMapper
import app.printer.PrinterInteractor
import app.printer.PrinterPresenter
import app.printer.PrinterView
import app.printer.PrinterViewState
import app.printer.model.PrinterActionRequest
import com.torranix.wastelogicsprinterapp.App
import database.ObjectBoxTestRunner
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import printers.GetPrinterUseCase
import printers.SavePrinterUseCase

/** The printer chooser lists the paired Bluetooth printers and stores the printer kind and device picked. */
@RunWith(ObjectBoxTestRunner::class)
class PrinterPresenterTest {
    private val store = (RuntimeEnvironment.getApplication() as App).boxStore
    private val printers = PrinterRepositoryImpl(store, PrinterMapper())

    @After
    fun close() {
        store.close()
        store.deleteAllFiles()
    }

    private class ChooserView : PrinterView {
        val actions: PublishSubject<PrinterActionRequest> = PublishSubject.create()
        val states = mutableListOf<PrinterViewState>()
        override fun loadEvents(): Observable<Unit> = Observable.just(Unit)
        override fun refreshEvents(): Observable<Unit> = Observable.just(Unit)
        override fun closeClicks(): Observable<Unit> = Observable.never()
        override fun printerActions(): Observable<PrinterActionRequest> = actions
        override fun bluetoothRequests(): Observable<Unit> = Observable.never()
        override fun render(state: PrinterViewState) {
            states += state
        }
    }

    @Test
    fun listsPairedDevicesAndStoresTheChoice() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(device).setName("SRP-Q300")
        shadowOf(adapter).setBondedDevices(setOf(device))
        val view = ChooserView()
        PrinterPresenter(PrinterInteractor(GetPrinterUseCase(printers), SavePrinterUseCase(printers))).attachView(view)

        // Before any choice, the state's printer field reads "No printer", and the bonded device
        // is listed with its name and address.
        assertEquals("No printer", view.states.last().printer!!.printer)
        assertEquals(listOf("SRP-Q300" to "00:11:22:33:44:55"), view.states.last().btResults.map { it.btName to it.btAddress })

        // A request with an empty address comes first, then one with the device's address and name
        // and a 56-character line width; the stored printer must match the second request.
        view.actions.onNext(PrinterActionRequest("Bixolon v3.0.0", ""))
        view.actions.onNext(PrinterActionRequest("Bixolon v3.0.0", "00:11:22:33:44:55", "SRP-Q300", 56))

        val stored = printers.getPrinter().blockingFirst()
        assertEquals(listOf("Bixolon v3.0.0", "00:11:22:33:44:55", "SRP-Q300"), listOf(stored.printer, stored.address, stored.logicalName))
        assertEquals(56, stored.maxCharacters)
        // The last rendered state also reports the newly stored printer kind.
        assertEquals("Bixolon v3.0.0", view.states.last().printer!!.printer)
    }
}
