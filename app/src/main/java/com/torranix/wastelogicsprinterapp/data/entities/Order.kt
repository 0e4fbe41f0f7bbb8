/*
 * Order is a mutable record of one order's ticket, weighing, payment, carrier, party and
 * compliance data, with most text fields defaulting to empty strings and ids to 0. Its role checks
 * compare companyInfo's name with customerName, receiverName or subName. An empty supplierName is
 * required for producer, receiver and the service id 6002 case. isSubcontractor also relies on the
 * private check for service ids 6001 and 6002.
 */
package com.torranix.wastelogicsprinterapp.data.entities

class Order(var id: Long = 0) {
    var orderId: Long = 0
    var aicComplianceData: AicComplianceData? = null

    var date: String = ""
    var dateIso: String = ""
    var customerName: String = ""
    var address: String = ""
    var service: String = ""
    var container: String = ""
    var sicCode: String = ""
    var po: String = ""
    var currency: String = ""
    var ticketReference: String = ""
    var grossTime: String = ""
    var tareTime: String = ""
    var grossConsecutive: String = ""
    var tareConsecutive: String = ""
    var formattedGross: String = ""
    var formattedTare: String = ""
    var formattedNet: String = ""
    var isAccount = false
    var purchaseOrSale: String = ""
    var paymentMethod: String = ""
    var amountPaidOrReceived: String = ""
    var amount: String = ""
    var vatPercent: String = ""
    var vatAmount: String = ""
    var netAmount: String = ""
    var grossAmount: String = ""
    var notes: String = ""
    var carrierName: String = ""
    var carrierAddress: String = ""
    var carrierRegistration: String = ""
    var vehicleReg: String = ""
    var driverName: String = ""
    var driverId: Long = 0
    var signatureUrl: String = ""
    var serviceId: Long = 0
    var subName: String = ""
    var siteId: Long = 0
    var companyInfo: CompanyInfo? = null
    /**
     * Lists start empty rather than null, so gradesString and callers can iterate without null
     * checks.
     */
    var complianceIssues: List<ComplianceIssue> = ArrayList()
    var exportDetails: ExportDetails? = null
    var grades: List<Grade> = ArrayList()
    var receiverName: String = ""
    var receiverAddress: String = ""
    var permit: String = ""
    var permitSource: String = ""
    var supplierName: String = ""
    var supplierAddress: String = ""
    var updated = false

    var time: Long = 0

    /**
     * Appends each grade name plus ", " and then cuts the last two characters, so names A and B
     * build "A, B, " (length 6) and return "A, B"; an empty list returns "".
     */
    fun gradesString(): String {
        var gradesString = ""
        for (grade in grades) {
            gradesString += grade.gradeName + ", "
        }
        if (gradesString.length > 2) {
            gradesString = gradesString.substring(0, gradesString.length - 2)
        }
        return gradesString
    }

    private fun isYTOrder(): Boolean {
        return serviceId == 6001L || serviceId == 6002L
    }

    /**
     * Exact, case-sensitive match of our company name with customerName; a missing companyInfo or
     * any supplierName gives false.
     */
    fun areWeProducer(): Boolean {
        return supplierName.isEmpty() &&
                companyInfo != null && companyInfo!!.name == this.customerName
    }

    /**
     * Same rule as areWeProducer, but against receiverName.
     */
    fun areWeReceiver(): Boolean {
        return supplierName.isEmpty() &&
                companyInfo != null && companyInfo!!.name == this.receiverName
    }

    fun hasExportDetails(): Boolean {
        // A null exportDetails counts as not filled in; otherwise hasDetailsFilledIn decides.
        return exportDetails?.hasDetailsFilledIn() ?: false
    }

    /**
     * Service ids 6001 and 6002 never count as subcontractor; any other id does when companyInfo
     * is null or its name differs from subName, e.g. serviceId 5 with no companyInfo gives true.
     */
    fun isSubcontractor(): Boolean {
        return !isYTOrder() &&
                (companyInfo == null || companyInfo!!.name != subName)
    }

    /**
     * Narrower than isYTOrder: only 6002 qualifies, and only with an empty supplierName.
     */
    fun isYoutOrder(): Boolean {
        return serviceId == 6002L &&
                supplierName.isEmpty()
    }

    /**
     * Lists every field except permitSource and time.
     */
    override fun toString(): String {
        return "Order(id=$id, orderId=$orderId, aicComplianceData='$aicComplianceData' date='$date', " +
                "dateIso='$dateIso', customerName='$customerName', address='$address', service='$service', " +
                "container='$container', sicCode='$sicCode', po='$po', currency='$currency', " +
                "ticketReference='$ticketReference', grossTime='$grossTime', tareTime='$tareTime', " +
                "grossConsecutive='$grossConsecutive', tareConsecutive='$tareConsecutive', " +
                "formattedGross='$formattedGross', formattedTare='$formattedTare', formattedNet='$formattedNet', " +
                "isAccount=$isAccount, purchaseOrSale='$purchaseOrSale', paymentMethod='$paymentMethod', " +
                "amountPaidOrReceived='$amountPaidOrReceived', amount='$amount', vatPercent='$vatPercent', " +
                "vatAmount='$vatAmount', netAmount='$netAmount', grossAmount='$grossAmount', notes='$notes', " +
                "carrierName='$carrierName', carrierAddress='$carrierAddress', " +
                "carrierRegistration='$carrierRegistration', vehicleReg='$vehicleReg', driverName='$driverName', " +
                "driverId=$driverId, signatureUrl='$signatureUrl', serviceId=$serviceId, subName='$subName', " +
                "siteId=$siteId, companyInfo=$companyInfo, complianceIssues=$complianceIssues, " +
                "exportDetails=$exportDetails, grades=$grades, receiverName='$receiverName', " +
                "receiverAddress='$receiverAddress', permit='$permit', supplierName='$supplierName', " +
                "supplierAddress='$supplierAddress', updated=$updated)"
    }
}
