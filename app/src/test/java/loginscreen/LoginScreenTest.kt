/*
 * Drives the login activity under Robolectric against a local server seeded from a file. It covers
 * signing in, the error panel, the analytics login event, the choice of server host, the hidden
 * read-only box and the start-up permission request. The activity is built lazily, after the
 * server URL property is set. Each click that sends a request idles the main looper so its result
 * reaches the views before the asserts. A new server runs for each test and is stopped after it.
 */
package loginscreen

import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.settings.SettingsPrefs
import app.settings.SettingsPrefs.readOnly
import com.google.firebase.analytics.FirebaseAnalytics
import com.torranix.wastelogicsprinterapp.R
import com.torranix.wastelogicsprinterapp.loginComponent.LoginActivity
import database.ObjectBoxTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.CompanyServer
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

/** The login screen as the app builds it (App, DI, presenter, interactor) against the stand-in server. */
@RunWith(ObjectBoxTestRunner::class)
class LoginScreenTest {
    /**
     * Started when the test instance is created, and JUnit makes one instance per test.
     */
    private val server = CompanyServer(File("../stubs/server/seed.json")).start()
    private val activity by lazy {
        // Set before the activity exists, so the login goes to this server.
        System.setProperty("server.url", server.url)
        Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    @After
    fun stop() = server.stop()

    private fun signIn(user: String, password: String) {
        val button = activity.findViewById<Button>(R.id.btnSignIn)
        activity.findViewById<EditText>(R.id.etUsername).setText(user)
        // With only the username filled in, the button stays disabled.
        assertFalse("sign-in waits for both fields", button.isEnabled)
        activity.findViewById<EditText>(R.id.etPassword).setText(password)
        assertTrue(button.isEnabled)
        button.performClick()
        // Runs what the click posted to the main thread, so the reply is on screen before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shown(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun goodPasswordShowsTheSignaturePanel() {
        signIn("driver", "secret")
        assertTrue(shown(R.id.flSignature))
        assertFalse(shown(R.id.errorView))
    }

    @Test
    fun theLoginEventNamesTheClientOfAHostWithoutDots() {
        // A URL whose host has no dots is logged with the whole host as the client.
        AnalyticsTracker.logLogin("http://localhost:8080/api")
        assertEquals("localhost", FirebaseAnalytics.getInstance(activity).parameters.last().getString("client"))
    }

    @Test
    fun wrongPasswordShowsTheErrorUntilTapped() {
        signIn("driver", "wrong")
        assertTrue(shown(R.id.errorView))
        assertEquals("Wrong username or password.", activity.findViewById<TextView>(R.id.tvError).text.toString())
        // Tapping the error panel hides it and shows the form again.
        activity.findViewById<View>(R.id.errorView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shown(R.id.errorView))
        assertTrue(shown(R.id.svContent))
    }

    @Test
    fun serverCheckboxPicksTheHostTheLoginGoesTo() {
        // Without the server.url setting the login goes to the host picked; the app's HTTP client (built with the
        // screen, so the selector is set first) asks the JVM's proxy selector about it; a refused proxy keeps it in.
        val hosts = mutableListOf<String>()
        // Kept so it can be restored in finally, because the selector is JVM-wide.
        val default = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            // Every URI is routed to an HTTP proxy on local port 1, which refuses the connection.
            // The host of every URI except socket ones is recorded.
            override fun select(uri: URI) = listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 1))).also { if (uri.scheme != "socket") hosts += uri.host }
            override fun connectFailed(uri: URI, sa: SocketAddress, e: IOException) {}
        })
        try {
            // Checking the box picks one host, and clearing the property makes the login use the
            // picked host.
            activity.findViewById<CheckBox>(R.id.chkBaseUrl).isChecked = true
            System.clearProperty("server.url")
            signIn("driver", "secret")
            // The refused proxy turns the login into a connection error.
            assertEquals("There are some issues connecting to a server.", activity.findViewById<TextView>(R.id.tvError).text.toString())
            activity.findViewById<View>(R.id.errorView).performClick()
            // With the box unchecked, the same filled-in fields are sent to the other host.
            activity.findViewById<CheckBox>(R.id.chkBaseUrl).isChecked = false
            activity.findViewById<Button>(R.id.btnSignIn).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            ProxySelector.setDefault(default)
        }
        // Exactly two distinct hosts were asked for, the checked box's host first.
        assertEquals(listOf("mobile.alpha-host.example", "mobile.beta-host.example"), hosts.distinct())
    }

    @Test
    fun tenVersionTapsRevealTheReadOnlyBoxKeptForTheNextStart() {
        val readOnly = activity.findViewById<CheckBox>(R.id.chkReadOnly)
        // Nine taps on the version text leave the box hidden; the tenth tap shows it.
        repeat(9) { activity.findViewById<View>(R.id.tvVersion).performClick() }
        assertFalse(readOnly.isShown)
        activity.findViewById<View>(R.id.tvVersion).performClick()
        assertTrue(readOnly.isShown)
        readOnly.performClick()
        // Ticking the box stores the read-only flag in the settings preferences.
        assertTrue(SettingsPrefs.getPreferences(RuntimeEnvironment.getApplication()).readOnly)
        // A second activity reads the stored flag and starts with the box ticked.
        val next = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertTrue(next.findViewById<CheckBox>(R.id.chkReadOnly).isChecked)
    }

    @Test
    fun deniedPermissionsCloseTheScreen() {
        // The screen asked for permissions when it started, and its latest request is answered
        // with a denial for each permission.
        val request = shadowOf(activity).lastRequestedPermission
        val denied = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied)
        assertTrue(activity.isFinishing)
    }
}
