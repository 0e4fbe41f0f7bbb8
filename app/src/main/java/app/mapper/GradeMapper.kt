/*
 * Converts order grades between entity and domain form, singly or as lists, each linked to its
 * order by orderId.
 */
package app.mapper

import com.torranix.wastelogicsprinterapp.data.entities.Grade
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.GradeEntity

class GradeMapper {

    fun toGrade(entity: GradeEntity) = Grade(id = entity.id).apply {
        gradeName = entity.gradeName
        priceDescription = entity.priceDescription
        orderId = entity.orderId
        // On reading, null weight, price details and subtotal become empty strings; name, price
        // description and orderId are copied as stored.
        formattedWeight = entity.formattedWeight ?: ""
        priceEntityDetails = entity.priceEntityDetails ?: ""
        gradeSubTotalAmount = entity.gradeSubTotalAmount ?: ""
    }

    // The stored id is ObjectBox's own: a grade is written as new, linked to its order by orderId
    fun toEntity(grade: Grade) = GradeEntity().apply {
        gradeName = grade.gradeName
        priceDescription = grade.priceDescription
        orderId = grade.orderId
        // Writing applies no defaults: these values are stored exactly as the domain grade holds
        // them.
        formattedWeight = grade.formattedWeight
        priceEntityDetails = grade.priceEntityDetails
        gradeSubTotalAmount = grade.gradeSubTotalAmount
    }

    fun toEntities(grades: Collection<Grade>): List<GradeEntity> = grades.map { toEntity(it) }

    fun toGrades(entities: Collection<GradeEntity>): List<Grade> = entities.map { toGrade(it) }
}
