/*
 * Mutable holder for a company's contact details, registration numbers, declaration texts, logo
 * and ticket footer. Every string defaults to empty, so only the print name and signature need
 * null checks.
 */
package com.torranix.wastelogicsprinterapp.data.entities

class CompanyInfo(id: Long = 0L) {

    /**
     * The constructor parameter only seeds this mutable property, which is 0 when no id is passed.
     */
    var id = id
    var customerId: Long = 0L
    var name: String = ""
    var address: String = ""
    var tel: String = ""
    var email: String = ""
    var url: String = ""
    var vatRegistration = ""
    var companyRegistration = ""
    var producerHereby: String = ""
    var customerHereby: String = ""
    var companyLogo: String = ""
    var weighbridgeTicketFooter: String = ""
    var printName: String? = null
    var signature: ByteArray? = null

    /**
     * Shows the signature's byte count rather than its bytes, and null when no signature is set.
     */
    override fun toString(): String {
        return "CompanyInfo(id=$id, customerId=$customerId, name='$name', address='$address', tel='$tel', email='$email', url='$url', vatRegistration='$vatRegistration', companyRegistration='$companyRegistration', producerHereby='$producerHereby', customerHereby='$customerHereby', companyLogo='$companyLogo', printName=$printName, signature=${signature?.size})"
    }
}
