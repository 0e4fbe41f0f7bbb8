/*
 * Assigns the given presenter directly into a PrinterFragment's presenter field.
 */
package app.printer;

public final class InjectorBinder {
  public static void bindInjector(PrinterFragment fragment, PrinterPresenter presenter) {
    fragment.presenter = presenter;
  }
}
