/*
 * Converts compliance issues between entity and domain form, singly or as lists.
 */
package app.mapper

import com.torranix.wastelogicsprinterapp.data.entities.ComplianceIssue
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.ComplianceIssueEntity

class ComplianceIssueMapper {

    /**
     * Reading carries the ObjectBox id into the domain issue, with issue, comment, count and order
     * id as stored.
     */
    fun toComplianceIssue(entity: ComplianceIssueEntity) = ComplianceIssue(id = entity.id).apply {
        issue = entity.issue
        comment = entity.comment
        numberOfItems = entity.numberOfItems
        orderId = entity.orderId
    }

    // The stored id is ObjectBox's own: an issue is written as new, linked to its order by orderId
    fun toEntity(complianceIssue: ComplianceIssue) = ComplianceIssueEntity().apply {
        // Nulls become empty text and a count of 0; orderId is copied unchanged.
        issue = complianceIssue.issue ?: ""
        comment = complianceIssue.comment ?: ""
        numberOfItems = complianceIssue.numberOfItems ?: 0
        orderId = complianceIssue.orderId
    }

    fun toEntities(issues: Collection<ComplianceIssue>): List<ComplianceIssueEntity> = issues.map { toEntity(it) }

    fun toComplianceIssues(entities: Collection<ComplianceIssueEntity>): List<ComplianceIssue> =
        entities.map { toComplianceIssue(it) }
}
