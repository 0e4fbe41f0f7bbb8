/*
 * Holds one printable ticket for an Order, with a mutable signature bitmap and file name strings
 * that stay empty until assigned after construction.
 */
package com.torranix.wastelogicsprinterapp.data.entities

import android.graphics.Bitmap

class Ticket(
    val id: Long,
    val order: Order,
    var printName: String = ""
) {
    var signature: Bitmap? = null
    /**
     * A flag kept separately from signature itself.
     */
    var signatureChanged: Boolean = false
    var pdfFile: String = ""
    var signatureFile: String = ""

    override fun toString(): String {
        return "Ticket(id=$id, order=$order, signature=$signature, printName='$printName', pdfFile='$pdfFile', signatureFile='$signatureFile', signatureChanged=$signatureChanged)"
    }


}
