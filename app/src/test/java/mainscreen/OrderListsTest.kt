/*
 * Wires OrdersPresenter, SortPresenter and the search use cases to real repositories on the test
 * ObjectBox store. Small fake views record every state they are given. Orders are saved straight
 * into the repository, the presenters render new lists as the store changes, and each test waits
 * until the last rendered state holds the expected ids in the expected order. After each test the
 * presenters are destroyed before the store is closed and its files are deleted.
 */
package mainscreen

import app.data.repository.OrderRepositoryImpl
import app.data.repository.SearchAndSortRepository
import app.mapper.*
import app.orders3.OrdersPresenter
import app.orders3.OrdersView
import app.orders3.OrdersViewState
import app.sort.SortInteractor
import app.sort.SortPresenter
import app.sort.SortView
import app.sort.SortViewState
import app.sortorder.SortOption
import app.util.DateUtil
import com.torranix.wastelogicsprinterapp.data.entities.Order
import com.torranix.wastelogicsprinterapp.data.entities.SearchAndSort
import com.torranix.wastelogicsprinterapp.App
import database.ObjectBoxTestRunner
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.SignedIn
import usecase.GetSearchAndSortUseCase
import usecase.OrderListUseCase
import usecase.OrderListUseCase.OrderListFilter
import usecase.RefreshOrdersUseCase
import usecase.SaveSearchAndSortUseCase

@RunWith(ObjectBoxTestRunner::class)
class OrderListsTest {
    private val store = (RuntimeEnvironment.getApplication() as App).boxStore
    private val aicMapper = AicComplianceDataMapper(AicComplianceGradeMapper())
    private val orderMapper = OrderMapper(CompanyInfoMapper(), ComplianceIssueMapper(), ExportDetailsMapper(), GradeMapper(), aicMapper)
    private val orders = OrderRepositoryImpl(store, orderMapper, GradeMapper(), ExportDetailsMapper(), ComplianceIssueMapper(), aicMapper, AicComplianceGradeMapper())
    private val searchAndSort = SearchAndSortRepository(store, SearchAndSortMapper())
    private val presenters = mutableListOf<OrdersPresenter>()

    @After
    fun close() {
        // Destroying the presenters first stops their store observers before the store they read
        // is closed.
        presenters.forEach { it.destroy() }
        store.close()
        store.deleteAllFiles()
    }

    private class ListView : OrdersView {
        /**
         * States are appended on the presenter's thread while the test polls them, and a
         * copy-on-write list lets both sides use it without concurrent-modification failures.
         */
        val states = CopyOnWriteArrayList<OrdersViewState>()
        /**
         * This stream never emits, so a list only changes through the store or through the sort
         * and search use cases.
         */
        override fun refreshes(): Observable<Boolean> = Observable.never()
        override fun render(state: OrdersViewState) { states.add(state) }
    }

    private fun tab(filter: OrderListFilter): ListView {
        val presenter = OrdersPresenter(OrderListUseCase(orders, searchAndSort, orderMapper))
        // The filter and both subjects are set before attachView connects the view.
        presenter.subscribersType = filter
        presenter.requestRefreshSubject = PublishSubject.create()
        presenter.ordersSyncCompleted = PublishSubject.create()
        presenters.add(presenter)
        return ListView().also { presenter.attachView(it) }
    }

    // The lists come from ObjectBox observers on their own thread and are shown on the main one: wait for the expected rows
    private fun ListView.shows(vararg ids: Long) {
        SignedIn.idle { states.lastOrNull()?.data?.map { it.id } == ids.toList() }
        assertEquals(ids.toList(), states.lastOrNull()?.data?.map { it.id })
    }

    private fun save(id: Long, serviceId: Long = 1, company: String = "C$id", vehicle: String = "V$id", account: Boolean = false) {
        orders.saveOrders(listOf(Order(id).apply {
            this.serviceId = serviceId; customerName = company; vehicleReg = vehicle; isAccount = account
            date = DateUtil.isoDateNow()
        })).blockingFirst()
        // Each order is dated with the current time, and the short pause gives consecutive saves
        // distinct times for the time sort to order by.
        Thread.sleep(3)
    }

