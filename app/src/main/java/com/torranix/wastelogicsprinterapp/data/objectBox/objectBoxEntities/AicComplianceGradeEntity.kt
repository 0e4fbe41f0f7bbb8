package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities

import io.objectbox.annotation.Entity
import io.objectbox.relation.ToOne

@Entity()
class AicComplianceGradeEntity(
    var mobileId: Long = 0) {
    var id: Long = 0
    var orderId: Long = 0
    var name: String = ""
    var femasProhibited: String = ""

    lateinit var aicComplianceData: ToOne<AicComplianceDataEntity>

    override fun toString(): String {
        return "AicComplianceGradeEntity(mobileId=$mobileId, id=$id, orderId=$orderId, name='$name', aicComplianceData='$aicComplianceData')"
    }
}
