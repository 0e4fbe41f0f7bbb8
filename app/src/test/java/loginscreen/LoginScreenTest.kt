package loginscreen

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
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
import org.robolectric.Shadows.shadowOf
import standin.server.CompanyServer
import java.io.File

/** The login screen as the app builds it (App, DI, presenter, interactor) against the stand-in server. */
@RunWith(ObjectBoxTestRunner::class)
class LoginScreenTest {
    private val server = CompanyServer(File("../stubs/server/seed.json")).start()
    private val activity = run {
        System.setProperty("server.url", server.url)
        Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    @After
    fun stop() = server.stop()

    private fun signIn(user: String, password: String) {
        val button = activity.findViewById<Button>(R.id.btnSignIn)
        activity.findViewById<EditText>(R.id.etUsername).setText(user)
        assertFalse("sign-in waits for both fields", button.isEnabled)
        activity.findViewById<EditText>(R.id.etPassword).setText(password)
        assertTrue(button.isEnabled)
        button.performClick()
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
    fun wrongPasswordShowsTheErrorUntilTapped() {
        signIn("driver", "wrong")
        assertTrue(shown(R.id.errorView))
        assertEquals("Wrong username or password.", activity.findViewById<TextView>(R.id.tvError).text.toString())
        activity.findViewById<View>(R.id.errorView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shown(R.id.errorView))
        assertTrue(shown(R.id.svContent))
    }
}
