package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities

import io.objectbox.annotation.Entity
import io.objectbox.relation.ToOne

@Entity()
class GradeEntity(
    var id: Long = 0,
) {
    var gradeName: String = ""
    var priceDescription: String = ""

    var orderId: Long = 0
    lateinit var order: ToOne<OrderEntity>

    var formattedWeight: String? = ""
    var priceEntityDetails: String? = ""
    var gradeSubTotalAmount: String? = ""

    override fun toString(): String {
        return "GradeEntity(id=$id, gradeName='$gradeName', priceDescription='$priceDescription', " +
                "orderId=$orderId, formattedWeight=$formattedWeight, priceEntityDetails=$priceEntityDetails, " +
                "gradeSubTotalAmount=$gradeSubTotalAmount, order=$order)"
    }


}
