package com.torranix.wastelogicsprinterapp

import android.app.Application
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
        if (Timber.treeCount() == 0) Timber.plant(Timber.DebugTree())
        DaggerAppComponent.builder().create(this).inject(this)
        AnalyticsTracker.initialize(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
