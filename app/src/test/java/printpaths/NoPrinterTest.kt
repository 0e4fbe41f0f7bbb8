/*
 * Calls the print dispatch directly with an empty Printer and reads its first emitted result
 * synchronously.
 */
package printpaths

import app.orders.PrinterDispatch
import com.torranix.wastelogicsprinterapp.data.entities.Order
import com.torranix.wastelogicsprinterapp.data.entities.Printer
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import com.torranix.wastelogicsprinterapp.mainComponent.MainActivity
import database.ObjectBoxTestRunner
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import ticket.print.TicketResult

/** With no printer chosen, the main interactor's print dispatch answers "No printer selected" and prints nothing. */
@RunWith(ObjectBoxTestRunner::class)
class NoPrinterTest {
    @Test
    fun noPrinterChosenSaysSo() {
        // The interactor comes from a fully set-up MainActivity, so dispatch runs with the
        // interactor the app itself builds.
        val interactor = Robolectric.buildActivity(MainActivity::class.java).setup().get().presenter.interactor
        val ticket = Ticket(1, Order(1001))
        // blockingFirst waits for the first emission, and the cast fails the test if that item is
        // not a TicketResult.
        val result = Observable.wrap(PrinterDispatch(ticket, 1, interactor).invoke(Printer())).blockingFirst() as TicketResult
        assertFalse(result.success)
        assertEquals("No printer selected", result.error)
    }
}
