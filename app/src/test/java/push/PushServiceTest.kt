package push

import app.settings.SettingsPrefs
import app.settings.SettingsPrefs.pushTokenUploaded
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torranix.wastelogicsprinterapp.App
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.OrderEntity
import com.torranix.wastelogicsprinterapp.gcm.PushService
import com.torranix.wastelogicsprinterapp.mainComponent.MainActivity
import database.ObjectBoxTestRunner
import android.app.Notification
import android.app.NotificationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.printer.StandInBluetoothSocket
import standin.printer.StandInPrinter
import standin.server.CompanyServer
import start.SignedIn
import start.SignedIn.waitFor
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

/** Push messages handed to the app's messaging service, with the app signed in and the main screen up. */
@RunWith(ObjectBoxTestRunner::class)
@Config(shadows = [StandInBluetoothSocket::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the ticket image the upload sends is drawn text
class PushServiceTest {
    /**
     * Started per test instance and stopped in stop(), so changes to its orders and files stay
     * within one test.
     */
    private val server = CompanyServer(File("../stubs/server/seed.json")).start()
    private val app = RuntimeEnvironment.getApplication() as App

    @After
    fun stop() = server.stop()

    /**
     * A fresh service per call, created but not started; each test calls its handlers directly.
     */
    private fun service() = Robolectric.buildService(PushService::class.java).create().get()

    private fun signInToMain() {
        // Set before the activity is built, so the sign-in and the first sync reach this test's
        // server.
        System.setProperty("server.url", server.url)
        Robolectric.buildActivity(MainActivity::class.java, SignedIn.signIn()).setup()
    }

    private fun message(vararg data: Pair<String, String>) = RemoteMessage(mapOf(*data))

    @Test
    fun newTokenIsSentToTheServerAfterLogin() {
        // The token arrives before anyone is signed in. The test expects it to reach the server
        // afterwards, stored under key 7, with the uploaded flag set.
        service().onNewToken("fcm-token-1")
        signInToMain()
        waitFor("token at the server") { server.pushTokens[7L] == "fcm-token-1" }
        assertTrue(SettingsPrefs.getPreferences(app).pushTokenUploaded)
    }

    @Test
    fun remotePrintAndUploadPrintsTheOrderAndUploadsIt() {
        // An all-black 40 by 20 PNG is served as the order's signature file, so the upload has an
        // image to fetch.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", it) }
        server.files["sig.png"] = png.toByteArray()
        server.order(1002)!!.apply { addProperty("driverName", "Sam Driver"); addProperty("signatureUrl", "${server.url}/files/sig.png") }
        StandInPrinter("SPP-R310").use { printer ->
            StandInBluetoothSocket.port = printer.port
            signInToMain()
            service().onMessageReceived(message("code" to "10", "metadata" to "1002"))
            waitFor("ticket uploaded") { server.order(1002)!!["updated"].asBoolean }
            val printed = String(printer.received, Charsets.ISO_8859_1)
            assertTrue(printed, printed.contains("South Yard Ltd") && printed.contains("Print name: Sam Driver"))
        }
    }

    @Test
    fun updateOrderMessageStoresTheOrder() {
        signInToMain()
        val orders = app.boxStore.boxFor(OrderEntity::class.java)
        // Waits until the first sync has stored order 1001, so the message below is handled after
        // it.
        waitFor("orders synced") { orders.all.any { it.orderId == 1001L } }
        val added = JsonObject().apply {
            addProperty("id", 1010); addProperty("siteId", 1); addProperty("serviceId", 6001); addProperty("customerName", "Blue Metals")
            addProperty("vehicleReg", "CD56 EFG"); addProperty("isAccount", false)
            add("grades", JsonArray()); add("complianceIssues", JsonArray())
        }
        // The order is added to the server only; the message carries just its id, 1010.
        server.orders.add(added)
        service().onMessageReceived(message("code" to "40", "metadata" to "1010"))
        waitFor("new order toast") { ShadowToast.showedToast("New order added: 1010") }
        assertEquals("CD56 EFG", orders.all.single { it.orderId == 1010L }.vehicleReg)

        // Changing the same server object and sending code 40 again must update the stored entity
        // in place: single() fails if a second 1010 was stored.
        added.addProperty("vehicleReg", "ZZ99 ZZZ")
        service().onMessageReceived(message("code" to "40", "metadata" to "1010"))
        waitFor("updated toast") { ShadowToast.showedToast("Order updated: 1010") }
        assertEquals("ZZ99 ZZZ", orders.all.single { it.orderId == 1010L }.vehicleReg)
    }

    @Test
    fun plainMessageIsShownAsANotificationOnTheAppsChannel() {
        // No sign-in here: a plain message needs only the service.
        service().onMessageReceived(message("code" to "0", "title" to "Yard closed", "message" to "Back at 2pm"))
        val manager = app.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Yard closed", notification.extras.getString(Notification.EXTRA_TITLE))
        assertTrue(manager.getNotificationChannel(notification.channelId) != null)
    }
}
