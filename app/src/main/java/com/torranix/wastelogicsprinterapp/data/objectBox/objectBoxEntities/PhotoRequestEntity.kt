/*
 * Persists an order number and file path as one ObjectBox row; only id can be reassigned.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class PhotoRequestEntity(
    @Id var id: Long = 0,
    val orderId: Long = 0,
    val path: String = "",
)
