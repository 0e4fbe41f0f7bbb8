/*
 * Declares an injector for OrdersFragment, with a nested factory type that creates it.
 */
package app.ui.base;

import app.orders3.OrdersFragment;

import dagger.android.AndroidInjector;

public interface ViewSubcomponent extends AndroidInjector<OrdersFragment> {
  public interface Builder extends AndroidInjector.Factory<OrdersFragment> {}
}
