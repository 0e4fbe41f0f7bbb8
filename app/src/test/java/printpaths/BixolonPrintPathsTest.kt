package printpaths

import android.bluetooth.BluetoothAdapter
import android.graphics.Bitmap
import android.graphics.Color
import app.printing.ConnectPrinterUseCase
import app.printing.PrintTicketUseCase
import app.printing2.OpenPrinterTask
import app.printing2.PrintTicketTask
import bixolon.BixolonPrinter
import com.bixolon.mpos.MPosControllerPrinter
import com.torranix.wastelogicsprinterapp.data.entities.CompanyInfo
import com.torranix.wastelogicsprinterapp.data.entities.Order
import com.torranix.wastelogicsprinterapp.data.entities.Printer
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.PrinterRepository
import resources.ResourceHelper
import standin.printer.StandInBluetoothSocket
import standin.printer.StandInPrinter
import ticket.print.TicketPrintRequest

/** Both Bixolon paths, through the app's own use cases, print a ticket on the stand-in printer over Bluetooth. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StandInBluetoothSocket::class])
class BixolonPrintPathsTest {
    private val standIn = StandInPrinter("SRP-Q300")
    private val resources = ResourceHelper(RuntimeEnvironment.getApplication())

    @Before
    fun pointBluetoothAtStandIn() {
        StandInBluetoothSocket.port = standIn.port
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    }

    @After
    fun stop() = standIn.close()

    @Test
    fun v300PrintsTheTicketWithItsSignatureNotNegative() {
        val repository = chosen(Printer("Bixolon v3.0.0", "00:11:22:33:44:55", "SRP-Q300", 56))
        val controller = MPosControllerPrinter()
        val useCase = PrintTicketUseCase(ConnectPrinterUseCase(resources, controller, repository), resources)

        val result = useCase.execute(TicketPrintRequest(ticket(), 1)).blockingFirst()
        controller.closeService(1)

        assertTrue(result.error, result.success)
        val sent = sentWhen("Print name: Jo Driver")
        assertTrue(sent.contains("Acme Recycling\n"))
        assertTrue(sent.contains("ID:4711" + " ".repeat(56 - 7 - 15) + "Date:18/12/2026\n"))
        // a white signature 510 dots wide, 8 rows: 64 bytes a row, no dot set
        assertTrue(sent.contains("\u001d\u0076\u0030\u0000\u0040\u0000\u0008\u0000" + "\u0000".repeat(64 * 8)))
    }

    @Test
    fun v219PrintsTheTicket() {
        val repository = chosen(Printer("Bixolon v2.1.9", "00:11:22:33:44:55", "SRP-Q302", 48))
        val useCase = PrintTicketTask(OpenPrinterTask(resources, BixolonPrinter(RuntimeEnvironment.getApplication()), repository), resources)

        val result = useCase.execute(TicketPrintRequest(ticket(), 1)).blockingFirst()

        assertTrue(result.error, result.success)
        val sent = sentWhen("Print name: Jo Driver")
        assertTrue(sent.contains("ID:4711" + " ".repeat(48 - 7 - 15) + "Date:18/12/2026\n"))
    }

    private fun chosen(printer: Printer) = object : PrinterRepository {
        override fun getPrinter(): Observable<Printer> = Observable.just(printer)
        override fun updatePrinter(printer: Printer): Observable<Boolean> = Observable.just(true)
    }

    private fun ticket() = Ticket(1, Order(4711).apply {
        date = "18/12/2026"
        companyInfo = CompanyInfo(3).apply { name = "Acme Recycling" }
    }, "Jo Driver").apply {
        signature = Bitmap.createBitmap(510, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
    }

    private fun sentWhen(text: String): String {
        val end = System.currentTimeMillis() + 5000
        var sent: String
        do {
            sent = String(standIn.received, Charsets.ISO_8859_1)
        } while (!sent.contains(text) && System.currentTimeMillis() < end && Thread.sleep(50) == Unit)
        return sent
    }
}
