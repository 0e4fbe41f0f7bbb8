/*
 * Static setters that write a given MPosControllerPrinter or BoxStore straight into the matching
 * field of an App instance, one field per method.
 */
package app.di;

import com.bixolon.mpos.MPosControllerPrinter;
import com.torranix.wastelogicsprinterapp.App;

import io.objectbox.BoxStore;

public final class AppFieldInjector {
    public static void setPrinter(App instance, MPosControllerPrinter printer) {
        instance.printer = printer;
    }

    public static void setBoxStore(App instance, BoxStore boxStore) {
        instance.boxStore = boxStore;
    }
}
