/*
 * Fills one order row from an OrderItem. bind writes each field's text and hides optional fields
 * whose value is empty. Where a field contains the vehicle registration, bind colours it orange,
 * and for some fields makes it bold; otherwise it resets the field to black and normal. create
 * inflates the row layout that bind searches by view id.
 */
package app.orders4

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torranix.wastelogicsprinterapp.R
import app.di.ViewIds
import app.orders2.OrderItem

class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    // Fields containing vehicleRegistration are highlighted in orange
    fun bind(order: OrderItem) {
        this.order = order
        itemView.findViewById<TextView>(ViewIds.dateView).text = order.date.toString()
        // The date text is lowercased before the search, and an empty registration skips the
        // search so the date stays black.
        if (order.vehicleRegistration.isNotEmpty() && order.date.toString().lowercase().contains(order.vehicleRegistration)) {
            itemView.findViewById<TextView>(ViewIds.dateView).setTextColor(Color.parseColor("#ff9800"))
        } else {
            itemView.findViewById<TextView>(ViewIds.dateView).setTextColor(Color.parseColor("#000000"))
        }
        itemView.findViewById<TextView>(ViewIds.driverNameView).text = order.driverName.toString()
        // The driver name's orange and bold styling depends on whether the ticket id text contains
        // the registration, not on the name.
        if (order.vehicleRegistration.isNotEmpty() && order.ticketId.id.toString().lowercase()
                .contains(order.vehicleRegistration)
        ) {
            itemView.findViewById<TextView>(ViewIds.driverNameView).setTextColor(Color.parseColor("#ff9800"))
            itemView.findViewById<TextView>(ViewIds.driverNameView).setTypeface(null, Typeface.BOLD)
        } else {
            itemView.findViewById<TextView>(ViewIds.driverNameView).setTextColor(Color.parseColor("#000000"))
            itemView.findViewById<TextView>(ViewIds.driverNameView).setTypeface(null, Typeface.NORMAL)
        }
        // GONE rather than INVISIBLE, so the view takes no space when the order id's string form
        // is empty.
        itemView.findViewById<TextView>(ViewIds.orderView).visibility = when (order.order.orderId.toString().isNotEmpty()) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        itemView.findViewById<TextView>(ViewIds.orderView).text = order.order.orderId.toString()
        itemView.findViewById<LinearLayout>(ViewIds.contactPhoneLayout).visibility = when (order.contactPhone.isNotEmpty()) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        itemView.findViewById<TextView>(ViewIds.contactPhoneView).text = order.contactPhone
        if (order.vehicleRegistration.isNotEmpty() && order.contactPhone.lowercase()
                .contains(order.vehicleRegistration)
        ) {
            itemView.findViewById<TextView>(ViewIds.contactPhoneView).setTextColor(Color.parseColor("#ff9800"))
            itemView.findViewById<TextView>(ViewIds.contactPhoneView).setTypeface(null, Typeface.BOLD)
        } else {
            itemView.findViewById<TextView>(ViewIds.contactPhoneView).setTextColor(Color.parseColor("#000000"))
            itemView.findViewById<TextView>(ViewIds.contactPhoneView).setTypeface(null, Typeface.NORMAL)
        }
        // Shown only for names longer than two characters, so "AB" stays hidden while "ABC" is
        // shown.
        itemView.findViewById<TextView>(ViewIds.companyNameView).visibility = when (order.companyName.length > 2) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        itemView.findViewById<TextView>(ViewIds.companyNameView).text = order.companyName
        itemView.findViewById<TextView>(ViewIds.dropOffAddressView).visibility = when (order.dropOffAddress.isNotEmpty()) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        // The text is trimmed for display, while the visibility test above checks the untrimmed
        // value.
        itemView.findViewById<TextView>(ViewIds.dropOffAddressView).text = order.dropOffAddress.trim()
        // The printed and synced markers are whole layouts whose visibility follows the boolean
        // flags.
        itemView.findViewById<LinearLayout>(ViewIds.printedLayout).visibility = when (order.printed) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        itemView.findViewById<TextView>(ViewIds.deliveryAddressView).visibility = when (order.deliveryAddress.isNotEmpty()) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        itemView.findViewById<TextView>(ViewIds.deliveryAddressView).text = order.deliveryAddress
        itemView.findViewById<TextView>(ViewIds.notesView).visibility = when (order.notes.isNotEmpty()) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        itemView.findViewById<TextView>(ViewIds.notesView).text = order.notes
        itemView.findViewById<LinearLayout>(ViewIds.syncedLayout).visibility = when (order.synced) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        // Contact person text is written only for synced orders, and for other orders this call
        // leaves the view's text unchanged.
        if (order.synced == true) {
            itemView.findViewById<TextView>(ViewIds.contactPersonView).text = order.contactPerson
        }
    }

    /**
     * Set on each bind to the item the row currently shows.
     */
    private var order: OrderItem? = null

    companion object Factory {
        /**
         * Inflates view_order with the parent for layout parameters but does not attach it, since
         * RecyclerView adds item views itself.
         */
        fun create(inflater: LayoutInflater, group: ViewGroup): OrderViewHolder {
            return OrderViewHolder(
                inflater.inflate(
                    R.layout.view_order,
                    group,
                    false
                )
            )
        }
    }
}
