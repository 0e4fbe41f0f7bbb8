/*
 * Photo links an image file path and timestamp to an order through orderId, alongside its own id
 * and photoId.
 */
package com.torranix.wastelogicsprinterapp.data.entities

class Photo(var id: Long = 0) {
    var orderId: Long = 0
    var path: String = ""
    var timestamp: String = ""
    var photoId: Long = 0

    override fun toString(): String {
        return "Photo(id=$id, orderId=$orderId, path='$path', timestamp='$timestamp', photoId=$photoId)"
    }
}
