package database

import android.app.Application
import io.objectbox.BoxStore
import javax.inject.Provider

/** Provider of the BoxStore for the app component (the component wraps it in DoubleCheck, so it is built once). */
object BoxStoreModule {
    @JvmStatic
    fun provide(module: DataModule, app: Provider<Application>): Provider<BoxStore> =
        Provider { module.provideBoxStore(app.get()) }
}
