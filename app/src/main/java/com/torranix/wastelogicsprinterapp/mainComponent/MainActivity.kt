/*
 * Hosts the orders screen in a model-view-intent loop: user actions are pushed into Rx subjects
 * that the presenter reads through the TicketIntent observe methods, and each resulting
 * MainViewState is drawn by attachView. The lateinit subjects, presenter and navigator are not
 * created here and must be assigned before the presenter subscribes, because a lateinit read
 * before assignment throws. Three OrdersFragment pages sit in a ViewPager kept in step with a
 * TabLayout, while ticket and printer panels are added into overlay containers whose visibility
 * follows whether they hold a fragment.
 */
package com.torranix.wastelogicsprinterapp.mainComponent

import adapter.OrdersPagerAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.SearchView
import androidx.viewpager.widget.ViewPager
import app.ui.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.torranix.wastelogicsprinterapp.R
import app.di.ViewIds
import io.reactivex.subjects.PublishSubject
import app.util.Navigator
import com.jakewharton.rxbinding2.view.RxView
import timber.log.Timber
import app.orders3.OrdersFragment
import app.orders.MainViewState
import app.orders.PrintPresenter
import app.orders.TicketIntent
import app.printer.PrinterFragment
import io.reactivex.Observable
import app.ticket.TicketFragment
import tickets.LoadOrderRequest
import tickets.OrderEntityInfo
import tickets.PrintAndUploadRequest
import tickets.PrintTicketRequest
import tickets.PrinterEntityInfo
import tickets.RemotePrintAndUploadRequest
import tickets.UpdateOrderRequest
import java.util.Locale

class MainActivity : BaseActivity<TicketIntent, PrintPresenter>(), TicketIntent {

    /**
     * Assigned from outside and shared with other components, so events pushed here, such as the
     * refresh request in attachView, reach whoever else holds the same subject.
     */
    lateinit var uploadTicketSubject: PublishSubject<PrinterEntityInfo>
    lateinit var printAndUploadSubject: PublishSubject<PrintAndUploadRequest>
    lateinit var remotePrintAndUploadSubject: PublishSubject<RemotePrintAndUploadRequest>
    lateinit var loadOrderSubject: PublishSubject<LoadOrderRequest>
    lateinit var updateOrderSubject: PublishSubject<UpdateOrderRequest>
    lateinit var printTicketSubject: PublishSubject<PrintTicketRequest>
    lateinit var requestRefreshSubject: PublishSubject<OrderEntityInfo>
    lateinit var presenter: PrintPresenter
    lateinit var navigation: Navigator

    /**
     * Created here and fed only by this activity's own UI callbacks.
     */
    private val printerSubject = PublishSubject.create<Boolean>()
    private val logoutSubject = PublishSubject.create<Boolean>()
    private val infoPanelSubject = PublishSubject.create<Boolean>()
    private val refreshSubject = PublishSubject.create<Boolean>()
    private val searchQuerySubject = PublishSubject.create<String>()
    private val searchQueryResetSubject = PublishSubject.create<String>()
    private val resumeSubject = PublishSubject.create<Boolean>()
    private val uploadedTicketIdSubject = PublishSubject.create<Long>()

    /**
     * Returns the injected field rather than building a presenter, so presenter must already be
     * set when the base class calls this.
     */
    override fun createPresenter(): PrintPresenter {
        return presenter
    }

    /**
     * Each overlay is shown only while a fragment sits in it, so an emptied container disappears;
     * this runs on every back stack change and on resume.
     */
    private fun updateFragmentContainers() {
        findViewById<FrameLayout>(ViewIds.ticketContainer).visibility =
                if (manager.findFragmentById(findViewById<FrameLayout>(ViewIds.ticketContainer).id) == null) View.GONE else View.VISIBLE
        findViewById<FrameLayout>(ViewIds.printerContainer).visibility =
                if (manager.findFragmentById(findViewById<FrameLayout>(ViewIds.printerContainer).id) != null) View.VISIBLE else View.GONE
    }

