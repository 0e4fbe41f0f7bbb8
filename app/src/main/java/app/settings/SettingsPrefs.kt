/*
 * Stores app settings flags in the private SharedPreferences file wapp_settings as Boolean
 * extension properties that default to false when unset and are written in the background with
 * apply().
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences

object SettingsPrefs {
    fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("wapp_settings", Context.MODE_PRIVATE)
    }

    /**
     * As a member extension, this is usable only inside SettingsPrefs scope, for example
     * with(SettingsPrefs) { prefs.readOnly = true }.
     */
    var SharedPreferences.readOnly: Boolean
        get() = getBoolean("read_only", false)
        set(value) {
            edit().putBoolean("read_only", value).apply()
        }

    // Set once the push token has been sent to the server
    var SharedPreferences.pushTokenUploaded: Boolean
        get() = getBoolean("push_token_uploaded", false)
        set(value) {
            edit().putBoolean("push_token_uploaded", value).apply()
        }

    fun SharedPreferences.clearReadOnly() {
        edit().putBoolean("read_only", false).apply()
    }
}
