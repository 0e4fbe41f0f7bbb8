/*
 * PhotoRequest is a read-only pairing of an order id with a photo file path.
 */
package com.torranix.wastelogicsprinterapp.data.entities

class PhotoRequest(
    val id: Long = 0,
    val orderId: Long = 0,
    val path: String = ""
) {
    override fun toString(): String {
        return "PhotoRequest(id=$id, orderId=$orderId, path='$path')"
    }
}
