package app.di;

import com.bixolon.mpos.MPosControllerPrinter;

import injectsupport.NullChecks;
import injectsupport.ProvisionFactory;

public final class PrinterControllerFactory implements ProvisionFactory<MPosControllerPrinter> {
    private static final PrinterControllerFactory INSTANCE = new PrinterControllerFactory();

    public static PrinterControllerFactory getInstance() {
        return INSTANCE;
    }

    public static MPosControllerPrinter providePrinterController() {
        return NullChecks.checkNotNullFromProvides(AppModule.providesPrinterController(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MPosControllerPrinter get() {
        return providePrinterController();
    }
}
