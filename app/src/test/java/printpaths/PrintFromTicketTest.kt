package printpaths

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.torranix.wastelogicsprinterapp.R
import com.torranix.wastelogicsprinterapp.customViews.DoodleView
import com.torranix.wastelogicsprinterapp.mainComponent.MainActivity
import database.ObjectBoxTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.printer.StandInBluetoothSocket
import standin.printer.StandInPrinter
import standin.server.CompanyServer
import standin.star.StarStandInPrinter
import start.SignedIn
import start.SignedIn.all
import start.SignedIn.idle
import java.io.File
import java.time.LocalDate

/**
 * From the app's start: sign in choosing a printer kind and a paired printer, tap order 1001's row, sign its ticket,
 * set two copies and tap print (or print and upload) on the ticket screen; the stand-in printer gets the ticket.
 */
@RunWith(ObjectBoxTestRunner::class)
@Config(shadows = [StandInBluetoothSocket::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrintFromTicketTest {
    /**
     * Started at construction, so every test gets a fresh server seeded from the same file; stop()
     * ends it.
     */
    private val server = CompanyServer(File("../stubs/server/seed.json")).start()
    private val printer = StandInPrinter("SRP-Q300")
    private val analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
    /**
     * The ID line is padded to the 56-column width: 7 characters of "ID:1001", 15 of "Date:" plus
     * the 10-character ISO date, and 56 − 7 − 15 = 34 spaces between them.
     */
    private val id = "ID:1001" + " ".repeat(56 - 7 - 15) + "Date:" + LocalDate.now()

    // Each test pairs a printer of its own: the printer SDK keeps the ports it opened across the tests of this class.
    private val address = "00:11:22:33:44:%02X".format(++tests)

    @After
    fun stop() {
        server.stop()
        printer.close()
    }

    private fun openTicket(kind: String, port: Int = printer.port): Pair<MainActivity, View> {
        server.order(1001)!!.addProperty("updated", true) // the ticket's print button shows once the order was uploaded
        System.setProperty("server.url", server.url)
        StandInBluetoothSocket.port = port
        val main = Robolectric.buildActivity(MainActivity::class.java, SignedIn.signIn(kind, address)).setup().get()
        val content = main.findViewById<ViewGroup>(android.R.id.content)
        // Returns null until a row whose company name reads Green Metals has been laid out in any
        // RecyclerView under the content view.
        fun row() = content.all(RecyclerView::class.java).flatMap { list -> (0 until list.childCount).map(list::getChildAt) }
            .firstOrNull { it.findViewById<TextView>(R.id.companyNameView).text == "Green Metals" }
        idle { row() != null }
        row()!!.performClick()
        val ticket = main.findViewById<View>(R.id.ticketContainer)
        idle { ticket.findViewById<TextView>(R.id.orderIdText)?.text?.isNotEmpty() == true }
        assertEquals("1001", ticket.findViewById<TextView>(R.id.orderIdText).text.toString())
        ticket.findViewById<Button>(R.id.increaseCopiesButton).performClick()
        // Waits for the counter to read 2 before signing, so two copies are printed.
        idle { ticket.findViewById<TextView>(R.id.copiesText).text.endsWith("2") }
        val pad = ticket.findViewById<View>(R.id.signatureView)
        val doodle = pad.findViewById<DoodleView>(R.id.doodleView)
        // A horizontal stroke from x 20 to 280 at y 40 gives the pad something to save; the
        // printed raster is checked for it below.
        listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_UP to 280f)
            .forEach { (action, x) -> doodle.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 40f, 0)) }
        pad.findViewById<TextView>(R.id.signatureTextInput).text = "Jo Driver"
        return main to ticket
    }

    /**
     * Asserts the button is shown and enabled first, so a hidden or disabled button fails the test
     * here.
     */
    private fun View.tap(id: Int) = findViewById<Button>(id).let {
        assertTrue(it.visibility == View.VISIBLE && it.isEnabled)
        it.performClick()
    }

    private fun received(bytes: () -> ByteArray, copies: String): String {
        var sent = ""
        // split gives 3 parts exactly when copies occurs twice, one per printed copy. idle gives
        // up quietly after 100 rounds, so callers assert on the returned text again.
        idle { String(bytes(), Charsets.ISO_8859_1).also { sent = it }.split(copies).size == 3 }
        return sent
    }

    @Test
    fun twoCopiesPrintFromTheTicketScreen() {
        val (main, ticket) = openTicket("Bixolon v3.0.0")
        val events = analytics.events.size
        ticket.tap(R.id.completeButton)

        val text = received(printer::getReceived, id)
        assertEquals(3, text.split(id).size)
        assertEquals(3, text.split("North Yard Ltd\n").size)
        assertEquals(3, text.split(" ".repeat(56 - 8) + "4,300 kg\n").size)
        assertEquals(3, text.split("Print name: Jo Driver\n").size)
        // Two cut sequences, one per copy.
        assertEquals(2, text.split("\u001dVA").size - 1)
        // the drawn stroke prints black on white: a few dots set, most not
        val signature = text.substringAfter("\u001dv0\u0000\u0040\u0000").substring(2, 2 + 64 * 100)
        // At least one and at most a tenth (640) of those bytes are fully black.
        assertTrue(signature.count { it == '\u00ff' } in 1..signature.length / 10)
        // idle returns without failing, so the assert that follows is what checks that the ticket
        // screen closed.
        idle { main.supportFragmentManager.findFragmentByTag("TicketFragment") == null }
        assertEquals(null, main.supportFragmentManager.findFragmentByTag("TicketFragment"))
        assertEquals(main.getString(R.string.ticket_printed), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, main.findViewById<View>(R.id.statusPanel).visibility) // the panel is for errors
        assertEquals(listOf("print_ticket"), analytics.events.drop(events))
        assertEquals(true, analytics.parameters.last().getBoolean("printed"))
    }

    @Test
    fun unreachablePrinterShowsTheConnectError() {
        val (main, ticket) = openTicket("Bixolon v3.0.0")
        printer.close()
        val events = analytics.events.size
        ticket.tap(R.id.completeButton)
        val status = main.findViewById<TextView>(R.id.statusText)
        idle { status.text.isNotEmpty() }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.statusPanel).visibility)
        assertEquals(main.getString(R.string.error_connecting_to_printer_s, "1010"), status.text.toString())
        assertEquals(listOf("print_ticket"), analytics.events.drop(events))
        assertEquals(false, analytics.parameters.last().getBoolean("printed"))
    }

    @Test
    fun printAndUploadPrintsThenLeavesTheTicketOnTheServer() {
        val (main, ticket) = openTicket("Bixolon v3.0.0")
        // Resetting the flag lets the wait below see the upload set it back to true.
        server.order(1001)!!.addProperty("updated", false)
        val events = analytics.events.size
        ticket.tap(R.id.acceptButton)
        assertEquals(3, received(printer::getReceived, id).split(id).size)
        idle { server.order(1001)!!["updated"].asBoolean && analytics.events.size > events }
        assertTrue(server.order(1001)!!["updated"].asBoolean)
        assertEquals("Jo Driver", server.order(1001)!!["printName"].asString)
        assertEquals(2, server.files.size) // the ticket and its signature
        assertEquals(main.getString(R.string.ticket_uploaded), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("print_upload_ticket"), analytics.events.drop(events))
        assertTrue(analytics.parameters.last().let { it.getBoolean("printed_success") && it.getBoolean("uploaded_success") })
    }

    @Test
    fun bixolon219PrintsFromTheTicketScreen() {
        val (_, ticket) = openTicket("Bixolon v2.1.9")
        ticket.tap(R.id.completeButton)
        // This kind prints 48 columns, so the padding is 48 − 7 − 15 = 26 spaces.
        val id = "ID:1001" + " ".repeat(48 - 7 - 15) + "Date:" + LocalDate.now()
        val text = received(printer::getReceived, id)
        assertEquals(3, text.split(id).size)
        assertEquals(3, text.split("Print name: Jo Driver\n").size)
    }

    @Test
    fun starPrintsFromTheTicketScreen() = StarStandInPrinter().use { star ->
        server.companies[0].asJsonObject.addProperty("name", "North Yard Müller")
        val (_, ticket) = openTicket("Star Micronics", star.port)
        SignedIn.pairPrinter("00:11:62:00:00:01", "Star Micronics") // a paired Star printer, as StarIO looks for one
        ticket.tap(R.id.completeButton)
        val id = "ID:1001" + " ".repeat(48 - 7 - 15) + "Date:" + LocalDate.now()
        assertEquals(3, received(star::received, id).split(id).size)
        assertEquals(3, String(star.received(), Charsets.UTF_8).split("North Yard Müller\n").size)
    }

    companion object {
        /**
         * Shared by all instances. JUnit makes a new instance per test, so each construction bumps
         * the counter and the address's last byte runs 01, 02, 03 and so on.
         */
        private var tests = 0
    }
}
