/*
 * Checks the ObjectBox order, ticket, photo and sort repositories together on the app's own store.
 * The tests cover saving orders with their grades, issues, export and compliance data, listing
 * them by tab, and the sync removing orders of other days along with their tickets, photos and
 * grades. They also check that a tab is ordered by the saved sort setting. Every test uses the
 * App's store and deletes its files afterwards, so no rows carry over from one test to the next.
 */
package app.data.repository

import app.mapper.*
import app.util.DateUtil
import com.torranix.wastelogicsprinterapp.data.entities.*
import com.torranix.wastelogicsprinterapp.App
import database.ObjectBoxTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import usecase.OrderListUseCase
import usecase.OrderListUseCase.OrderListFilter
import welreren.OrderSyncUseCase

@RunWith(ObjectBoxTestRunner::class)
class OrderRepositoryTest {
    /**
     * The store the Robolectric application opened. All the repositories below share it, so a
     * write through one of them is read by the others.
     */
    private val store = (RuntimeEnvironment.getApplication() as App).boxStore
    private val aicMapper = AicComplianceDataMapper(AicComplianceGradeMapper())
    private val orderMapper = OrderMapper(CompanyInfoMapper(), ComplianceIssueMapper(), ExportDetailsMapper(), GradeMapper(), aicMapper)
    private val orders = OrderRepositoryImpl(store, orderMapper, GradeMapper(), ExportDetailsMapper(), ComplianceIssueMapper(), aicMapper, AicComplianceGradeMapper())
    /**
     * The ticket repository maps with the order mapper, so a ticket it reads holds a whole order.
     */
    private val tickets = TicketRepository(store, TicketMapper(orderMapper), orderMapper)
    private val photos = PhotoRepositoryImpl(store, PhotoMapper())
    private val searchAndSort = SearchAndSortRepository(store, SearchAndSortMapper())

    @After
    fun close() {
        // deleteAllFiles needs the store closed first, which is why close comes before it.
        store.close()
        store.deleteAllFiles()
    }

    /**
     * Builds a full order with site 3, today's date, one Copper grade, one issue with no item
     * count, export details and compliance data with one grade of id 9. The other fields derive
     * from the id, such as T1 and V1 for order 1.
     */
    private fun order(id: Long, serviceId: Long = 1, company: String = "C$id") = Order(id).apply {
        this.serviceId = serviceId; siteId = 3; ticketReference = "T$id"; vehicleReg = "V$id"; customerName = company
        date = DateUtil.isoDateNow()
        grades = listOf(Grade().apply { gradeName = "Copper"; orderId = id })
        complianceIssues = listOf(ComplianceIssue().apply { issue = "i"; numberOfItems = null; orderId = id })
        exportDetails = ExportDetails(id, "c", "s", null, null)
        aicComplianceData = AicComplianceData(id, "y", "t", "tr", listOf(AicComplianceGrade(9, "g", "no", id)))
    }

    @Test
    fun ordersAreStoredWithTheirRelationsAndListedByTab() {
        // Company info for site 3 is stored first, so the orders' site 3 links them to it when
        // they are read.
        CompanyInfoRepository(store, CompanyInfoMapper()).storeCompanyInfo(listOf(CompanyInfo(3).apply { name = "Co" })).blockingFirst()
        // Order 1 is plain, order 2 is an account order and order 3 is an updated one. The lists
        // below expect 2 only among completed orders, 3 among yard-trade orders but not
        // live-weighbridge ones, and 1 in both.
        orders.saveOrders(listOf(order(1), order(2).apply { isAccount = true }, order(3).apply { updated = true })).blockingFirst()
        val firstSeen = orders.getOrder(1).blockingFirst().time
        // Saving order 1 again a few milliseconds later must leave its first recorded time
        // unchanged.
        Thread.sleep(5)
        orders.saveOrders(listOf(order(1))).blockingFirst()

        val read = orders.getOrder(1).blockingFirst()
        assertEquals(firstSeen, read.time)
        assertEquals(listOf("Copper"), read.grades.map { it.gradeName })
        // The issue's null item count is read back as 0.
        assertEquals(0, read.complianceIssues.single().numberOfItems)
        assertEquals("s", read.exportDetails!!.sealNumber)
        assertEquals(9L, read.aicComplianceData!!.aicComplianceGrade.single().id)
        assertEquals("Co", read.companyInfo!!.name)
        // Yard-trade orders come back as 3 before 1.
        assertEquals(listOf(3L, 1L), orders.getYardTradeOrders().blockingFirst().map { it.id })
        assertEquals(listOf(2L), orders.getCompletedOrders().blockingFirst().map { it.id })
        assertEquals(listOf(1L), orders.getLiveWeighbridgeOrders().blockingFirst().map { it.id })
        // No ticket was saved for this order, yet getTicketForOrder returns one that holds the
        // order's fields.
        assertEquals("V1", tickets.getTicketForOrder(read).blockingFirst().order.vehicleReg)
    }

    @Test
    fun syncDeletesOrdersNotOfTodayWithTheirTicketsAndPhotos() {
        // Order 2 carries a past date, so it is not one of today's orders.
        orders.saveOrders(listOf(order(1), order(2).apply { date = "2000-01-01" })).blockingFirst()
        tickets.saveOnlyNewTickets(listOf(Ticket(1, order(1)), Ticket(2, order(2)))).blockingFirst()
        photos.storePhoto(Photo().apply { orderId = 2 }).blockingFirst()

        // The sync keeps only today's order. Order 2 goes, and so do its ticket, photo and grade
        // rows, as the raw entity counts below show.
        OrderSyncUseCase(tickets, orders, photos).execute(Unit).blockingFirst()

        assertEquals(listOf(1L), orders.getDefaultOrders().blockingFirst().map { it.id })
        assertEquals(0, photos.getAllPhotos().blockingFirst().size)
        assertEquals(1, store.boxFor(com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.TicketEntity::class.java).count())
        assertEquals(1, store.boxFor(com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.GradeEntity::class.java).count())
    }

    @Test
    fun listTabsSplitByServiceAndSortAsSaved() {
        // Orders 1 and 3 keep service 1 and differ only in company name, while order 2 has service
        // 6001.
        orders.saveOrders(listOf(order(1, company = "B"), order(2, 6001), order(3, company = "A"))).blockingFirst()
        // The stored settings are read, set to company name ascending and saved back.
        searchAndSort.saveSearchAndSort(searchAndSort.getSearchAndSort().blockingFirst().apply {
            sortBy = SearchAndSort.SORT_BY_COMPANY_NAME; sortAscDesc = SearchAndSort.SORT_ASCENDING
        }).blockingFirst()
        val list = OrderListUseCase(orders, searchAndSort, orderMapper)

        // The service 1 orders fill the live-weighbridge tab, sorted A (order 3) before B (order
        // 1), and the 6001 order alone fills the yard-trade tab.
        assertEquals(listOf(3L, 1L), list.execute(OrderListFilter.LIVE_WEIGHBRIDGE).blockingFirst().map { it.id })
        assertEquals(listOf(2L), list.execute(OrderListFilter.YARD_TRADE).blockingFirst().map { it.id })
    }
}
