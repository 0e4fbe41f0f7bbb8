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
import k9.b_2
import navigation.Navigator
import orderlist.OrderListFragment
import orders.MainViewState
import app.orders.PrintTicketPresenter
import app.orders.SyncView
import app.printer.PrinterFragment
import r8.f_2
import app.ticket.TicketFragment
import tickets.LoadOrderRequest
import tickets.OrderEntityInfo
import tickets.PrintAndUploadRequest
import tickets.PrintTicketRequest
import tickets.PrinterEntityInfo
import tickets.RemotePrintAndUploadRequest
import tickets.UpdateOrderRequest
import java.util.Locale

class MainActivity : BaseActivity<SyncView, PrintTicketPresenter>(), SyncView {

    lateinit var uploadTicketSubject: b_2<PrinterEntityInfo>
    lateinit var printAndUploadSubject: b_2<PrintAndUploadRequest>
    lateinit var remotePrintAndUploadSubject: b_2<RemotePrintAndUploadRequest>
    lateinit var loadOrderSubject: b_2<LoadOrderRequest>
    lateinit var updateOrderSubject: b_2<UpdateOrderRequest>
    lateinit var printTicketSubject: b_2<PrintTicketRequest>
    lateinit var requestRefreshSubject: b_2<OrderEntityInfo>
    lateinit var presenter: PrintTicketPresenter
    lateinit var navigation: Navigator

    private val printerSubject = b_2.c0<Boolean>()
    private val logoutSubject = b_2.c0<Boolean>()
    private val infoPanelSubject = b_2.c0<Boolean>()
    private val refreshSubject = b_2.c0<Boolean>()
    private val searchQuerySubject = b_2.c0<String>()
    private val searchQueryResetSubject = b_2.c0<String>()
    private val resumeSubject = b_2.c0<Boolean>()
    private val uploadedTicketIdSubject = b_2.c0<Long>()

    override fun obtainPresenter(): PrintTicketPresenter {
        return presenter
    }

    private fun updateFragmentContainers() {
        findViewById<FrameLayout>(ViewIds.ticketContainer).visibility =
                if (fragmentManager().findFragmentById(findViewById<FrameLayout>(ViewIds.ticketContainer).id) == null) View.GONE else View.VISIBLE
        findViewById<FrameLayout>(ViewIds.printerContainer).visibility =
                if (fragmentManager().findFragmentById(findViewById<FrameLayout>(ViewIds.printerContainer).id) != null) View.VISIBLE else View.GONE
    }

    override fun attachView(state: MainViewState) {
        ec.a_2.d(state.toString())

        if (state.isIdle || state.user?.id == 0L) {
            navigation.openLogin()
            return
        }

        if (state.shouldClearBackStack) {
            navigation.clearBackStack(supportFragmentManager)
        }

        findViewById<FrameLayout>(ViewIds.progressContainer).visibility =
                if (state.isProgressVisible) View.VISIBLE else View.GONE

        if (state.statusMessage.isNotEmpty()) {
            findViewById<LinearLayout>(ViewIds.statusPanel).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.statusText).text = state.statusMessage
        } else {
            findViewById<LinearLayout>(ViewIds.statusPanel).visibility = View.GONE
        }

        if (state.longToastMessage.trim().isNotEmpty()) {
            Toast.makeText(this, state.longToastMessage, Toast.LENGTH_LONG).show()
        }
        if (state.shortToastMessage.isNotEmpty()) {
            Toast.makeText(this, state.shortToastMessage, Toast.LENGTH_SHORT).show()
        }

        if (state.isPrinted) {
            Toast.makeText(this, getString(R.string.ticket_printed), Toast.LENGTH_SHORT).show()
        }

        if (state.isUploading) {
            findViewById<FrameLayout>(ViewIds.uploadProgressContainer).visibility = View.VISIBLE
        } else {
            if (findViewById<FrameLayout>(ViewIds.uploadProgressContainer).visibility == View.VISIBLE) {
                findViewById<FrameLayout>(ViewIds.uploadProgressContainer).visibility = View.GONE
            }
        }

        if (state.uploadedMessage.trim().isNotEmpty()) {
            Toast.makeText(this, getString(R.string.ticket_uploaded), Toast.LENGTH_LONG).show()
            requestRefreshSubject.b(OrderEntityInfo())
        }

        if(state.uploadedTicketId > 0L){
            uploadedTicketIdSubject.b(state.uploadedTicketId)
            findViewById<FrameLayout>(ViewIds.uploadProgressContainer).visibility = View.VISIBLE
        }

        state.ticket?.let { uploadTicketSubject.b(PrinterEntityInfo(it)) }
        if (state.photosUploaded) {
            ec.a_2.f("PHOTOS UPLOADED")
        }

