/*
 * Stores one photo record in ObjectBox, tied to an order only by the plain orderId number, with an
 * upload flag.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class PhotoEntity(
    @Id var id: Long = 0
) {
    var orderId: Long = 0
    var path: String = ""
    var timestamp: String = ""
    var photoId: Long = 0
    var shouldUpload: Boolean = false
}
