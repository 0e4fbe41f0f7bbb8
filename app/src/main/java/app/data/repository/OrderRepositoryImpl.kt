/*
 * Stores orders and their child records (grades, compliance issues, export details, AIC compliance
 * data and AIC grades) in ObjectBox, with one box per entity type, and converts between domain
 * objects and entities through the injected mappers. Saves, deletes, getOrder and
 * getOrdersOlderThan wrap their box work in Observable.just(...).map, so that work runs on each
 * subscription and not at call time. The four list queries are live ObjectBox subscriptions
 * bridged into Observables that never complete. Child rows are tied to orders only by an orderId
 * property. Both save methods first delete the grades, issues and AIC grades of the affected order
 * ids, and deleteOrders clears every child box before removing the orders.
 */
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
import io.reactivex.Observable
import timber.log.Timber
import app.util.DateUtil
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

    /**
     * All boxes come from the same BoxStore; the live queries below observe only this order box.
     */
    private val box = boxStore.boxFor(OrderEntity::class.java)
    private val exportDetailsBox = boxStore.boxFor(ExportDetailsEntity::class.java)
    private val gradeBox = boxStore.boxFor(GradeEntity::class.java)
    private val issueBox = boxStore.boxFor(ComplianceIssueEntity::class.java)
    private val aicComplianceDataBox = boxStore.boxFor(AicComplianceDataEntity::class.java)
    private val aicComplianceGradeBox = boxStore.boxFor(AicComplianceGradeEntity::class.java)

    override fun getOrder(id: Long): Observable<Order> {
        // A missing id maps a default OrderEntity() instead of emitting an error, so callers get
        // an order object either way and must detect the empty case themselves.
        return Observable.just(id)
            .map { orderId ->
                mapper.toOrder(box.get(orderId) ?: OrderEntity())
            }
    }

    override fun getOrdersOlderThan(date: String): Observable<List<Order>> {
        // The query keeps orders whose date string differs from input, ignoring case, plus orders
        // with no date. For example, with input "x", stored dates "X", "y" and null return only
        // the "y" and null orders.
        return Observable.just(date)
            .map { input ->
                val oldOrders = box.query()
                    .notEqual(OrderEntityInfo.dateProperty, input, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                    .or().isNull(OrderEntityInfo.dateProperty).build().find()
                mapper.toOrders(oldOrders)
            }
    }

    override fun hasOrders(): Observable<Boolean> {
        // Unlike the other methods, the box is read at call time rather than on subscription, and
        // the Observable only carries the result already computed.
        val list = box.all
        return if (list.size > 0) {
            // Writes the first stored entity back as it was read. As a write to the order box, it
            // also makes the live order queries below re-run and emit again.
            box.put(list[0])
            Observable.just(true)
        } else {
            Observable.just(false)
        }
    }

    override fun saveOrders(orders: List<Order>): Observable<Boolean> {
        return Observable.just(orders)
            .map {
                Timber.v("$it")
                // Old grades, issues and AIC grades of these ids are removed first, so a re-save
                // replaces them instead of adding duplicates. Export details and AIC compliance
                // data are not deleted and are left to put, which overwrites rows with matching
                // ids.
                deleteGradesFor(it)
                deleteIssuesFor(it)
                deleteAicGradesFor(it)

                val grades = mutableListOf<Grade>()
                val issues = mutableListOf<ComplianceIssue>()
                val exportDetails = mutableListOf<ExportDetails>()
                val aicComplianceData = mutableListOf<AicComplianceData>()
                val aicComplianceGrades = mutableListOf<AicComplianceGrade>()

                // Times must be resolved before the orders are put at the end, because
                // resolveOrderTime reads the stored copy. Children of all orders are gathered so
                // that each box gets one bulk put.
                it.forEach { order ->
                    order.time = resolveOrderTime(order)
                    grades.addAll(order.grades)
                    issues.addAll(order.complianceIssues)
                    order.exportDetails?.let { exportDetails.add(it) }
                    // AIC grades are collected only from orders that carry AIC compliance data.
                    order.aicComplianceData?.let {
                        aicComplianceData.add(it)
                        aicComplianceGrades.addAll(it.aicComplianceGrade)
                    }
                }

                Timber.d("saving grades: ${grades.size}")
                gradeBox.put(gradeMapper.toEntities(grades))

                Timber.d("saving issues: ${issues.size}")
                issueBox.put(issueMapper.toEntities(issues))

                Timber.d("saving export details: $exportDetails")
                exportDetailsBox.put(exportDetailsMapper.toEntities(exportDetails))

                Timber.d("saving aic compliance data: $aicComplianceData")
                aicComplianceDataBox.put(aicComplianceDataMapper.toEntities(aicComplianceData))

                Timber.d("saving aic compliance grades: $aicComplianceGrades")
                aicComplianceGradeBox.put(aicComplianceGradeMapper.toEntities(aicComplianceGrades))

                Timber.d("saving orders: ${it.size}")
                // Orders are put last, so when the live order queries are notified the children
                // are already stored. Each put is a separate call, so an exception midway leaves
                // the earlier boxes written and reaches subscribers through onError.
                box.put(mapper.toEntities(it))

                true
            }
    }

    // Keeps the stored time of an already saved order, otherwise uses the current time
    private fun resolveOrderTime(order: Order): Long {
        // An order with id 5 already stored with time 1000 keeps 1000; an id with no stored entity
        // gets the current epoch millis.
        return box.get(order.id)?.time ?: DateUtil.nowEpochMillis()
    }

    /**
     * Unlike saveOrders, the order's time is saved exactly as given, without resolveOrderTime.
     */
    override fun saveOrder(order: Order): Observable<Boolean> {
        return Observable.just(order)
            .map {
                deleteGradesFor(listOf(it))
                deleteIssuesFor(listOf(it))
                deleteAicGradesFor(listOf(it))

                Timber.d("saving grades: ${it.grades.size}")
                gradeBox.put(gradeMapper.toEntities(it.grades))

                Timber.d("saving issues: ${it.complianceIssues.size}")
                issueBox.put(issueMapper.toEntities(it.complianceIssues))

                // Inside these let blocks, it is the nested value; order and the outer it are the
                // same object.
                order.exportDetails?.let {
                    Timber.d("saving export details: $it")
                    exportDetailsBox.put(exportDetailsMapper.toEntity(it))
                }

                // AIC grades are put only when AIC compliance data is present, although their old
                // rows were deleted above in every case.
                order.aicComplianceData?.let {
                    Timber.d("saving aic compliance data: $it")
                    aicComplianceDataBox.put(aicComplianceDataMapper.toEntity(it))
                    aicComplianceGradeBox.put(aicComplianceGradeMapper.toEntities(it.aicComplianceGrade))
                }

                Timber.d("saving order: $it")
                box.put(mapper.toEntity(it))

                true
            }
    }

    override fun deleteOrders(orders: List<Order>): Observable<Boolean> {
        return Observable.just(orders).map {
            // An empty list skips every delete but still emits true.
            if (orders.isNotEmpty()) {
                deleteGradesFor(orders)
                deleteIssuesFor(orders)
                deleteExportDetailsFor(orders)
                deleteAicGradesFor(orders)
                // All child boxes are cleared by order id before the orders go. box.remove then
                // removes by the ids the mapper sets on the entities.
                deleteAicComplianceDataFor(orders)

                Timber.i("deleting orders: ${it.size}")
                box.remove(mapper.toEntities(orders))
            }
            true
        }
    }

    override fun getYardTradeOrders(): Observable<List<Order>> {
        // The observer receives the current result on subscribe and again after every change to
        // the order box. The comparator puts higher ids first: for ids 3 and 7, compare(3, 7)
        // returns 1, so 7 precedes 3. setCancellable stops the ObjectBox subscription when the
        // stream is disposed, and the stream never completes.
        return Observable.create { emitter ->
            box.query().equal(OrderEntityInfo.isAccountProperty, false)
                .sort { o1: OrderEntity, o2: OrderEntity ->
                    if (o2.id > o1.id) 1 else -1
                }
                .build().subscribe().observer { orderEntities ->
                    if (!emitter.isDisposed) {
                        // The disposed check keeps a late ObjectBox callback from emitting into an
                        // emitter that is already disposed.
                        emitter.onNext(mapper.toOrders(orderEntities))
                    }
                }.also { subscription ->
                    emitter.setCancellable { subscription.cancel() }
                }
        }
    }

    /**
     * No filter: all orders, newest id first, live and cancelled as in getYardTradeOrders.
     */
    override fun getDefaultOrders(): Observable<List<Order>> {
        return Observable.create { emitter ->
            box.query()
                .sort { o1: OrderEntity, o2: OrderEntity ->
                    if (o2.id > o1.id) 1 else -1
                }
                .build().subscribe().observer { orderEntities ->
                    if (!emitter.isDisposed) {
                        emitter.onNext(mapper.toOrders(orderEntities))
                    }
                }.also { subscription ->
                    emitter.setCancellable { subscription.cancel() }
                }
        }
    }

    /**
     * Keeps only non-account orders with updated equal to 0 and a non-empty ticket reference and
     * vehicle registration; ordering and lifecycle match getYardTradeOrders.
     */
    override fun getLiveWeighbridgeOrders(): Observable<List<Order>> {
        return Observable.create { emitter ->
            box.query()
                .equal(OrderEntityInfo.isAccountProperty, false)
                .equal(OrderEntityInfo.updatedProperty, 0L)
                .notEqual(OrderEntityInfo.ticketReferenceProperty, "", QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .notEqual(OrderEntityInfo.vehicleRegProperty, "", QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .sort { o1: OrderEntity, o2: OrderEntity ->
                    if (o2.id > o1.id) 1 else -1
                }
                .build().subscribe().observer { orderEntities ->
                    if (!emitter.isDisposed) {
                        emitter.onNext(mapper.toOrders(orderEntities))
                    }
                }.also { subscription ->
                    emitter.setCancellable { subscription.cancel() }
                }
        }
    }

    /**
     * The opposite filter to getYardTradeOrders: only account orders.
     */
    override fun getCompletedOrders(): Observable<List<Order>> {
        return Observable.create { emitter ->
            box.query()
                .equal(OrderEntityInfo.isAccountProperty, true)
                .sort { o1: OrderEntity, o2: OrderEntity ->
                    if (o2.id > o1.id) 1 else -1
                }
                .build().subscribe().observer { orderEntities ->
                    if (!emitter.isDisposed) {
                        emitter.onNext(mapper.toOrders(orderEntities))
                    }
                }.also { subscription ->
                    emitter.setCancellable { subscription.cancel() }
                }
        }
    }

    private fun deleteGradesFor(orders: List<Order>) {
        // The removal runs inside the log template, so it happens even when no Timber tree is
        // planted, and the logged number is the count of grades removed.
        Timber.i("deleting grades: ${
            gradeBox.query().`in`(
                GradeEntityInfo.orderIdProperty,
                orders.map { it.id }.toLongArray()
            ).build().remove()
        }")
    }

    /**
     * Same pattern as deleteGradesFor, applied to compliance issues matched by their orderId.
     */
    private fun deleteIssuesFor(orders: List<Order>) {
        Timber.i("deleting issues: ${
            issueBox.query().`in`(
                ComplianceIssueEntityInfo.orderIdProperty,
                orders.map { it.id }.toLongArray()
            ).build().remove()
        }")
    }

    /**
     * Same pattern, applied to export details; called only from deleteOrders, since saves
     * overwrite these rows instead.
     */
    private fun deleteExportDetailsFor(orders: List<Order>) {
        val ordersId = orders.map { it.id }
        Timber.i("deleting export details: ${
            exportDetailsBox.query().`in`(
                ExportDetailsEntityInfo.orderIdProperty,
                ordersId.toLongArray()
            ).build().remove()
        }")
    }

    /**
     * Same pattern, applied to AIC grades; both saves call it so that AIC grades are replaced on
     * every save.
     */
    private fun deleteAicGradesFor(orders: List<Order>) {
        Timber.i("deleting aic grades: ${
            aicComplianceGradeBox.query().`in`(
                AicComplianceGradeEntityInfo.orderIdProperty,
                orders.map { it.id }.toLongArray()
            ).build().remove()
        }")
    }

    /**
     * Same pattern, applied to AIC compliance data; called only from deleteOrders.
     */
    private fun deleteAicComplianceDataFor(orders: List<Order>) {
        val ordersId = orders.map { it.id }
        Timber.i("deleting aic compliance data: ${
            aicComplianceDataBox.query().`in`(
                AicComplianceDataEntityInfo.orderIdProperty,
                ordersId.toLongArray()
            ).build().remove()
        }")
    }
}