    override fun attachView(state: MainViewState) {
        Timber.d(state.toString())

        // A null user gives null, not 0L, so it does not redirect here unless idle is set;
        // rendering stops after navigating so no panel or toast is shown.
        if (state.idle || state.user?.id == 0L) {
            navigation.navigateToLogin()
            return
        }

        if (state.shouldClearBackStack) {
            navigation.clearBackStack(supportFragmentManager)
        }

        findViewById<FrameLayout>(ViewIds.progressContainer).visibility =
                if (state.fetching) View.VISIBLE else View.GONE

        // Errors are joined one per line, so ["Offline", "No printer"] shows as two lines in the
        // status panel.
        if (state.errors.isNotEmpty()) {
            findViewById<LinearLayout>(ViewIds.statusPanel).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.statusText).text = state.errors.joinToString("\n")
        } else {
            findViewById<LinearLayout>(ViewIds.statusPanel).visibility = View.GONE
        }

        // A null message is treated as empty, and a whitespace-only message such as "  " is
        // trimmed to nothing and shows no toast.
        if ((state.message ?: "").trim().isNotEmpty()) {
            Toast.makeText(this, state.message, Toast.LENGTH_LONG).show()
        }
        if (state.savedMsg.isNotEmpty()) {
            Toast.makeText(this, state.savedMsg, Toast.LENGTH_SHORT).show()
        }

        if (state.ticketPrinted) {
            Toast.makeText(this, getString(R.string.ticket_printed), Toast.LENGTH_SHORT).show()
        }

        if (state.isGenerating) {
            findViewById<FrameLayout>(ViewIds.uploadProgressContainer).visibility = View.VISIBLE
        } else {
            // Hides the upload progress only when it is currently visible.
            if (findViewById<FrameLayout>(ViewIds.uploadProgressContainer).visibility == View.VISIBLE) {
                findViewById<FrameLayout>(ViewIds.uploadProgressContainer).visibility = View.GONE
            }
        }

        // A non-blank uploaded value triggers a refresh by pushing an empty OrderEntityInfo into
        // the shared subject that observeRequestRefresh exposes.
        if (state.uploaded.trim().isNotEmpty()) {
            Toast.makeText(this, getString(R.string.ticket_uploaded), Toast.LENGTH_LONG).show()
            requestRefreshSubject.onNext(OrderEntityInfo())
        }

        // Runs after the isGenerating branch, so a positive id shows the upload progress again
        // even when that branch just hid it in the same state.
        if(state.uploadedOrderId > 0L){
            uploadedTicketIdSubject.onNext(state.uploadedOrderId)
            findViewById<FrameLayout>(ViewIds.uploadProgressContainer).visibility = View.VISIBLE
        }

        // A state carrying a ticket is forwarded back out through the upload subject wrapped as
        // PrinterEntityInfo.
        state.ticket?.let { uploadTicketSubject.onNext(PrinterEntityInfo(it)) }
        if (state.ethErrMsg) {
            Timber.i("PHOTOS UPLOADED")
        }

        // The fragment is requested on every render with a positive id, keyed by the
        // "TicketFragment" tag.
        if (state.openOrderId > 0L) {
            addFragmentIfAbsent(
                    TicketFragment.newInstance(state.openOrderId),
                    findViewById<FrameLayout>(ViewIds.ticketContainer).id,
                    "TicketFragment"
            )
        }

