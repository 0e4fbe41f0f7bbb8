/*
 * Declares the Dagger injector for App together with its builder type.
 */
package app.di

import com.torranix.wastelogicsprinterapp.App
import dagger.android.AndroidInjector

interface AppComponent : AndroidInjector<App> {
    abstract class Builder : AndroidInjector.Builder<App>()
}
