/*
 * Dagger factory for MPosControllerPrinter with a single shared, stateless instance returned by
 * getInstance(). Each get() or providePrinterController() call asks
 * AppModule.createPrinterController for a printer, caches nothing, and throws through
 * Preconditions.checkNotNull when the result is null.
 */
package app.di;

import com.bixolon.mpos.MPosControllerPrinter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class PrinterControllerFactory implements Factory<MPosControllerPrinter> {
    private static final PrinterControllerFactory INSTANCE = new PrinterControllerFactory();

    public static PrinterControllerFactory getInstance() {
        return INSTANCE;
    }

    public static MPosControllerPrinter providePrinterController() {
        return Preconditions.checkNotNull(AppModule.createPrinterController(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MPosControllerPrinter get() {
        return providePrinterController();
    }
}
