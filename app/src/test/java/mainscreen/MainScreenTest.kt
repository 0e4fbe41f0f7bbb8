/*
 * Signs in through SignedIn against a CompanyServer started from the seed file, then opens
 * MainActivity with the intent that sign-in returns. The tests check the order tabs, refresh,
 * logout, a refused token, sync errors and the back-button order. Background work is awaited with
 * SignedIn.idle polling a condition, and each wait is followed by an assertion on the same
 * condition, so a timeout still fails with a readable message. The tests change the server's
 * orders, tokens and pushTokens collections mid-test to drive what the next sync sees.
 */
package mainscreen

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.orders3.OrdersFragment
import com.torranix.wastelogicsprinterapp.App
import com.torranix.wastelogicsprinterapp.R
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.UserEntity
import com.torranix.wastelogicsprinterapp.gcm.PushService
import com.google.firebase.messaging.RemoteMessage
import com.torranix.wastelogicsprinterapp.loginComponent.LoginActivity
import com.torranix.wastelogicsprinterapp.mainComponent.MainActivity
import database.ObjectBoxTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.CompanyServer
import start.SignedIn
import java.io.File

/** The main screen after a real sign-in, against the stand-in server. */
@RunWith(ObjectBoxTestRunner::class)
class MainScreenTest {
    private val server = CompanyServer(File("../stubs/server/seed.json")).start()

    @After
    fun stop() = server.stop()

    /**
     * server.url has to be set before signIn, because sign-in itself talks to the server; the
     * intent it returns is then used to build MainActivity and run it through setup.
     */
    private fun signedInMain(): MainActivity {
        System.setProperty("server.url", server.url)
        return Robolectric.buildActivity(MainActivity::class.java, SignedIn.signIn()).setup().get()
    }

