/*
 * Converts AIC compliance grades between entity and domain form, singly or as lists kept in the
 * same order.
 */
package app.mapper

import com.torranix.wastelogicsprinterapp.data.entities.AicComplianceGrade
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.AicComplianceGradeEntity

class AicComplianceGradeMapper {

    fun toGrade(entity: AicComplianceGradeEntity) =
        AicComplianceGrade(entity.id, entity.name, entity.femasProhibited, entity.orderId)

    // mobileId is ObjectBox's own id; the server's id is kept in id
    fun toEntity(grade: AicComplianceGrade) = AicComplianceGradeEntity().apply {
        // Missing values get defaults: id and orderId 0, name and femasProhibited empty, so a
        // grade without an orderId is stored with 0.
        id = grade.id ?: 0
        name = grade.name ?: ""
        femasProhibited = grade.femasProhibited ?: ""
        orderId = grade.orderId ?: 0
    }

    fun toEntities(grades: Collection<AicComplianceGrade>): List<AicComplianceGradeEntity> = grades.map { toEntity(it) }

    fun toGrades(entities: Collection<AicComplianceGradeEntity>): List<AicComplianceGrade> = entities.map { toGrade(it) }
}
