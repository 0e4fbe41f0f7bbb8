package start

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.graphics.Canvas
import com.torranix.wastelogicsprinterapp.loginComponent.LoginActivity
import com.torranix.wastelogicsprinterapp.mainComponent.MainActivity
import database.ObjectBoxTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.printer.StandInBluetoothSocket
import standin.printer.StandInPrinter
import standin.server.CompanyServer
import java.io.File
import java.io.FileOutputStream

/**
 * The host's part of the start: Robolectric plays Android and launches the app from its launcher activity, with the
 * stand-in server and printer running, follows the screen the app opens and saves what it shows to target/start.png.
 */
@RunWith(ObjectBoxTestRunner::class)
@Config(shadows = [StandInBluetoothSocket::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val server = CompanyServer(File("../stubs/server/seed.json")).start()
        System.setProperty("server.url", server.url)
        StandInPrinter("SPP-R310").use { printer ->
            StandInBluetoothSocket.port = printer.port
            // -Dstart.signedIn=true: signed in first on Login (SignedIn.signIn); Main opens with the intent Login started.
            val signedIn = System.getProperty("start.signedIn") == "true"
            var screen: Activity = Robolectric.buildActivity(MainActivity::class.java, if (signedIn) SignedIn.signIn() else null).setup().get()
            // The first sync runs at once on a background tick; a signed-out user is sent to Login.
            val launcher = shadowOf(screen)
            var next = launcher.nextStartedActivity
            for (i in 0 until 50) {
                if (next != null) break
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
                next = launcher.nextStartedActivity
            }
            next?.let { screen = Robolectric.buildActivity(LoginActivity::class.java, it).setup().get() }
            assertEquals(if (signedIn) MainActivity::class.java else LoginActivity::class.java, screen.javaClass)
            val view = screen.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            FileOutputStream("target/start.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        server.stop()
    }
}
