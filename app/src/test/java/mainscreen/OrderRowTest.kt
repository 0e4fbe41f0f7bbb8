/*
 * Binds one OrderItem through OrderAdapter into a row created under a plain FrameLayout, then
 * clicks the row. It checks the company name shown, the hidden printed layout and the id sent to
 * the selection subject.
 */
package mainscreen

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.orders2.OrderItem
import app.orders4.OrderAdapter
import com.torranix.wastelogicsprinterapp.R
import com.torranix.wastelogicsprinterapp.data.entities.Order
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tickets.TicketId

@RunWith(RobolectricTestRunner::class)
class OrderRowTest {
    @Test
    fun aRowShowsItsOrderAndATapAsksForItsTicket() {
        val context = RuntimeEnvironment.getApplication()
        val selected = PublishSubject.create<TicketId>()
        // The observer records only the id of each TicketId emitted, so the tap must publish 7,
        // the item's id, not its orderId of 70.
        val taps = selected.map { it.id }.test()
        val adapter = OrderAdapter(LayoutInflater.from(context), selected)
        adapter.setOrders(listOf(OrderItem(Order(7).apply { orderId = 70 }).apply { id = 7; companyName = "Acme Metals" }))

        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        holder.itemView.performClick()

        assertEquals("Acme Metals", holder.itemView.findViewById<TextView>(R.id.companyNameView).text.toString())
        assertEquals(View.VISIBLE, holder.itemView.findViewById<TextView>(R.id.companyNameView).visibility)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.printedLayout).visibility)
        taps.assertValues(7L)
    }
}
