/*
 * Converts AIC compliance data between its ObjectBox entity and domain object, keyed by order id,
 * with grades read through AicComplianceGradeMapper.
 */
package app.mapper

import com.torranix.wastelogicsprinterapp.data.entities.AicComplianceData
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.AicComplianceDataEntity

class AicComplianceDataMapper(
    private val gradeMapper: AicComplianceGradeMapper
) {

    fun toAicComplianceData(entity: AicComplianceDataEntity) = AicComplianceData(
        entity.orderId, entity.vehicleCleaned, entity.tasccSchemeId, entity.trailerNumber,
        gradeMapper.toGrades(entity.grades)
    )

    fun toEntity(data: AicComplianceData) = AicComplianceDataEntity(orderId = data.orderId).apply {
        // Nulls become empty strings; grades are not copied into the entity, so they need storing
        // on their own.
        vehicleCleaned = data.vehicleCleaned ?: ""
        tasccSchemeId = data.tasccSchemeId ?: ""
        trailerNumber = data.trailerNumber ?: ""
    }

    fun toEntities(data: Collection<AicComplianceData>): List<AicComplianceDataEntity> = data.map { toEntity(it) }
}