    // The order ids each tab's list shows, by tab title
    private fun MainActivity.tabs(): Map<Int, Set<String>> = supportFragmentManager.fragments.filterIsInstance<OrdersFragment>()
        .associate { tab ->
            val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            // Measuring the list and laying it out into a 1000 by 5000 area makes it create its
            // row views as children; childCount only covers the rows created by that layout.
            list.measure(0, 0); list.layout(0, 0, 1000, 5000)
            // Each tab is keyed by its title string resource and maps to the set of order id texts
            // in its rows, so the order of the rows does not matter.
            tab.title to (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.orderView).text.toString() }.toSet()
        }

    private fun MainActivity.tabsShow(expected: Map<Int, Set<String>>) {
        SignedIn.idle { tabs() == expected }
        assertEquals(expected, tabs())
    }

    private val seeded = mapOf(
        R.string.yard_trade to setOf("1002", "1004"),
        R.string.live_weighbridge to setOf("1001", "1005"),
        R.string.completed to setOf("1006", "1007"))

    @Test
    fun startSyncFillsTheTabsWithTheUsersSitesOrders() {
        signedInMain().tabsShow(seeded)
    }

    @Test
    fun refreshButtonAndPullToRefreshPickUpNewOrders() {
        val main = signedInMain()
        main.tabsShow(seeded)
        // Order 1008 is a copy of order 1004 under a new id, so a sync should place it in the same
        // tab as 1004.
        server.orders.add(server.order(1004)!!.deepCopy().apply { addProperty("id", 1008) })
        main.findViewById<View>(R.id.refreshButton).performClick()
        main.tabsShow(seeded + (R.string.yard_trade to setOf("1002", "1004", "1008")))

        // pull to refresh on the live tab: the spinner turns until the sync is done
        server.orders.add(server.order(1005)!!.deepCopy().apply { addProperty("id", 1009) })
        val live = main.supportFragmentManager.fragments.filterIsInstance<OrdersFragment>().first { it.title == R.string.live_weighbridge }
        val swipe = live.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        main.tabsShow(seeded + (R.string.yard_trade to setOf("1002", "1004", "1008")) + (R.string.live_weighbridge to setOf("1001", "1005", "1009")))
        SignedIn.idle { !swipe.isRefreshing }
        assertEquals(false, swipe.isRefreshing)
    }

    private fun showsLoginWithTheUserDeleted() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val screens = mutableListOf<String>() // the screens started, past the permission request
        // Each poll drains every activity started so far and keeps only intents with a component;
        // it stops once one is seen, and the first must be LoginActivity.
        SignedIn.idle { generateSequence { app.nextStartedActivity }.forEach { i -> i.component?.let { screens.add(it.className) } }; screens.isNotEmpty() }
        assertEquals(LoginActivity::class.java.name, screens.firstOrNull())
        assertTrue((RuntimeEnvironment.getApplication() as App).boxStore.boxFor(UserEntity::class.java).isEmpty)
    }

    @Test
    fun logoutFromTheMenuDeletesTheUserTakesThePushTokenOffTheServerAndShowsLogin() {
        val main = signedInMain()
        // Handing a token to the service the way Firebase would makes the app send it to the
        // server, which keys pushTokens by user id 7.
        Robolectric.buildService(PushService::class.java).create().get().onNewToken("token-1")
        SignedIn.idle { server.pushTokens[7L] == "token-1" }
        assertEquals("token-1", server.pushTokens[7L])

        shadowOf(main).clickMenuItem(R.id.logout)
        showsLoginWithTheUserDeleted()
        assertNull(server.pushTokens[7L])
    }

    @Test
    fun aRefusedTokenSignsOutTheSameWay() {
        val main = signedInMain()
        main.tabsShow(seeded)
        // With the server's tokens cleared, the token the app holds is refused on the next sync,
        // and the app must take the same sign-out path as logout.
        server.tokens.clear()
        main.findViewById<View>(R.id.refreshButton).performClick()
        showsLoginWithTheUserDeleted()
    }

    @Test
    fun aSyncErrorShowsAToast() {
        // Sign-in runs while server.url still points at the live server, so the user is stored
        // before the URL is broken.
        val intent = run { System.setProperty("server.url", server.url); SignedIn.signIn() }
        System.setProperty("server.url", "http://127.0.0.1:1") // the server is out of reach from here on
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        SignedIn.idle { ShadowToast.getTextOfLatestToast()?.startsWith("Error syncing orders: ") == true }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error syncing orders: "))
    }

    @Test
    fun backClosesAnOpenTicketOrPrinterPanelFirstThenTheStatusPanel() {
        val main = signedInMain()
        main.tabsShow(seeded)
        val ticket = main.findViewById<View>(R.id.ticketContainer)
        val printer = main.findViewById<View>(R.id.printerContainer)
        val panel = main.findViewById<View>(R.id.statusPanel)
        // a remote print the server asks for fails (the order has no signature): the state puts it on the status panel
        Robolectric.buildService(PushService::class.java).create().get()
            .onMessageReceived(RemoteMessage(mapOf("code" to "10", "metadata" to "1001")))
        SignedIn.idle { panel.visibility == View.VISIBLE }
        assertTrue(main.findViewById<TextView>(R.id.statusText).text.startsWith("Remote printing error: "))

        fun back(closes: View) {
            main.onBackPressed()
            SignedIn.idle { closes.visibility == View.GONE }
            // Each back press must hide exactly the given view and must not finish the activity.
            assertEquals(listOf(View.GONE, false), listOf(closes.visibility, main.isFinishing))
        }
        val live = main.supportFragmentManager.fragments.filterIsInstance<OrdersFragment>().first { it.title == R.string.live_weighbridge }
        live.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        SignedIn.idle { ticket.visibility == View.VISIBLE }
        back(closes = ticket)
        shadowOf(main).clickMenuItem(R.id.printer)
        SignedIn.idle { printer.visibility == View.VISIBLE }
        back(closes = printer)
        // The status panel stays open while the ticket and printer panels close, closes on the
        // third back press, and only the fourth press finishes the activity.
        assertEquals(View.VISIBLE, panel.visibility)
        back(closes = panel)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
