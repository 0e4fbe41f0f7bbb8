package mainscreen

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.orders3.OrdersFragment
import com.torranix.wastelogicsprinterapp.R
import com.torranix.wastelogicsprinterapp.mainComponent.MainActivity
import database.ObjectBoxTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import standin.server.CompanyServer
import start.SignedIn
import java.io.File

/** The main screen after a real sign-in, against the stand-in server. */
@RunWith(ObjectBoxTestRunner::class)
class MainScreenTest {
    private val server = CompanyServer(File("../stubs/server/seed.json")).start()

    @After
    fun stop() = server.stop()

    private fun signedInMain(): MainActivity {
        System.setProperty("server.url", server.url)
        return Robolectric.buildActivity(MainActivity::class.java, SignedIn.signIn()).setup().get()
    }

    // The order ids each tab's list shows, by tab title
    private fun MainActivity.tabs(): Map<Int, Set<String>> = supportFragmentManager.fragments.filterIsInstance<OrdersFragment>()
        .associate { tab ->
            val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            list.measure(0, 0); list.layout(0, 0, 1000, 5000)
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
    fun refreshButtonPicksUpANewOrder() {
        val main = signedInMain()
        main.tabsShow(seeded)
        server.orders.add(server.order(1004)!!.deepCopy().apply { addProperty("id", 1008) })
        main.findViewById<android.view.View>(R.id.refreshButton).performClick()
        main.tabsShow(seeded + (R.string.yard_trade to setOf("1002", "1004", "1008")))
    }
}
