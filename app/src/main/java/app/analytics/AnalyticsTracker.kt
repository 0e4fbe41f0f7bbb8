/*
 * Sends a "login" event to Firebase Analytics with the Android release, a device label, the login
 * URL's host and a fixed app version string. initialize must run before logLogin because the
 * analytics instance is a lateinit property set only there. If it was never set, the resulting
 * exception is caught and printed like any other failure in logLogin.
 */
package app.analytics

import android.app.Application
import android.os.Build
import android.os.Bundle
import app.util2.extractHost
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale

object AnalyticsTracker {
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * The contains check is case-sensitive. When the model already holds the manufacturer name,
     * only the model is used, with whitespace turned into underscores and then uppercased.
     * Otherwise only the manufacturer part is transformed and the model is appended as is, e.g.
     * manufacturer "Big Co" with model "m 1" gives "BIG_CO_m 1".
     */
    private fun getDeviceName(): String =
            Pair(Build.MODEL.contains(Build.MANUFACTURER), Build.MANUFACTURER).let { (modelContainsManufacturerName, manufacturerName) ->
                if (modelContainsManufacturerName) Build.MODEL.replace("\\s+".toRegex(), "_").toUpperCase(Locale.ROOT)
                else "${manufacturerName.replace("\\s+".toRegex(), "_").toUpperCase(Locale.ROOT)}_${Build.MODEL}"
            }

    fun logLogin(url: String) {
        // Host extraction and the event call share one try, so a failure in either drops the event
        // without crashing the caller.
        try {
            val hostname = url.extractHost()
            val bundle = Bundle().apply {
                putString("android_os", Build.VERSION.RELEASE)
                putString("device", getDeviceName())
                putString("client", hostname)
                putString("app_version", "1.5.1")
            }
            firebaseAnalytics.logEvent("login", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun initialize(app: Application) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(app)
    }

}
