/*
 * Holds one order's display and print fields as mutable properties with empty or zero defaults. It
 * wraps an Order object that can be passed at construction. The companion's compare ranks two
 * items by a field and direction, both named by string constants, for use when sorting item lists.
 */
package app.orders2

import com.torranix.wastelogicsprinterapp.data.entities.Order
import tickets.TicketId

class OrderItem() {
    var order: Order = Order()

    var date: Long = 0L
    var companyName: String = ""
    var driverName: String = ""
    var updatedAt: Long = 0
    var notes: String = ""

    var deliveryAddress: String = ""
    var vehicleRegistration: String = ""
    var dropOffAddress: String = ""
    var pickupAddress: String = ""

    var contactPerson = ""
    var contactPhone = ""
    var printed: Boolean = false
    var synced: Boolean = false
    var time: Long = 0L
    var signature: String = ""

    var id: Long = 0L
    var serviceId: Long = 0L
    var service: String = ""
    var supplierName: String = ""
    var comparator: String = ""
    var subName: String = ""
    var subcontractor: Boolean = false
    var printable: Boolean = false
    var searchTerm: String = ""
    /**
     * Built anew from id on each read, so it follows any later change to id.
     */
    val ticketId: TicketId get() = TicketId(id)

    /**
     * Only order is set here; every other field keeps its default.
     */
    constructor(order: Order) : this() {
        this.order = order
    }

    companion object ItemComparator {

        /**
         * Always returns -1, 0 or 1. sortParameter picks company name, vehicle registration or
         * time, and any other value, including an empty one, falls back to id.
         */
        fun compare(o1: OrderItem, o2: OrderItem, sortParameter: String, sortOrder: String): Int {
            // Every descending case returns, so the ascending when below runs for any sortOrder
            // other than exactly "SORT_DESCENDING".
            if (sortOrder == "SORT_DESCENDING") {
                when (sortParameter) {
                    "SORT_BY_COMPANY_NAME" -> return if (o1.companyName.compareTo(o2.companyName) < 0) {
                        // String compareTo is case-sensitive by character code, so "Zeta" ranks
                        // below "alpha". In descending order, "Alpha" against "Beta" yields 1,
                        // which puts "Beta" first.
                        1
                    } else if (o1.companyName.compareTo(o2.companyName) > 0) {
                        -1
                    } else {
                        0
                    }
                    "SORT_BY_VEHICLE_REGISTRATION" -> return if (o1.vehicleRegistration.compareTo(o2.vehicleRegistration) < 0) {
                        1
                    } else if (o1.vehicleRegistration.compareTo(o2.vehicleRegistration) > 0) {
                        -1
                    } else {
                        0
                    }
                    "SORT_BY_TIME" -> return if (o1.time < o2.time) {
                        // Times compare as Long values, e.g. descending with times 5 and 9 yields
                        // 1, so the item with time 9 comes first.
                        1
                    } else if (o1.time > o2.time) {
                        -1
                    } else {
                        0
                    }
                    else -> return if (o1.id < o2.id) {
                        // Fallback for any unlisted sortParameter: higher ids come first.
                        1
                    } else if (o1.id > o2.id) {
                        -1
                    } else {
                        0
                    }
                }
            }
            // Same field choices with the signs flipped, so smaller values come first.
            when (sortParameter) {
                "SORT_BY_COMPANY_NAME" -> return if (o1.companyName.compareTo(o2.companyName) < 0) {
                    -1
                } else if (o1.companyName.compareTo(o2.companyName) > 0) {
                    1
                } else {
                    0
                }
                "SORT_BY_VEHICLE_REGISTRATION" -> return if (o1.vehicleRegistration.compareTo(o2.vehicleRegistration) < 0) {
                    -1
                } else if (o1.vehicleRegistration.compareTo(o2.vehicleRegistration) > 0) {
                    1
                } else {
                    0
                }
                "SORT_BY_TIME" -> return if (o1.time < o2.time) {
                    -1
                } else if (o1.time > o2.time) {
                    1
                } else {
                    0
                }
                else -> return if (o1.id < o2.id) {
                    -1
                } else if (o1.id > o2.id) {
                    // Ascending fallback by id, e.g. ids 3 and 7 give -1, so id 3 comes first.
                    1
                } else {
                    0
                }
            }
        }
    }
}
