package com.torranix.wastelogicsprinterapp.data.entities

import r5.c_2

class AicComplianceGrade(
    @c_2("id")
    var id: Long?,

    @c_2("name")
    var name: String?,

    @c_2("femasProhibited")
    var femasProhibited: String?,

    @c_2("orderId")
    var orderId: Long?
) {
    override fun toString(): String {
        return "AicComplianceGrade(id=$id, orderId='$orderId name=$name, femasProhibited=$femasProhibited)"
    }
}