    @Test
    fun eachTabShowsItsStoredOrders() {
        // Service ids 6001 and 6002 put orders 2 and 4 on the yard trade tab, the account order 3
        // goes to completed, and 1 and 5 go to live weighbridge; within a tab the newer save comes
        // first.
        save(1); save(2, serviceId = 6001); save(3, account = true); save(4, serviceId = 6002); save(5)

        tab(OrderListFilter.YARD_TRADE).shows(4, 2)
        tab(OrderListFilter.LIVE_WEIGHBRIDGE).shows(5, 1)
        tab(OrderListFilter.COMPLETED).shows(3)
    }

    @Test
    fun searchFiltersTheListAndClearingResetsIt() {
        save(1); save(2)
        val live = tab(OrderListFilter.LIVE_WEIGHBRIDGE)
        live.shows(2, 1)

        // as the main interactor saves a search: store it, then refresh the orders
        fun search(text: String) = GetSearchAndSortUseCase(searchAndSort).execute(Unit)
            .flatMap { SaveSearchAndSortUseCase(searchAndSort).execute(it.apply { search = text }) }
            .flatMap { RefreshOrdersUseCase(orders).execute(Unit) }.blockingFirst()
        search("no such order")
        // A search that matches nothing leaves the list empty, and an empty search brings both
        // orders back.
        live.shows()
        search("")
        live.shows(2, 1)
    }

    private class SortDialog : SortView {
        val taps = PublishSubject.create<SortOption>()
        val states = CopyOnWriteArrayList<SortViewState>()
        override val startTrigger: Observable<Boolean> = Observable.just(true)
        override fun render(state: SortViewState) { states.add(state) }
        override val sortRequests: Observable<SortOption> = taps
    }

    @Test
    fun sortDialogOrdersTheListsByEachKeyBothWays() {
        save(2, company = "C", vehicle = "A"); save(3, company = "A", vehicle = "M"); save(1, company = "B", vehicle = "Z")
        val live = tab(OrderListFilter.LIVE_WEIGHBRIDGE)
        val sort = SortPresenter(SortInteractor(SaveSearchAndSortUseCase(searchAndSort), GetSearchAndSortUseCase(searchAndSort), RefreshOrdersUseCase(orders)))
        val dialog = SortDialog()
        sort.attachView(dialog)
        val deadline = System.currentTimeMillis() + 5000
        // Waits up to five seconds for a second rendered state, the one after the seed, so the
        // stored sort has been read before any tap.
        while (dialog.states.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(20) // past the seed: the stored sort is read
        live.shows(1, 3, 2) // stored default: time, newest first

        fun tap(key: String, vararg expected: Long) {
            dialog.taps.onNext(SortOption(key))
            live.shows(*expected)
        }
        // Order 2 has company C and vehicle A, order 3 has A and M, and order 1 has B and Z, saved
        // in the order 2, 3, 1. A company sort in A, B, C order therefore gives 3, 1, 2, and each
        // second tap on a key reverses the list before it.
        tap(SearchAndSort.SORT_BY_COMPANY_NAME, 3, 1, 2)
        tap(SearchAndSort.SORT_BY_COMPANY_NAME, 2, 1, 3)
        tap(SearchAndSort.SORT_BY_VEHICLE_REGISTRATION, 2, 3, 1)
        tap(SearchAndSort.SORT_BY_VEHICLE_REGISTRATION, 1, 3, 2)
        tap(SearchAndSort.SORT_BY_ORDER_ID, 3, 2, 1)
        tap(SearchAndSort.SORT_BY_ORDER_ID, 1, 2, 3)
        tap(SearchAndSort.SORT_BY_TIME, 1, 3, 2)
        tap(SearchAndSort.SORT_BY_TIME, 2, 3, 1)
        // After the two time taps the stored direction is ascending, which gives the save order 2,
        // 3, 1.
        assertEquals(SearchAndSort.SORT_ASCENDING, searchAndSort.getSearchAndSort().blockingFirst().sortAscDesc)
        assertEquals(SearchAndSort.SORT_BY_TIME, dialog.states.last().searchAndSort!!.sortBy)
        sort.destroy()
    }
}
