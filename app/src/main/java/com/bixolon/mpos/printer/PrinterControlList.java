/*
 * Keeps one process-wide map from a string key to its PrinterControl. getInstance creates it
 * lazily with double-checked locking on a volatile field. Callers register, look up and remove
 * controls by key; add refuses duplicates.
 */
package com.bixolon.mpos.printer;

import java.util.HashMap;

public class PrinterControlList {
    private static final String TAG = PrinterControlList.class.getSimpleName();

    private static volatile PrinterControlList printerControlList = null;

    private HashMap<String, PrinterControl> printerControlHashMap = new HashMap<String, PrinterControl>();

    public static PrinterControlList getInstance() {
        if (printerControlList == null) {
            synchronized (PrinterControlList.class) {
                if (printerControlList == null) {
                    printerControlList = new PrinterControlList();
                }
            }
        }
        return printerControlList;
    }

    /**
     * Returns 1000 for a key already present and leaves the existing control in place.
     */
    public long add(String name, PrinterControl devicePrinter) {
        if (printerControlHashMap.containsKey(name)) {
            return 1000;
        }

        printerControlHashMap.put(name, devicePrinter);

        return 0;
    }

    public PrinterControl getAt(String address) {
        if (printerControlHashMap.containsKey(address)) {
            return printerControlHashMap.get(address);
        }

        return null;
    }

    /**
     * Returns 0 whether or not the key existed.
     */
    public long remove(String address) {

        if (printerControlHashMap.containsKey(address)) {
            printerControlHashMap.remove(address);
        }

        return 0;
    }

    public long removeAll() {

        if (printerControlHashMap.size() > 0) {
            printerControlHashMap.clear();
        }

        return 0;
    }
}
