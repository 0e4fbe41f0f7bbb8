/*
 * ObjectBox entity recording one compliance issue with a comment and an item count, tied to its
 * OrderEntity through the order ToOne.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities

import io.objectbox.annotation.Entity
import io.objectbox.relation.ToOne

@Entity()
class ComplianceIssueEntity(
    var id: Long = 0,
) {
    @JvmField @Transient var __boxStore: io.objectbox.BoxStore? = null

    var issue: String = ""
    var comment: String = ""
    var numberOfItems: Int = 0

    /**
     * Matches ObjectBox's default target ID name for the order relation below, so it holds the
     * linked order's ID, and changing it repoints that relation.
     */
    var orderId: Long = 0
    @JvmField var order: ToOne<OrderEntity> = ToOne(this, ComplianceIssueEntityInfo.orderRelation)

    override fun toString(): String {
        return "ComplianceIssueEntity(id=$id, issue='$issue', comment='$comment', " +
                "numberOfItems=$numberOfItems, orderId=$orderId, order=$order)"
    }
}
