/*
 * Mutable record of one compliance issue on an order, with helpers for its optional item count.
 */
package com.torranix.wastelogicsprinterapp.data.entities

class ComplianceIssue(

    var id: Long = 0L

) {

    var issue: String? = ""
    var comment: String? = ""
    var numberOfItems: Int? = 0
    var orderId: Long = 0L

    /**
     * A null count is treated as zero, so null, 0 and negative counts all give false.
     */
    fun hasNumberOfItems(): Boolean = (numberOfItems ?: 0).run { this > 0 }

    /**
     * Counts the characters of the number's text: 123 gives 3, -5 gives 2 and null gives 0.
     */
    fun numberOfDigits(): Int = (numberOfItems?.toString()?.length ?: 0)

    override fun toString(): String {
        return "ComplianceIssue(id=$id, issue='$issue', comment='$comment', numberOfItems='$numberOfItems', orderId=$orderId)"
    }


}
