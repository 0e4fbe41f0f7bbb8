/*
 * Declares an injector for SignatureFragment and a nested factory type that creates it.
 */
package app.ui.base;

import dagger.android.AndroidInjector;

import signature.SignatureFragment;

public interface ServiceSubcomponent extends AndroidInjector<SignatureFragment> {
  public interface Builder extends AndroidInjector.Factory<SignatureFragment> {}
}
