/*
 * Checks that the read-only flag set through the preferences extension property is read back from
 * a fresh preferences lookup. It then checks that clearReadOnly resets the flag to false.
 */
package app.settings

import org.robolectric.RuntimeEnvironment
import app.settings.SettingsPrefs.clearReadOnly
import app.settings.SettingsPrefs.readOnly
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsPrefsTest {
    @Test
    fun readOnlyFlagIsStoredAndCleared() {
        val app = RuntimeEnvironment.getApplication()
        SettingsPrefs.getPreferences(app).readOnly = true
        assertTrue(SettingsPrefs.getPreferences(app).readOnly)
        SettingsPrefs.getPreferences(app).clearReadOnly()
        assertFalse(SettingsPrefs.getPreferences(app).readOnly)
    }
}
