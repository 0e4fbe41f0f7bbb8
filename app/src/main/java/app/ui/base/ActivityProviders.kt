/*
 * Dagger module that hands the hosting AppCompatActivity to dependents as their Context and
 * supplies its support fragment manager wherever a FragmentManager is injected.
 */
package app.ui.base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import dagger.Module
import dagger.Provides

@Module
class ActivityProviders {
    @Provides
    fun provideContext(activity: AppCompatActivity): Context = activity

    @Provides
    fun provideFragmentManager(activity: AppCompatActivity): FragmentManager =
            activity.supportFragmentManager

    companion object
}
