/*
 * Stores a ticket's signature bytes, file names and printed name in ObjectBox, tied to an
 * OrderEntity both through a ToOne relation and through a raw orderId.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
class TicketEntity(
    @Id var id: Long = 0
) {
    @JvmField @Transient var __boxStore: io.objectbox.BoxStore? = null

    /**
     * orderId is stored apart from the order relation below, so the two match only when both are
     * set.
     */
    var orderId: Long = 0
    var signature: ByteArray? = null
    var printName: String = ""
    var pdfFile: String = ""
    var signatureFile: String = ""
    var signatureChanged: Boolean = false

    // Resolved by ObjectBox through __boxStore
    @JvmField var order: ToOne<OrderEntity> = ToOne(this, TicketEntityInfo.orderRelation)
}
