/*
 * Gson-mapped grade entry within an order's compliance record. Every field is nullable, so JSON
 * keys that are absent leave nulls instead of failing.
 */
package com.torranix.wastelogicsprinterapp.data.entities

import com.google.gson.annotations.SerializedName

class AicComplianceGrade(
    @SerializedName("id")
    var id: Long?,

    @SerializedName("name")
    var name: String?,

    @SerializedName("femasProhibited")
    var femasProhibited: String?,

    @SerializedName("orderId")
    var orderId: Long?
) {
    override fun toString(): String {
        return "AicComplianceGrade(id=$id, orderId='$orderId name=$name, femasProhibited=$femasProhibited)"
    }
}
