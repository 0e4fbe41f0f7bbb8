/*
 * Gson-mapped export shipping details for one order. The container, seal number and weights are
 * all kept as nullable strings rather than numbers.
 */
package com.torranix.wastelogicsprinterapp.data.entities

import com.google.gson.annotations.SerializedName

class ExportDetails(
    @SerializedName("orderId")
    val orderId: Long,

    @SerializedName("container")
    var container: String?,

    @SerializedName("sealNumber")
    var sealNumber: String?,

    @SerializedName("boxWeight")
    var boxWeight: String?,

    @SerializedName("verifiedGrossMass")
    var verifiedGrossMass: String?
) {

    override fun toString(): String {
        return "ExportDetails(orderId=$orderId, container=$container, sealNumber=$sealNumber, boxWeight=$boxWeight, verifiedGrossMass=$verifiedGrossMass)"
    }

    /**
     * Returns true if any of the four text fields is non-null and non-empty. The orderId is not
     * checked, so a record holding only an id returns false.
     */
    fun hasDetailsFilledIn(): Boolean =
        boxWeight.isNullOrEmpty().not()
                || verifiedGrossMass.isNullOrEmpty().not()
                || sealNumber.isNullOrEmpty().not()
                || container.isNullOrEmpty().not()
}
