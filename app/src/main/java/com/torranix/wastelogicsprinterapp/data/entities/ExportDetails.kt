package com.torranix.wastelogicsprinterapp.data.entities

import r5.c_2

class ExportDetails(
    @c_2("orderId")
    val orderId: Long,

    @c_2("container")
    var container: String?,

    @c_2("sealNumber")
    var sealNumber: String?,

    @c_2("boxWeight")
    var boxWeight: String?,

    @c_2("verifiedGrossMass")
    var verifiedGrossMass: String?
) {

    override fun toString(): String {
        return "ExportDetails(orderId=$orderId, container=$container, sealNumber=$sealNumber, boxWeight=$boxWeight, verifiedGrossMass=$verifiedGrossMass)"
    }

    fun hasDetailsFilledIn(): Boolean =
        boxWeight.isNullOrEmpty().not()
                || verifiedGrossMass.isNullOrEmpty().not()
                || sealNumber.isNullOrEmpty().not()
                || container.isNullOrEmpty().not()
}
