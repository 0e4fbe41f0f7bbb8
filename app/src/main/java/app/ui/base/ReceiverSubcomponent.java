/*
 * Declares an injector for SortFragment, with a nested factory type that creates it.
 */
package app.ui.base;

import app.sort.SortFragment;

import dagger.android.AndroidInjector;

public interface ReceiverSubcomponent extends AndroidInjector<SortFragment> {
  public interface Builder extends AndroidInjector.Factory<SortFragment> {}
}
