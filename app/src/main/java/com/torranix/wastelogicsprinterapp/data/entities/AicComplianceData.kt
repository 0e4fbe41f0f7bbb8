package com.torranix.wastelogicsprinterapp.data.entities

import r5.c_2

class AicComplianceData(
    @c_2("orderId")
    val orderId: Long,

    @c_2("vehicleCleaned")
    var vehicleCleaned: String?,

    @c_2("tasccSchemeId")
    var tasccSchemeId: String?,

    @c_2("trailerNumber")
    var trailerNumber: String?,

    @c_2("grades")
    var aicComplianceGrade: List<AicComplianceGrade> = mutableListOf()
) {
    fun hasAtLeastOneInformation(): Boolean {
        return tasccSchemeId.isNullOrEmpty().not() ||
                trailerNumber.isNullOrEmpty().not()
    }

    override fun toString(): String {
        return "AicComplianceData(orderId=$orderId, vehicleCleaned=$vehicleCleaned, tasccSchemeId=$tasccSchemeId, trailerNumber=$trailerNumber, aicComplianceGrade=$aicComplianceGrade)"
    }
}
