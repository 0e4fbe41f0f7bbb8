/*
 * Shows OrderItem rows in a RecyclerView and reports taps on them. setOrders replaces the whole
 * backing list and redraws every row. Each bound row, when clicked, sends a new TicketId built
 * from its item's ticket id on the shared PublishSubject, so subscribers learn which order was
 * picked.
 */
package app.orders4

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.subjects.PublishSubject
import app.orders2.OrderItem
import tickets.TicketId

class OrderAdapter(private val inflater: LayoutInflater, private val orderSelectedSubject: PublishSubject<TicketId>) : RecyclerView.Adapter<OrderViewHolder>() {
    private val orders = ArrayList<OrderItem>()

    private fun selectOrder(i: Int, o: Any) {
        orderSelectedSubject.onNext(TicketId(orders[i].ticketId.id))
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): OrderViewHolder {
        return OrderViewHolder.create(inflater, parent)
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: OrderViewHolder, i: Int) {
        holder.bind(orders[i])
        // The click handler keeps the position i from bind time, and selectOrder reads orders[i]
        // only when a click arrives.
        RxView.clicks(holder.itemView).subscribe { o -> selectOrder(i, o) }
    }

    fun setOrders(newOrders: List<OrderItem>) {
        orders.clear()
        orders.addAll(newOrders)
        notifyDataSetChanged()
    }
}
