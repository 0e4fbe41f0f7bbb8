package app.data.repository

import com.torranix.wastelogicsprinterapp.data.entities.AicComplianceData
import com.torranix.wastelogicsprinterapp.data.entities.AicComplianceGrade
import com.torranix.wastelogicsprinterapp.data.entities.ComplianceIssue
import com.torranix.wastelogicsprinterapp.data.entities.ExportDetails
import com.torranix.wastelogicsprinterapp.data.entities.Grade
import com.torranix.wastelogicsprinterapp.data.entities.Order
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.AicComplianceDataEntity
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.AicComplianceDataEntityInfo
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.AicComplianceGradeEntity
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.AicComplianceGradeEntityInfo
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.ComplianceIssueEntity
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.ComplianceIssueEntityInfo
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.ExportDetailsEntity
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.ExportDetailsEntityInfo
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.GradeEntity
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.GradeEntityInfo
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.OrderEntity
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.OrderEntityInfo
import app.mapper.AicComplianceDataMapper
import app.mapper.AicComplianceGradeMapper
import app.mapper.ComplianceIssueMapper
import app.mapper.ExportDetailsMapper
import app.mapper.GradeMapper
import app.mapper.OrderMapper
import repository.OrderRepository
import rx.Single
import logging.AkLog
import util.TimeUtils
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder

