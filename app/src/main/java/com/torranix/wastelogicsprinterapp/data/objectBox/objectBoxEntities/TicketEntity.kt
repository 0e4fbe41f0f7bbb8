package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
class TicketEntity(
    @Id var id: Long = 0
) {
    var orderId: Long = 0
    var signature: ByteArray? = null
    var printName: String = ""
    var pdfFile: String = ""
    var signatureFile: String = ""
    var signatureChanged: Boolean = false

    // Initialized by ObjectBox
    lateinit var order: ToOne<OrderEntity>
}
