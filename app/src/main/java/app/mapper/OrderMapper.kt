/*
 * Converts orders between the stored OrderEntity form and the Order model, and turns Order models
 * into OrderItem rows for a list. toOrder copies the scalar fields and fills nullable text with
 * empty strings. It fills a missing time with DateUtil.nowEpochMillis(). It hands the three
 * related objects and the grade and compliance-issue collections to the injected mappers. toEntity
 * writes the scalar fields back but sets none of those related objects or collections, and the
 * collection methods map each element through the single-item methods.
 */
package app.mapper

import app.orders2.OrderItem
import app.util.DateUtil
import com.torranix.wastelogicsprinterapp.data.entities.Order
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.OrderEntity

/**
 * Holds one mapper for each nested part of an order; toOrder is the only method here that calls
 * them.
 */
class OrderMapper(
    private val companyInfoMapper: CompanyInfoMapper,
    private val complianceIssueMapper: ComplianceIssueMapper,
    private val exportDetailsMapper: ExportDetailsMapper,
    private val gradeMapper: GradeMapper,
    private val aicComplianceDataMapper: AicComplianceDataMapper
) {

    /**
     * Builds an Order that keeps the entity's id, so passing it to toEntity produces an entity
     * with that same id.
     */
    fun toOrder(order: OrderEntity): Order {
        val orderResult = Order(id = order.id)
        orderResult.date = order.date
        // Null text fields become empty strings here and below, so a round trip through toEntity
        // stores an empty string where the entity had null.
        orderResult.dateIso = order.dateIso ?: ""
        // A missing time is replaced at mapping time, so two reads of the same null-time entity
        // can give different times.
        orderResult.time = order.time ?: DateUtil.nowEpochMillis()
        orderResult.customerName = order.customerName
        orderResult.address = order.address
        orderResult.service = order.service
        orderResult.container = order.container

        orderResult.sicCode = order.sicCode
        orderResult.po = order.po
        orderResult.currency = order.currency
        orderResult.ticketReference = order.ticketReference
        orderResult.grossTime = order.grossTime
        orderResult.tareTime = order.tareTime

        orderResult.grossConsecutive = order.grossConsecutive ?: ""
        orderResult.tareConsecutive = order.tareConsecutive ?: ""

        orderResult.formattedGross = order.formattedGross ?: ""
        orderResult.formattedTare = order.formattedTare ?: ""
        orderResult.formattedNet = order.formattedNet ?: ""

        orderResult.isAccount = order.isAccount
        orderResult.purchaseOrSale = order.purchaseOrSale
        orderResult.paymentMethod = order.paymentMethod
        orderResult.amountPaidOrReceived = order.amountPaidOrReceived
        orderResult.amount = order.amount
        orderResult.vatPercent = order.vatPercent
        orderResult.vatAmount = order.vatAmount
        orderResult.netAmount = order.netAmount
        orderResult.grossAmount = order.grossAmount
        orderResult.notes = order.notes
        orderResult.carrierName = order.carrierName
        orderResult.carrierAddress = order.carrierAddress
        orderResult.carrierRegistration = order.carrierRegistration
        orderResult.vehicleReg = order.vehicleReg
        orderResult.driverName = order.driverName
        orderResult.driverId = order.driverId
        orderResult.signatureUrl = order.signatureUrl
        orderResult.serviceId = order.serviceId
        orderResult.subName = order.subName
        orderResult.siteId = order.siteId
        // An orderId of 0 falls back to the entity id: id 42 with orderId 0 gives orderId 42,
        // while orderId 7 stays 7; toEntity applies the same rule.
        orderResult.orderId = if (order.orderId == 0L) order.id else order.orderId
        orderResult.receiverName = order.receiverName
        orderResult.receiverAddress = order.receiverAddress
        orderResult.permit = order.permit
        orderResult.permitSource = order.permitSource ?: ""
        orderResult.supplierName = order.supplierName
        orderResult.supplierAddress = order.supplierAddress
        orderResult.updated = order.updated

        // Each related object is mapped only when its relation has a target; otherwise the Order
        // keeps whatever its constructor set.
        if (order.companyInfo.getTarget() != null) {
            orderResult.companyInfo =
                companyInfoMapper.toCompanyInfo(order.companyInfo.getTarget())
        }

        if (order.exportDetails.getTarget() != null) {
            orderResult.exportDetails =
                exportDetailsMapper.toExportDetails(order.exportDetails.getTarget())
        }

        if (order.aicComplianceData.getTarget() != null) {
            orderResult.aicComplianceData =
                aicComplianceDataMapper.toAicComplianceData(order.aicComplianceData.getTarget())
        }

        // Grades and compliance issues are appended with += to the lists the new Order already
        // holds, not assigned over them.
        orderResult.grades += gradeMapper.toGrades(order.grades)
        val complianceIssues = complianceIssueMapper.toComplianceIssues(order.complianceIssues)
        orderResult.complianceIssues += complianceIssues

        return orderResult
    }

    /**
     * Copies scalar fields only; companyInfo, exportDetails, aicComplianceData, grades and
     * complianceIssues are not set on the entity here. Values pass through unchanged, including
     * any empty strings toOrder put in place of nulls.
     */
    fun toEntity(order: Order): OrderEntity {
        val entity = OrderEntity(id = order.id)
        entity.date = order.date
        entity.dateIso = order.dateIso
        entity.time = order.time
        entity.customerName = order.customerName
        entity.address = order.address
        entity.service = order.service
        entity.container = order.container
        entity.sicCode = order.sicCode
        entity.po = order.po
        entity.currency = order.currency
        entity.ticketReference = order.ticketReference
        entity.grossTime = order.grossTime
        entity.tareTime = order.tareTime

        entity.grossConsecutive = order.grossConsecutive
        entity.tareConsecutive = order.tareConsecutive

        entity.formattedGross = order.formattedGross
        entity.formattedTare = order.formattedTare
        entity.formattedNet = order.formattedNet

        entity.isAccount = order.isAccount
        entity.purchaseOrSale = order.purchaseOrSale
        entity.paymentMethod = order.paymentMethod
        entity.amountPaidOrReceived = order.amountPaidOrReceived
        entity.amount = order.amount
        entity.vatPercent = order.vatPercent
        entity.vatAmount = order.vatAmount
        entity.netAmount = order.netAmount
        entity.grossAmount = order.grossAmount
        entity.notes = order.notes
        entity.carrierName = order.carrierName
        entity.carrierAddress = order.carrierAddress
        entity.carrierRegistration = order.carrierRegistration
        entity.vehicleReg = order.vehicleReg
        entity.driverName = order.driverName
        entity.driverId = order.driverId
        entity.signatureUrl = order.signatureUrl
        entity.serviceId = order.serviceId
        entity.subName = order.subName
        entity.siteId = order.siteId
        entity.orderId = if (order.orderId == 0L) order.id else order.orderId
        entity.receiverName = order.receiverName
        entity.receiverAddress = order.receiverAddress
        entity.permit = order.permit
        entity.permitSource = order.permitSource
        entity.supplierName = order.supplierName
        entity.supplierAddress = order.supplierAddress
        entity.updated = order.updated

        return entity
    }

    fun toEntities(orders: Collection<Order>): List<OrderEntity> =
        orders.map { order -> toEntity(order) }

    fun toOrders(orderEntities: Collection<OrderEntity>): List<Order> =
        orderEntities.map { orderEntity -> toOrder(orderEntity) }

    /**
     * The Order itself is passed into OrderItem, and the fields the list shows are also copied out
     * onto the item.
     */
    fun toListItem(order: Order): OrderItem {
        val orderItem = OrderItem(order)
        orderItem.id = order.id
        // When isYoutOrder() is true the company name and delivery address come from the receiver
        // fields, otherwise from the customer name and address.
        orderItem.companyName = if (order.isYoutOrder()) order.receiverName else order.customerName
        orderItem.deliveryAddress =
            if (order.isYoutOrder()) order.receiverAddress else order.address
        orderItem.serviceId = order.serviceId
        orderItem.service = order.service
        orderItem.supplierName = order.supplierName
        orderItem.vehicleRegistration = order.vehicleReg
        // The comparator is the grades text with a leading comma and space, so a gradesString() of
        // "Mixed" gives ", Mixed".
        orderItem.comparator = ", ${order.gradesString()}"

        // Contact person and drop-off address always come from the receiver fields, whichever
        // branch was taken above.
        orderItem.contactPerson = order.receiverName
        orderItem.dropOffAddress = order.receiverAddress
        orderItem.subName = order.subName
        orderItem.subcontractor = order.isSubcontractor()

        // services 6001 and 6002 are not printable
        orderItem.printable = order.serviceId != 6001L && order.serviceId != 6002L

        orderItem.time = order.time

        return orderItem
    }

    fun toListItems(orders: Collection<Order>): List<OrderItem> =
        orders.map { order -> toListItem(order) }

}
