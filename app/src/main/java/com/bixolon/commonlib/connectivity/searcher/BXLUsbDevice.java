/*
 * Finds attached USB devices that expose an interface matching the printer class, subclass and
 * protocol constants, asks the user for access to each, and keeps those whose vendor ID matches
 * the constant in one shared static set. refreshUsbDevicesList must run first: getUsbPrinters and
 * getSearchedAddress only read that set and never rescan, so they reflect the most recent refresh.
 */
package com.bixolon.commonlib.connectivity.searcher;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.bixolon.commonlib.log.LogService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class BXLUsbDevice {
    private static final String TAG = BXLUsbDevice.class.getSimpleName();
    private static final int BIXOLON_VENDOR_ID = 0x1504;
    private static final int PRINTER_INTERFACE_CLASS = 7;
    private static final int PRINTER_INTERFACE_SUBCLASS = 1;
    private static final int PRINTER_INTERFACE_PROTOCOL = 2;
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    /**
     * Shared by all callers; cleared and refilled on each refresh, and handed out as the same live
     * set by refreshUsbDevicesList and getUsbPrinters.
     */
    private static Set<UsbDevice> printers = new HashSet<UsbDevice>();

    public static Set<CharSequence> getSearchedAddress() {
        Set<CharSequence> printersSet = new HashSet<CharSequence>();
        for (UsbDevice printer : printers) {
            // IDs are printed in decimal, so vendor 0x1504 with product 7 gives "VID_5380&PID_7".
            String usbIdString = "VID_" + printer.getVendorId() + "&PID_" + printer.getProductId();
            printersSet.add(usbIdString);
        }
        return printersSet;
    }

    public static Set<UsbDevice> refreshUsbDevicesList(Context appContext) {
        // Clearing first drops devices unplugged since the last refresh; if an exception stops the
        // scan, the set keeps only devices added before it.
        printers.clear();
        try {
            PendingIntent mPermissionIntent = PendingIntent.getBroadcast(appContext, 0, new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE);
            UsbManager manager = (UsbManager) appContext.getSystemService(Context.USB_SERVICE);
            HashMap<String, UsbDevice> deviceList = manager.getDeviceList();
            Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
            while (deviceIterator.hasNext()) {
                UsbDevice device = deviceIterator.next();
                int interfaceCount = device.getInterfaceCount();
                for (int num = 0; num < interfaceCount; num++) {
                    UsbInterface usbInterface = device.getInterface(num);
                    if (usbInterface.getInterfaceClass() != PRINTER_INTERFACE_CLASS || usbInterface.getInterfaceSubclass() != PRINTER_INTERFACE_SUBCLASS || usbInterface.getInterfaceProtocol() != PRINTER_INTERFACE_PROTOCOL) {
                        continue;
                    }
                    // Permission is requested for every matching interface, before the vendor
                    // check, so devices of other vendors are asked for as well.
                    manager.requestPermission(device, mPermissionIntent);

                    String usbIdString;
                    usbIdString = "VID_" + device.getVendorId() + "&PID_" + device.getProductId();
                    LogService.LogD(2, TAG, "Find USB device : " + usbIdString);

                    // A device matching on more than one interface is added once, since the set
                    // collapses duplicates.
                    if (device.getVendorId() == BIXOLON_VENDOR_ID) {
                        printers.add(device);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return printers;
    }

    public static Set<UsbDevice> getUsbPrinters() {
        return printers;
    }

}
