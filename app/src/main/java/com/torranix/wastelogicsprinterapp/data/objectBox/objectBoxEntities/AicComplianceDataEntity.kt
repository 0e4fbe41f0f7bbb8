/*
 * ObjectBox entity holding compliance details for one order, linked to many
 * AicComplianceGradeEntity rows through the grades ToMany; text fields default to empty strings.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities

import io.objectbox.annotation.Entity
import io.objectbox.relation.ToMany

@Entity()
class AicComplianceDataEntity(
    var orderId: Long = 0) {
    /**
     * Holds the BoxStore that ObjectBox attaches so the grades relation can load its targets
     * lazily from that store.
     */
    @JvmField @Transient var __boxStore: io.objectbox.BoxStore? = null

    @JvmField var grades: ToMany<AicComplianceGradeEntity> = ToMany(this, AicComplianceDataEntityInfo.gradesRelation)

    var vehicleCleaned: String = ""
    var tasccSchemeId: String = ""
    var trailerNumber: String = ""

    override fun toString(): String {
        return "AicComplianceDataEntity(orderId=$orderId, vehicleCleaned=$vehicleCleaned, tasccSchemeId='$tasccSchemeId', trailerNumber='$trailerNumber', grades='${grades}')"
    }
}
