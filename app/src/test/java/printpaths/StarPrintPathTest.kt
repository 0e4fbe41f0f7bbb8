package printpaths

import android.bluetooth.BluetoothAdapter
import android.graphics.Bitmap
import android.graphics.Color
import app.util2.toPngBytes
import com.torranix.wastelogicsprinterapp.data.entities.CompanyInfo
import com.torranix.wastelogicsprinterapp.data.entities.Order
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import printing.ConnectAndPrintUseCase
import printing.ConvertTicketIntoPrintDataUseCase
import printing.PrintUseCase
import printing.PrinterConnectUseCase
import resources.ResourceHelper
import standin.printer.StandInBluetoothSocket
import standin.star.StarStandInPrinter
import ticket.print.TicketPrintRequest

/** The Star path, through the app's own use cases and StarIO over Bluetooth, prints every copy on the stand-in printer. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StandInBluetoothSocket::class])
class StarPrintPathTest {
    private val standIn = StarStandInPrinter()

    @After
    fun stop() = standIn.close()

    private fun white() = Bitmap.createBitmap(576, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }

    @Test
    fun printsEveryCopyOfTheTicket() {
        StandInBluetoothSocket.port = standIn.port
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice("00:11:62:00:00:01")
        shadowOf(device).setName("Star Micronics")
        shadowOf(adapter).setBondedDevices(setOf(device))
        val ticket = Ticket(1, Order(4711).apply {
            date = "18/12/2026"
            companyInfo = CompanyInfo(3).apply { name = "Acme Recycling Müller"; signature = white().toPngBytes() }
        }, "Jo Driver").apply { signature = white() }
        val resources = ResourceHelper(RuntimeEnvironment.getApplication())
        val useCase = ConnectAndPrintUseCase(ConvertTicketIntoPrintDataUseCase(resources), PrinterConnectUseCase(resources), PrintUseCase(), resources)

        val result = useCase.execute(TicketPrintRequest(ticket, 2)).blockingFirst()

        assertTrue(result.error, result.success)
        val sent = String(standIn.received(), Charsets.UTF_8)
        assertEquals(3, sent.split("Acme Recycling Müller\n").size)
        assertEquals(3, sent.split("ID:4711" + " ".repeat(48 - 7 - 15) + "Date:18/12/2026\n").size)
    }
}
