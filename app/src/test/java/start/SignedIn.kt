package start

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.ui.views.BluetoothDeviceView
import app.ui.views.PrinterItemView
import com.torranix.wastelogicsprinterapp.R
import com.torranix.wastelogicsprinterapp.customViews.DoodleView
import com.torranix.wastelogicsprinterapp.loginComponent.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Signs in as an operator does, on the app's own Login screen (the stand-in server must be running and `server.url`
 * set): the form, a drawn signature with a print name, then in the printer chooser [printerKind] and the paired
 * Bluetooth printer [address], and Next. Returns the screen Login started (MainActivity).
 */
object SignedIn {
    fun idle(until: () -> Boolean = { true }) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }

    /** Idles the main looper until [done] holds, for up to 15 s; fails with [what] if it never does. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < end) idle(done)
        org.junit.Assert.assertTrue(what, done())
    }

    fun pairPrinter(address: String = "00:11:22:33:44:55", name: String = "SPP-R310") {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice(address)
        shadowOf(device).setName(name)
        shadowOf(adapter).setBondedDevices(setOf(device))
    }

    fun grantPermissions() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES
    )

    fun <T : View> ViewGroup.all(type: Class<T>): List<T> = (0 until childCount).flatMap {
        val child = getChildAt(it)
        (if (type.isInstance(child)) listOf(type.cast(child)) else emptyList()) + ((child as? ViewGroup)?.all(type) ?: emptyList())
    }

    /** The form, then a drawn signature with a print name, saved; returns the Login screen. */
    fun signAndSave(): LoginActivity {
        grantPermissions()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etUsername).setText("driver")
        login.findViewById<EditText>(R.id.etPassword).setText("secret")
        login.findViewById<Button>(R.id.btnSignIn).performClick()
        idle { login.findViewById<View>(R.id.flSignature).visibility == View.VISIBLE }

        val doodle = login.findViewById<DoodleView>(R.id.doodleView)
        listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_UP to 280f)
            .forEach { (action, x) -> doodle.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 40f, 0)) }
        login.findViewById<TextView>(R.id.signatureTextInput).text = "J Smith"
        login.findViewById<Button>(R.id.saveButton).performClick()
        return login
    }

    /** The next screen started, once one is. */
    fun started(): Intent {
        var next: Intent? = null
        idle { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        return next ?: error("no screen was started")
    }

    fun signIn(printerKind: String = "Bixolon v3.0.0", address: String = "00:11:22:33:44:55"): Intent {
        pairPrinter(address)
        val login = signAndSave()
        idle { login.findViewById<View>(R.id.flPrinter).visibility == View.VISIBLE }

        val chooser = login.findViewById<ViewGroup>(R.id.flPrinter)
        chooser.all(PrinterItemView::class.java).first { it.findViewById<TextView>(R.id.printerName).text == printerKind }.performClick()
        idle { chooser.all(BluetoothDeviceView::class.java).isNotEmpty() }
        chooser.all(BluetoothDeviceView::class.java).first().performClick()
        idle()
        login.findViewById<Button>(R.id.btnAction).performClick()
        return started()
    }
}