        if (state.ticketId > 0L) {
            addFragmentIfAbsent(
                    TicketFragment.newInstance(state.ticketId),
                    findViewById<FrameLayout>(ViewIds.ticketContainer).id,
                    "TicketFragment"
            )
        }

        if (state.showPrinter) {
            addFragmentIfAbsent(
                    PrinterFragment.newInstance(),
                    findViewById<FrameLayout>(ViewIds.printerContainer).id,
                    "PrinterFragment"
            )
        }
    }

    override fun observeIsOnline(): f_2<Boolean> = refreshSubject
    override fun observeStatusMessage(): f_2<String> = searchQuerySubject
    override fun observeErrorMessage(): f_2<String> = searchQueryResetSubject
    override fun observeProgress(): f_2<OrderEntityInfo> = requestRefreshSubject
    override fun observeIsSynced(): f_2<Boolean> = printerSubject
    override fun observeIsPrinting(): f_2<Boolean> = resumeSubject
    override fun observeLastSyncTime(): f_2<Long> = uploadedTicketIdSubject
    override fun observeUploadComplete(): f_2<Boolean> = logoutSubject
    override fun observeStatusPanelDismiss(): f_2<Boolean> = infoPanelSubject
    override fun observePrintAndUpload(): f_2<PrintAndUploadRequest> = printAndUploadSubject
    override fun observePrintTicket(): f_2<PrintTicketRequest> = printTicketSubject
    override fun observeRemotePrintAndUpload(): f_2<RemotePrintAndUploadRequest> = remotePrintAndUploadSubject
    override fun observeUpdateOrder(): f_2<UpdateOrderRequest> = updateOrderSubject
    override fun observeLoadOrder(): f_2<LoadOrderRequest> = loadOrderSubject
    override fun observeUploadTicket(): f_2<PrinterEntityInfo> = uploadTicketSubject

    override fun onBackPressed() {
        if (fragmentManager().backStackEntryCount > 0) {
            clearFragments()
        } else if (findViewById<LinearLayout>(ViewIds.statusPanel).visibility == View.VISIBLE) {
            infoPanelSubject.b(true)
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        supportActionBar?.t(16)
        supportActionBar?.u(true)
        supportActionBar?.r(R.layout.toolbar)

        findViewById<TextView>(ViewIds.toolbarTitle).setText(R.string.orders)

        e6.a_2.a(findViewById<FrameLayout>(ViewIds.ticketContainer))
                .Q { clearFragments() }
        e6.a_2.a(findViewById<FrameLayout>(ViewIds.printerContainer))
                .Q { clearFragments() }
        e6.a_2.a(findViewById<LinearLayout>(ViewIds.statusPanel))
                .Q { infoPanelSubject.b(true) }
        e6.a_2.a(findViewById<AppCompatImageButton>(ViewIds.refreshButton))
                .Q {
                    refreshSubject.b(true)
                }
        findViewById<SearchView>(ViewIds.searchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                ec.a_2.b("onQueryTextChange $newText")
                if (newText == null || newText.isEmpty()){
                    searchQueryResetSubject.b("")
                }
                searchQuerySubject.b(newText ?: "")
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                ec.a_2.b("onQueryTextSubmit")
                if (query == null || query.isEmpty()){
                    searchQueryResetSubject.b("")
                }
                searchQuerySubject.b(query ?: "")
                hideKeyboard()
                return true
            }
        })
        fragmentManager().addOnBackStackChangedListener { updateFragmentContainers() }

        val orderTypes = listOf(
                OrderListFragment.newInstance(R.string.yard_trade),
                OrderListFragment.newInstance(R.string.live_weighbridge),
                OrderListFragment.newInstance(R.string.completed))

        val tabLayout = findViewById<View>(R.id.tabLayout) as TabLayout
        orderTypes.forEach {
            tabLayout.addTab(tabLayout.newTab().setText(getString(it.fragmentTitle).toUpperCase(Locale.ROOT)))
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL)

        val viewPager = findViewById<View>(R.id.vpPager) as ViewPager
        val adapter = OrdersPagerAdapter(supportFragmentManager, orderTypes)
        if (adapter.count > 1) {
            viewPager.setOffscreenPageLimit(adapter.count - 1)
        }
        viewPager.setAdapter(adapter)
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(PagerTabListener(viewPager))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.forceCrash -> {
                throw RuntimeException("test")
            }
            R.id.logout -> {
                logoutSubject.b(true)
                true
            }
            R.id.printer -> {
                printerSubject.b(true)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        updateFragmentContainers()
        resumeSubject.b(true)
    }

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