class OrderRepositoryImpl(
    boxStore: BoxStore,
    private val mapper: OrderMapper,
    private val gradeMapper: GradeMapper,
    private val exportDetailsMapper: ExportDetailsMapper,
    private val issueMapper: ComplianceIssueMapper,
    private val aicComplianceDataMapper: AicComplianceDataMapper,
    private val aicComplianceGradeMapper: AicComplianceGradeMapper,
) : OrderRepository {

    private val box = boxStore.boxFor(OrderEntity::class.java)
    private val exportDetailsBox = boxStore.boxFor(ExportDetailsEntity::class.java)
    private val gradeBox = boxStore.boxFor(GradeEntity::class.java)
    private val issueBox = boxStore.boxFor(ComplianceIssueEntity::class.java)
    private val aicComplianceDataBox = boxStore.boxFor(AicComplianceDataEntity::class.java)
    private val aicComplianceGradeBox = boxStore.boxFor(AicComplianceGradeEntity::class.java)

    override fun getOrder(id: Long): Single<Order> {
        return Single.just(id)
            .map { orderId ->
                mapper.toOrder(box.c(orderId) ?: OrderEntity())
            }
    }

    override fun getOrdersOlderThan(date: String): Single<List<Order>> {
        return Single.just(date)
            .map { input ->
                val oldOrders = box.query()
                    .G(OrderEntityInfo.date, input, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                    .L().y(OrderEntityInfo.date).d().t()
                mapper.fromEntities(oldOrders)
            }
    }

    override fun hasOrders(): Single<Boolean> {
        val list = box.e()
        return if (list.size > 0) {
            box.m(list[0])
            Single.just(true)
        } else {
            Single.just(false)
        }
    }

    override fun saveOrders(orders: List<Order>): Single<Boolean> {
        return Single.just(orders)
            .map {
                AkLog.verbose("$it")
                deleteGradesFor(it)
                deleteIssuesFor(it)
                deleteAicGradesFor(it)

                val grades = mutableListOf<Grade>()
                val issues = mutableListOf<ComplianceIssue>()
                val exportDetails = mutableListOf<ExportDetails>()
                val aicComplianceData = mutableListOf<AicComplianceData>()
                val aicComplianceGrades = mutableListOf<AicComplianceGrade>()

                it.forEach { order ->
                    order.time = resolveOrderTime(order)
                    grades.addAll(order.grades)
                    issues.addAll(order.complianceIssues)
                    order.exportDetails?.let { exportDetails.add(it) }
                    order.aicComplianceData?.let {
                        aicComplianceData.add(it)
                        aicComplianceGrades.addAll(it.aicComplianceGrade)
                    }
                }

                AkLog.debug("saving grades: ${grades.size}")
                gradeBox.n(gradeMapper.toEntities(grades))

                AkLog.debug("saving issues: ${issues.size}")
                issueBox.n(issueMapper.toEntities(issues))

                AkLog.debug("saving export details: $exportDetails")
                exportDetailsBox.n(exportDetailsMapper.toEntities(exportDetails))

                AkLog.debug("saving aic compliance data: $aicComplianceData")
                aicComplianceDataBox.n(aicComplianceDataMapper.toEntities(aicComplianceData))

                AkLog.debug("saving aic compliance grades: $aicComplianceGrades")
                aicComplianceGradeBox.n(aicComplianceGradeMapper.toEntities(aicComplianceGrades))

                AkLog.debug("saving orders: ${it.size}")
                box.n(mapper.toEntities(it))

                true
            }
    }

    // Keeps the stored time of an already saved order, otherwise uses the current time
    private fun resolveOrderTime(order: Order): Long {
        return box.c(order.id)?.time ?: TimeUtils.currentTime()
    }

    override fun saveOrder(order: Order): Single<Boolean> {
        return Single.just(order)
            .map {
                deleteGradesFor(listOf(it))
                deleteIssuesFor(listOf(it))
                deleteAicGradesFor(listOf(it))

                AkLog.debug("saving grades: ${it.grades.size}")
                gradeBox.n(gradeMapper.toEntities(it.grades))

                AkLog.debug("saving issues: ${it.complianceIssues.size}")
                issueBox.n(issueMapper.toEntities(it.complianceIssues))

                order.exportDetails?.let {
                    AkLog.debug("saving export details: $it")
                    exportDetailsBox.m(exportDetailsMapper.toEntity(it))
                }

                order.aicComplianceData?.let {
                    AkLog.debug("saving aic compliance data: $it")
                    aicComplianceDataBox.m(aicComplianceDataMapper.toEntity(it))
                    aicComplianceGradeBox.n(aicComplianceGradeMapper.toEntities(it.aicComplianceGrade))
                }

                AkLog.debug("saving order: $it")
                box.m(mapper.toEntity(it))

                true
            }
    }

    override fun deleteOrders(orders: List<Order>): Single<Boolean> {
        return Single.just(orders).map {
            if (orders.isNotEmpty()) {
                deleteGradesFor(orders)
                deleteIssuesFor(orders)
                deleteExportDetailsFor(orders)
                deleteAicGradesFor(orders)
                deleteAicComplianceDataFor(orders)

                AkLog.info("deleting orders: ${it.size}")
                box.s(mapper.toEntities(orders))
            }
            true
        }
    }

    override fun getYardTradeOrders(): Single<List<Order>> {
        return Single.create { emitter ->
            box.query().m(OrderEntityInfo.isAccount, false)
                .sort { o1: OrderEntity, o2: OrderEntity ->
                    if (o2.id > o1.id) 1 else -1
                }
                .d().O().e { orderEntities ->
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(mapper.fromEntities(orderEntities))
                    }
                }.also { subscription ->
                    emitter.setCancellable { subscription.cancel() }
                }
        }
    }

    override fun getDefaultOrders(): Single<List<Order>> {
        return Single.create { emitter ->
            box.query()
                .sort { o1: OrderEntity, o2: OrderEntity ->
                    if (o2.id > o1.id) 1 else -1
                }
                .d().O().e { orderEntities ->
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(mapper.fromEntities(orderEntities))
                    }
                }.also { subscription ->
                    emitter.setCancellable { subscription.cancel() }
                }
        }
    }

    override fun getLiveWeighbridgeOrders(): Single<List<Order>> {
        return Single.create { emitter ->
            box.query()
                .m(OrderEntityInfo.isAccount, false)
                .t(OrderEntityInfo.updated, 0L)
                .G(OrderEntityInfo.ticketReference, "", QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .G(OrderEntityInfo.vehicleReg, "", QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .sort { o1: OrderEntity, o2: OrderEntity ->
                    if (o2.id > o1.id) 1 else -1
                }
                .d().O().e { orderEntities ->
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(mapper.fromEntities(orderEntities))
                    }
                }.also { subscription ->
                    emitter.setCancellable { subscription.cancel() }
                }
        }
    }

    override fun getCompletedOrders(): Single<List<Order>> {
        return Single.create { emitter ->
            box.query()
                .m(OrderEntityInfo.isAccount, true)
                .sort { o1: OrderEntity, o2: OrderEntity ->
                    if (o2.id > o1.id) 1 else -1
                }
                .d().O().e { orderEntities ->
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(mapper.fromEntities(orderEntities))
                    }
                }.also { subscription ->
                    emitter.setCancellable { subscription.cancel() }
                }
        }
    }

    private fun deleteGradesFor(orders: List<Order>) {
        AkLog.info("deleting grades: ${
            gradeBox.query().v(
                GradeEntityInfo.orderIdProperty,
                orders.map { it.id }.toLongArray()
            ).d().E()
        }")
    }

    private fun deleteIssuesFor(orders: List<Order>) {
        AkLog.info("deleting issues: ${
            issueBox.query().v(
                ComplianceIssueEntityInfo.orderIdProperty,
                orders.map { it.id }.toLongArray()
            ).d().E()
        }")
    }

    private fun deleteExportDetailsFor(orders: List<Order>) {
        val ordersId = orders.map { it.id }
        AkLog.info("deleting export details: ${
            exportDetailsBox.query().v(
                ExportDetailsEntityInfo.orderIdProperty,
                ordersId.toLongArray()
            ).d().E()
        }")
    }

    private fun deleteAicGradesFor(orders: List<Order>) {
        AkLog.info("deleting aic grades: ${
            aicComplianceGradeBox.query().v(
                AicComplianceGradeEntityInfo.orderIdProperty,
                orders.map { it.id }.toLongArray()
            ).d().E()
        }")
    }

    private fun deleteAicComplianceDataFor(orders: List<Order>) {
        val ordersId = orders.map { it.id }
        AkLog.info("deleting aic compliance data: ${
            aicComplianceDataBox.query().v(
                AicComplianceDataEntityInfo.orderIdProperty,
                ordersId.toLongArray()
            ).d().E()
        }")
    }
}
