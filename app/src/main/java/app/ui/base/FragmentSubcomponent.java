/*
 * Declares an injector for PrinterFragment and a nested factory type that creates it.
 */
package app.ui.base;

import app.printer.PrinterFragment;

import dagger.android.AndroidInjector;

public interface FragmentSubcomponent extends AndroidInjector<PrinterFragment> {
  public interface Builder extends AndroidInjector.Factory<PrinterFragment> {}
}
