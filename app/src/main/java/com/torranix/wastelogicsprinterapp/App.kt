/*
 * Sets up the process at startup: logging, dependency injection, analytics and, on Android 8.0 and
 * later, the notification channel.
 */
package com.torranix.wastelogicsprinterapp

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import app.analytics.AnalyticsTracker
import app.di.DaggerAppComponent
import com.bixolon.mpos.MPosControllerPrinter
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.objectbox.BoxStore
import timber.log.Timber

class App : Application(), HasAndroidInjector {

    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    lateinit var boxStore: BoxStore

    lateinit var printer: MPosControllerPrinter

    override fun onCreate() {
        super.onCreate()
        // The count check keeps the debug tree from being planted twice.
        if (Timber.treeCount() == 0) Timber.plant(Timber.DebugTree())
        // Injects this Application through the generated component; a lateinit field throws if it
        // is read before it is set.
        DaggerAppComponent.builder().create(this).inject(this)
        AnalyticsTracker.initialize(this)
        // The push service posts its notifications on this channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel("WApp_channel_ID_EH", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
    }

    /**
     * Dagger's Android support asks the Application for this injector when it injects activities
     * and other components.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
