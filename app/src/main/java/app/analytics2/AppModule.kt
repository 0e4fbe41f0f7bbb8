/*
 * Supplies objects built from the main activity: the Firebase Analytics instance obtained through
 * it, and the same activity returned as its AppCompatActivity supertype.
 */
package app.analytics2

import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.torranix.wastelogicsprinterapp.mainComponent.MainActivity

class AppModule {

    fun provideFirebaseAnalytics(mainActivity: MainActivity): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(mainActivity)
    }

    fun provideAppCompatActivity(mainActivity: MainActivity): AppCompatActivity {
        return mainActivity
    }

}
