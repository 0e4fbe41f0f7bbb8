/*
 * Dagger-Android subcomponent whose injector fills LoginActivity; its nested Factory creates that
 * injector.
 */
package app.di;

import com.torranix.wastelogicsprinterapp.loginComponent.LoginActivity;

import dagger.android.AndroidInjector;

public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

  interface Factory extends AndroidInjector.Factory<LoginActivity> {}
}
