package com.fenvilia.printer;

import com.bixolon.commonlib.connectivity.ConnectivityManager;
import com.fenvilia.services.localsmartcardrw.LocalSmartCardRWProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * A mobile printer connected on a bus ("Bluetooth", "Network", "USB") at an address, and the devices built into it that
 * the services of com.fenvilia reach through its connection. The last one made is the printer connected.
 */
public class MobilePrinter {
    private static volatile MobilePrinter connected;

    private final String deviceBus;
    private final String address;
    private final ConnectivityManager connectivityManager;
    private final List<LocalSmartCardRWProperties> localSmartCardRWs = new ArrayList<>();

    public MobilePrinter(String deviceBus, String address, ConnectivityManager connectivityManager) {
        this.deviceBus = deviceBus;
        this.address = address;
        this.connectivityManager = connectivityManager;
        connected = this;
    }

    public static MobilePrinter getConnected() {
        return connected;
    }

    public String getDeviceName() {
        return connectivityManager.getBluetoothDeviceName();
    }

    public String getDeviceBus() {
        return deviceBus;
    }

    public String getAddress() {
        return address;
    }

    public ConnectivityManager getConnectivityManager() {
        return connectivityManager;
    }

    /** Records the smart-card reader a service has claimed on this printer. */
    public void addLocalSmartCardRW(LocalSmartCardRWProperties properties) {
        localSmartCardRWs.add(properties);
    }
}
