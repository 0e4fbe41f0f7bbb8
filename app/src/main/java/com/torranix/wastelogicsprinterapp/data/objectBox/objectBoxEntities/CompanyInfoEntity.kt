/*
 * ObjectBox entity storing a company's printable details; most text fields default to empty
 * strings, while printName and signature start null and signature holds raw bytes.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities

import io.objectbox.annotation.Entity

@Entity()
class CompanyInfoEntity(
    var id: Long = 0
){
    var customerId: Long = 0
    var name: String = ""
    var address: String = ""
    var tel: String = ""
    var email: String = ""
    var url: String = ""
    var vatRegistration: String = ""
    var companyRegistration: String = ""
    var producerHereby: String = ""
    var customerHereby: String = ""
    var companyLogo: String = ""
    var printName: String? = null
    var signature: ByteArray? = null
    /**
     * Nullable yet starts empty, so null appears only if assigned or read back as null from the
     * store.
     */
    var weighbridgeTicketFooter: String? = ""
}
