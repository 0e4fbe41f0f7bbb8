/*
 * Declares an injector for TicketFragment and a nested factory type that creates it.
 */
package app.ui.base;

import app.ticket.TicketFragment;

import dagger.android.AndroidInjector;

public interface ProviderSubcomponent extends AndroidInjector<TicketFragment> {
  public interface Builder extends AndroidInjector.Factory<TicketFragment> {}
}
