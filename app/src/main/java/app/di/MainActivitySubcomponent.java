/*
 * Dagger-Android subcomponent whose injector fills MainActivity; its nested Factory creates that
 * injector.
 */
package app.di;

import com.torranix.wastelogicsprinterapp.mainComponent.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

  interface Factory extends AndroidInjector.Factory<MainActivity> {}
}
