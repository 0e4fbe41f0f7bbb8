package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities

import io.objectbox.annotation.Entity
import io.objectbox.relation.ToOne

@Entity()
class ComplianceIssueEntity(
    var id: Long = 0,
) {
    var issue: String = ""
    var comment: String = ""
    var numberOfItems: Int = 0

    var orderId: Long = 0
    lateinit var order: ToOne<OrderEntity>

    override fun toString(): String {
        return "ComplianceIssueEntity(id=$id, issue='$issue', comment='$comment', " +
                "numberOfItems=$numberOfItems, orderId=$orderId, order=$order)"
    }
}
