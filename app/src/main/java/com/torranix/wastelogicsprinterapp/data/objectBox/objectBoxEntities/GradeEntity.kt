/*
 * ObjectBox entity for one priced grade line of an order, with display-ready weight, price detail
 * and subtotal strings, linked back to its OrderEntity through the order ToOne.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities

import io.objectbox.annotation.Entity
import io.objectbox.relation.ToOne

@Entity()
class GradeEntity(
    var id: Long = 0,
) {
    @JvmField @Transient var __boxStore: io.objectbox.BoxStore? = null

    var gradeName: String = ""
    var priceDescription: String = ""

    /**
     * Matches ObjectBox's default target ID name for the order relation below, so it stores the
     * linked order's ID.
     */
    var orderId: Long = 0
    @JvmField var order: ToOne<OrderEntity> = ToOne(this, GradeEntityInfo.orderRelation)

    /**
     * These three are nullable but start empty, so readers must handle both null and empty values.
     */
    var formattedWeight: String? = ""
    var priceEntityDetails: String? = ""
    var gradeSubTotalAmount: String? = ""

    override fun toString(): String {
        return "GradeEntity(id=$id, gradeName='$gradeName', priceDescription='$priceDescription', " +
                "orderId=$orderId, formattedWeight=$formattedWeight, priceEntityDetails=$priceEntityDetails, " +
                "gradeSubTotalAmount=$gradeSubTotalAmount, order=$order)"
    }


}
