/*
 * Tests CreateSignatureFileUseCase directly: after createAppFolders, a ticket for order 7 whose
 * 60-pixel-wide signature is flagged as changed is written as a file in Tickets_pdf whose name
 * starts with signature_7_.
 */
package ticketscreen

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.util2.createAppFolders
import com.torranix.wastelogicsprinterapp.data.entities.*
import database.ObjectBoxTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import resources.ResourceHelper
import welreren.CreateSignatureFileUseCase
import java.io.File

/** The ticket's signature file, which the upload from the ticket screen (TicketFromMainTest) writes only when changed. */
@RunWith(ObjectBoxTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TicketScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun changedSignatureIsWrittenToTheTicketFolder() {
        // Makes the app's folders, Tickets_pdf among them, before the use case writes into one.
        app.createAppFolders()
        val ticket = Ticket(7, Order(7).apply { driverId = 4 }).apply {
            signature = Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888); signatureChanged = true
        }
        val path = CreateSignatureFileUseCase(ResourceHelper(app), app).execute(ticket).blockingFirst()
        val file = File(path)
        assertEquals("Tickets_pdf", file.parentFile!!.name)
        assertEquals(60, BitmapFactory.decodeFile(path).width)
        assertTrue(file.name.startsWith("signature_7_"))
        // With the changed flag cleared, the same ticket is not written, and the use case emits an
        // empty path.
        assertEquals("", CreateSignatureFileUseCase(ResourceHelper(app), app).execute(ticket.apply { signatureChanged = false }).blockingFirst())
    }
}