        if (state.showPrinterPanel) {
            addFragmentIfAbsent(
                    PrinterFragment.newInstance(),
                    findViewById<FrameLayout>(ViewIds.printerContainer).id,
                    "PrinterFragment"
            )
        }
    }

    /**
     * Each observe method hands the presenter a subject directly, so values pushed before the
     * presenter subscribes are not replayed.
     */
    override fun observeRefresh(): Observable<Boolean> = refreshSubject
    override fun observeSearchQuery(): Observable<String> = searchQuerySubject
    override fun observeSearchQueryReset(): Observable<String> = searchQueryResetSubject
    override fun observeRequestRefresh(): Observable<OrderEntityInfo> = requestRefreshSubject
    override fun observePrinterPanel(): Observable<Boolean> = printerSubject
    override fun observeResume(): Observable<Boolean> = resumeSubject
    override fun observeUploadedTicketId(): Observable<Long> = uploadedTicketIdSubject
    override fun observeLogout(): Observable<Boolean> = logoutSubject
    override fun observeStatusPanelDismiss(): Observable<Boolean> = infoPanelSubject
    override fun observePrintAndUpload(): Observable<PrintAndUploadRequest> = printAndUploadSubject
    override fun observePrintTicket(): Observable<PrintTicketRequest> = printTicketSubject
    override fun observeRemotePrintAndUpload(): Observable<RemotePrintAndUploadRequest> = remotePrintAndUploadSubject
    override fun observeUpdateOrder(): Observable<UpdateOrderRequest> = updateOrderSubject
    override fun observeLoadOrder(): Observable<LoadOrderRequest> = loadOrderSubject
    override fun observeUploadTicket(): Observable<PrinterEntityInfo> = uploadTicketSubject

    /**
     * Back first closes any stacked panel fragments, then dismisses a visible status panel, and
     * only then falls through to the default behaviour.
     */
    override fun onBackPressed() {
        if (manager.backStackEntryCount > 0) {
            clearFragments()
        } else if (findViewById<LinearLayout>(ViewIds.statusPanel).visibility == View.VISIBLE) {
            infoPanelSubject.onNext(true)
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        supportActionBar?.setDisplayOptions(16)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setCustomView(R.layout.toolbar)

        findViewById<TextView>(ViewIds.toolbarTitle).setText(R.string.orders)

        // Tapping the area around an open ticket or printer panel closes the panels.
        RxView.clicks(findViewById<FrameLayout>(ViewIds.ticketContainer))
                .subscribe { clearFragments() }
        RxView.clicks(findViewById<FrameLayout>(ViewIds.printerContainer))
                .subscribe { clearFragments() }
        RxView.clicks(findViewById<LinearLayout>(ViewIds.statusPanel))
                .subscribe { infoPanelSubject.onNext(true) }
        RxView.clicks(findViewById<AppCompatImageButton>(ViewIds.refreshButton))
                .subscribe {
                    refreshSubject.onNext(true)
                }
        // An empty or null query emits "" on the reset subject and then "" on the query subject,
        // so clearing the box sends both signals in that order.
        findViewById<SearchView>(ViewIds.searchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                Timber.d("onQueryTextChange $newText")
                if (newText == null || newText.isEmpty()){
                    searchQueryResetSubject.onNext("")
                }
                searchQuerySubject.onNext(newText ?: "")
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                Timber.d("onQueryTextSubmit")
                if (query == null || query.isEmpty()){
                    searchQueryResetSubject.onNext("")
                }
                searchQuerySubject.onNext(query ?: "")
                // Only a submit hides the keyboard; typing keeps it open.
                hideKeyboard()
                return true
            }
        })
        // Keeps the overlay containers' visibility in step as panel fragments are pushed or
        // popped.
        manager.addOnBackStackChangedListener { updateFragmentContainers() }

        // Tabs are added in the same order as the adapter's pages, so a tab's position equals its
        // page index.
        val orderTypes = listOf(
                OrdersFragment.newInstance(R.string.yard_trade),
                OrdersFragment.newInstance(R.string.live_weighbridge),
                OrdersFragment.newInstance(R.string.completed))

        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        orderTypes.forEach {
            // Locale.ROOT makes the upper-casing independent of the device language.
            tabLayout.addTab(tabLayout.newTab().setText(getString(it.title).toUpperCase(Locale.ROOT)))
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL)

        val viewPager = findViewById<ViewPager>(R.id.vpPager)
        val adapter = OrdersPagerAdapter(supportFragmentManager, orderTypes)
        // With three pages the limit is 2, so every page stays alive instead of being recreated
        // when swiped away.
        if (adapter.count > 1) {
            viewPager.setOffscreenPageLimit(adapter.count - 1)
        }
        viewPager.setAdapter(adapter)
        // Page swipes update the selected tab, and PagerTabListener sends tab taps back to the
        // pager, giving two-way sync.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(PagerTabListener(viewPager))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Throws on purpose, so choosing this item always crashes the app.
            R.id.forceCrash -> {
                throw RuntimeException("test")
            }
            R.id.logout -> {
                logoutSubject.onNext(true)
                true
            }
            R.id.printer -> {
                printerSubject.onNext(true)
                true
            }
            R.id.sort -> {
                navigation.showResourceDialog(supportFragmentManager)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The containers are re-checked before the presenter is told of the resume.
     */
    override fun onResume() {
        super.onResume()
        updateFragmentContainers()
        resumeSubject.onNext(true)
    }

    /**
     * Moves the pager to the tapped tab's position; reselect and unselect need no action.
     */
    class PagerTabListener(
            private val viewPager: ViewPager
    ) : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            viewPager.setCurrentItem(tab.position)
        }
    }
}
