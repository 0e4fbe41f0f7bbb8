/*
 * Mutable snapshot of the order screen; the copy constructor lets the reducer return a fresh
 * object that carries over every field.
 */
package app.orders3

import app.orders2.OrderItem

class OrdersViewState() {
    var loading = false
    var error = ""
    var data:List<OrderItem> = ArrayList()
    var selectedOrderId=0L
    /**
     * Shallow copy: the data list reference is shared, not duplicated.
     */
    constructor(previousState :OrdersViewState):this() {
        loading = previousState.loading
        error = previousState.error
        data = previousState.data;
        selectedOrderId = previousState.selectedOrderId
    }

    override fun toString(): String {
        return "OrdersViewState(loading=$loading, error='$error', data=$data, selectedOrderId=$selectedOrderId)"
    }
}
