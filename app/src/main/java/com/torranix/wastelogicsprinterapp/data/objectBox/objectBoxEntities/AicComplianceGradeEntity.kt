/*
 * ObjectBox entity for one grade inside an AIC compliance record; mobileId comes through the
 * constructor, while id and orderId are plain fields set afterwards.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities

import io.objectbox.annotation.Entity
import io.objectbox.relation.ToOne

@Entity()
class AicComplianceGradeEntity(
    var mobileId: Long = 0) {
    @JvmField @Transient var __boxStore: io.objectbox.BoxStore? = null

    var id: Long = 0
    var orderId: Long = 0
    var name: String = ""
    var femasProhibited: String = ""

    /**
     * By ObjectBox's default naming, the target's ID is kept in a relation ID property named after
     * this field, not in orderId.
     */
    @JvmField var aicComplianceData: ToOne<AicComplianceDataEntity> = ToOne(this, AicComplianceGradeEntityInfo.aicComplianceDataRelation)

    override fun toString(): String {
        return "AicComplianceGradeEntity(mobileId=$mobileId, id=$id, orderId=$orderId, name='$name', aicComplianceData='$aicComplianceData')"
    }
}
