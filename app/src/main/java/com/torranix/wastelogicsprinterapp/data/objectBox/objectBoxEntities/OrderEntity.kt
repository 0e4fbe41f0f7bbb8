/*
 * Holds one order as an ObjectBox row. Customer, weighing, payment, carrier, driver and permit
 * details are mostly kept as plain text, alongside a few numeric ids. Related company, grade,
 * compliance, export and AIC records live in their own entities and are reached through ToOne and
 * ToMany fields that ObjectBox links to this row. An id of 0 marks an unsaved order, and ObjectBox
 * assigns the real id on put. Every string field defaults to empty text, so even the nullable ones
 * start out non-null.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

@Entity
class OrderEntity(
    @Id var id: Long = 0,
) {
    @JvmField @Transient var __boxStore: io.objectbox.BoxStore? = null

    /**
     * orderId is separate from the ObjectBox id, and nothing in this class stops two rows from
     * sharing the same value.
     */
    var orderId: Long = 0L
    var date: String = ""
    var dateIso: String? = ""
    /**
     * time is nullable but starts at 0 rather than null.
     */
    var time: Long? = 0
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

    var grossConsecutive: String? = ""
    var tareConsecutive: String? = ""

    var formattedGross: String? = ""
    var formattedTare: String? = ""
    var formattedNet: String? = ""

    var isAccount: Boolean = false

    var purchaseOrSale: String = ""
    var paymentMethod: String = ""
    var amountPaidOrReceived: String = ""

    /**
     * Money and VAT values are stored as text, so this entity does no arithmetic or rounding on
     * them.
     */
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
    var driverId: Long = 0L

    var signatureUrl: String = ""

    var serviceId: Long = 0L
    var subName: String = ""
    var siteId: Long = 0L

    // Relations; ObjectBox resolves them through __boxStore
    @JvmField var companyInfo: ToOne<CompanyInfoEntity> = ToOne(this, OrderEntityInfo.companyInfoRelation)

    /**
     * Added or removed ToMany targets are saved when this order is put through its box.
     */
    @JvmField var grades: ToMany<GradeEntity> = ToMany(this, OrderEntityInfo.gradesRelation)
    @JvmField var complianceIssues: ToMany<ComplianceIssueEntity> = ToMany(this, OrderEntityInfo.complianceIssuesRelation)

    @JvmField var exportDetails: ToOne<ExportDetailsEntity> = ToOne(this, OrderEntityInfo.exportDetailsRelation)

    @JvmField var aicComplianceData: ToOne<AicComplianceDataEntity> = ToOne(this, OrderEntityInfo.aicComplianceDataRelation)

    var receiverName: String = ""
    var receiverAddress: String = ""

    var permit: String = ""
    var permitSource: String? = ""

    var supplierName: String = ""
    var supplierAddress: String = ""

    var updated: Boolean = false

    /**
     * Builds a one-line dump of the fields and relations; time and permitSource are left out.
     */
    override fun toString(): String {
        return "OrderEntity(id=$id, orderId=$orderId, date='$date', dateIso='$dateIso', customerName='$customerName', address='$address', service='$service', container='$container', sicCode='$sicCode', po='$po', currency='$currency', ticketReference='$ticketReference', grossTime='$grossTime', tareTime='$tareTime', grossConsecutive='$grossConsecutive', tareConsecutive='$tareConsecutive', formattedGross='$formattedGross', formattedTare='$formattedTare', formattedNet='$formattedNet', isAccount=$isAccount, purchaseOrSale='$purchaseOrSale', paymentMethod='$paymentMethod', amountPaidOrReceived='$amountPaidOrReceived', amount='$amount', vatPercent='$vatPercent', vatAmount='$vatAmount', netAmount='$netAmount', grossAmount='$grossAmount', notes='$notes', carrierName='$carrierName', carrierAddress='$carrierAddress', carrierRegistration='$carrierRegistration', vehicleReg='$vehicleReg', driverName='$driverName', driverId=$driverId, signatureUrl='$signatureUrl', serviceId=$serviceId, subName='$subName', siteId=$siteId, companyInfo=$companyInfo, grades=$grades, complianceIssues=$complianceIssues, exportDetails=$exportDetails, aicComplianceData='$aicComplianceData', receiverName='$receiverName', receiverAddress='$receiverAddress', permit='$permit', supplierName='$supplierName', supplierAddress='$supplierAddress', updated=$updated)"
    }
}
