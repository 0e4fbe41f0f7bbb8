/*
 * Gson-mapped compliance record for one order, holding free-text answers and the order's list of
 * grade entries.
 */
package com.torranix.wastelogicsprinterapp.data.entities

import com.google.gson.annotations.SerializedName

class AicComplianceData(
    @SerializedName("orderId")
    val orderId: Long,

    @SerializedName("vehicleCleaned")
    var vehicleCleaned: String?,

    @SerializedName("tasccSchemeId")
    var tasccSchemeId: String?,

    @SerializedName("trailerNumber")
    var trailerNumber: String?,

    @SerializedName("grades")
    var aicComplianceGrade: List<AicComplianceGrade> = mutableListOf()
) {
    /**
     * Returns true when either the scheme id or the trailer number is non-null and non-empty. The
     * vehicleCleaned answer and the grade list are ignored, so an order with only those set
     * returns false.
     */
    fun hasAtLeastOneInformation(): Boolean {
        return tasccSchemeId.isNullOrEmpty().not() ||
                trailerNumber.isNullOrEmpty().not()
    }

    override fun toString(): String {
        return "AicComplianceData(orderId=$orderId, vehicleCleaned=$vehicleCleaned, tasccSchemeId=$tasccSchemeId, trailerNumber=$trailerNumber, aicComplianceGrade=$aicComplianceGrade)"
    }
}
