package printpaths

import android.graphics.Bitmap
import android.graphics.Color
import app.util2.toPngBytes
import com.torranix.wastelogicsprinterapp.data.entities.CompanyInfo
import com.torranix.wastelogicsprinterapp.data.entities.Order
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import printing.ConvertTicketIntoPrintDataUseCase
import resources.ResourceHelper

/** The Star path's print data: each copy of the ticket in Star line mode, its text in UTF-8. */
@RunWith(RobolectricTestRunner::class)
class StarPrintPathTest {
    private fun white() = Bitmap.createBitmap(576, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }

    @Test
    fun everyCopyOfTheTicketIsInThePrintData() {
        val ticket = Ticket(1, Order(4711).apply {
            date = "18/12/2026"
            companyInfo = CompanyInfo(3).apply { name = "Acme Recycling Müller"; signature = white().toPngBytes() }
        }, "Jo Driver").apply { signature = white() }
        val useCase = ConvertTicketIntoPrintDataUseCase(ResourceHelper(RuntimeEnvironment.getApplication()))

        val data = String(useCase.execute(ConvertTicketIntoPrintDataUseCase.TicketPrintParams(ticket, 2)).blockingFirst(), Charsets.UTF_8)

        assertEquals(3, data.split("Acme Recycling Müller\n").size)
        assertEquals(3, data.split("ID:4711" + " ".repeat(48 - 7 - 15) + "Date:18/12/2026\n").size)
    }
}
