/*
 * Injectable class with no state that hands back the SharedPreferences that SettingsPrefs gives
 * for an Application.
 */
package app.prefs

import android.app.Application
import android.content.SharedPreferences
import app.settings.SettingsPrefs
import javax.inject.Inject

class PreferencesProvider @Inject constructor()
{
    fun getPreferences(app: Application): SharedPreferences = SettingsPrefs.getPreferences(app)
}
