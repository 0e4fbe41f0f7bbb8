/*
 * Mutable line item for one grade on an order. Its weight, price details and subtotal are held as
 * preformatted strings that default to empty.
 */
package com.torranix.wastelogicsprinterapp.data.entities

class Grade(
    var id: Long = 0L
) {
    var gradeName: String = ""
    var priceDescription: String = ""
    var orderId: Long = 0L
    var formattedWeight = ""
    var priceEntityDetails = ""
    var gradeSubTotalAmount: String = ""

    override fun toString(): String {
        return "Grade(id=$id, gradeName='$gradeName', priceDescription='$priceDescription', orderId=$orderId, formattedWeight='$formattedWeight', priceEntityDetails='$priceEntityDetails', gradeSubTotalAmount='$gradeSubTotalAmount')"
    }
}
