/*
 * Finds mPOS devices over Bluetooth or the network by delegating to the BXLBluetooth and
 * BXLNetwork searchers, and packs the results into MPosDeviceInfo records. The interface type
 * codes 4, 1 and 2 select Bluetooth, Wi-Fi and Ethernet, and Wi-Fi and Ethernet read the same
 * BXLNetwork results. A caller first runs refreshDeviceList, which sets the network search option
 * through initWithTimeout and then searches. It then reads the results with getDeviceList, which
 * does not search again.
 */
package com.bixolon.mpos.config.util;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.bixolon.commonlib.connectivity.searcher.BXLBluetooth;
import com.bixolon.commonlib.connectivity.searcher.BXLNetwork;
import com.bixolon.commonlib.log.LogService;

import java.util.Iterator;
import java.util.Set;

public class MPosControllerLookup {

    private String TAG = MPosControllerLookup.class.getSimpleName();

    static {
        // A failure to load the native library is only printed, so the class still finishes
        // initializing.
        try {
            System.loadLibrary("bxl_common");
            LogService.LogD(3, "CommonLib", "JAR CommonLibrary Version : V1.1.8");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * One search result: Bluetooth entries fill deviceName and macAddress, network entries fill
     * ipAddress and portNumber, and the fields left unused keep the constructor's empty strings
     * and zero.
     */
    public static class MPosDeviceInfo {
        public long interfaceType;
        public String deviceName;
        public String macAddress;
        public String ipAddress;
        public int portNumber;

        public MPosDeviceInfo() {
            // defaults to Bluetooth (4)
            this.interfaceType = 4L;
            this.deviceName = "";
            this.macAddress = "";
            this.ipAddress = "";
            this.portNumber = 0;
        }
    }

    // interface types: 1 = Wi-Fi, 2 = Ethernet, 4 = Bluetooth
    public static MPosDeviceInfo[] getDeviceList(int interfaceType) {
        // Returned as null when the search found nothing or the type is not 4, 1 or 2.
        MPosDeviceInfo[] list = null;
        int i = 0;

        switch (interfaceType) {
            case 4:
                // Reads the set returned by getPairedDevices; nothing in this method starts a
                // search.
                Set<BluetoothDevice> btList = BXLBluetooth.getPairedDevices();

                if (btList != null && btList.size() > 0) {
                    list = new MPosDeviceInfo[btList.size()];
                    for (BluetoothDevice device : btList) {
                        list[i] = new MPosDeviceInfo();
                        list[i].interfaceType = interfaceType;
                        list[i].deviceName = device.getName();
                        list[i].macAddress = device.getAddress();
                        ++i;
                    }
                }
                break;
            case 1:
            case 2:

                // Reads results left by an earlier network search such as the one in
                // refreshDeviceList; addresses and ports come back as two separate collections.
                Set<CharSequence> addrList = BXLNetwork.getSearchedAddress();
                int[] portList = BXLNetwork.getSearchedPort();

                if (addrList != null && addrList.size() > 0 && portList != null) {
                    Iterator<CharSequence> iterator = addrList.iterator();
                    list = new MPosDeviceInfo[addrList.size()];
                    // The address taken i-th from the set's iterator is paired with portList[i],
                    // so both collections must come from the same search in the same order; for
                    // example the second address gets portList[1].
                    while (iterator.hasNext()) {
                        list[i] = new MPosDeviceInfo();
                        list[i].interfaceType = interfaceType;
                        // The set holds CharSequence values, so each one is cast to String here.
                        list[i].ipAddress = (String) iterator.next();
                        list[i].portNumber = portList[i];
                        ++i;
                    }
                }
                break;
        }

        return list;
    }

    // returns 0 when devices were found, otherwise 1000
    public static long refreshDeviceList(int interfaceType, int lanTimeout) {
        Set list = null;
        long ret = 1000L;

        // Runs before every refresh, even for Bluetooth, with a fixed retry interval of 1. Its
        // return code is not checked, so a negative lanTimeout gets 1004 there, leaves the search
        // option as it was, and the refresh still goes ahead.
        initWithTimeout(lanTimeout, 1.f);

        // Only a non-empty result turns the 1000 default into 0; an unknown interface type skips
        // every case and keeps 1000.
        switch (interfaceType) {
            case 4:
                list = refreshBluetoothDevicesList();
                if (list != null && list.size() > 0) {
                    ret = 0L;
                }
                break;
            case 1:
                list = refreshWifiDevicesList();
                if (list != null && list.size() > 0) {
                    ret = 0L;
                }
                break;
            case 2:
                list = refreshEthernetDevicesList();
                if (list != null && list.size() > 0) {
                    ret = 0L;
                }
                break;
        }

        return ret;
    }

    /**
     * The get and refresh methods for Bluetooth both return the paired set, so they give the same
     * result.
     */
    public static Set<BluetoothDevice> getBluetoothDevicesList() {
        return BXLBluetooth.getPairedDevices();
    }

    /**
     * The Ethernet and Wi-Fi getters make the identical call with argument 0, whereas the refresh
     * methods pass 2.
     */
    public static Set<CharSequence> getEthernetDevicesList() {
        return BXLNetwork.getNetworkPrinters(0);
    }

    public static Set<CharSequence> getWifiDevicesList() {
        return BXLNetwork.getNetworkPrinters(0);
    }

    // returns 1004 for negative parameters
    public static long initWithTimeout(float nTimeout, float nRetryInterval) {
        // Both values are checked before anything reaches BXLNetwork, so a rejected call changes
        // no search option.
        if (nTimeout < 0 || nRetryInterval < 0) {
            return 1004L;
        }

        // The timeout is truncated to an int, so 2.9 becomes 2, while the retry interval is passed
        // on as a float.
        BXLNetwork.setWifiSearchOption((int) nTimeout, nRetryInterval);
        return 0;
    }

    public static Set<BluetoothDevice> refreshBluetoothDevicesList() {
        return BXLBluetooth.getPairedDevices();
    }

    public static Set<CharSequence> refreshEthernetDevicesList() {
        return BXLNetwork.getNetworkPrinters(2);
    }

    public static Set<CharSequence> refreshWifiDevicesList() {
        return BXLNetwork.getNetworkPrinters(2);
    }

    /**
     * Returns 0 whatever the pairing outcome, because nothing from the BXLBluetooth call is read.
     */
    public static long requestPairing(Context context, String deviceAddress, String deviceName, int pinCode) {
        BXLBluetooth.requestPairing(context, deviceAddress, deviceName, pinCode);
        return 0;
    }

    /**
     * Returns 0 in every case; only the address is passed on, not the context.
     */
    public static long unpairDevice(Context context, String deviceAddress) {
        BXLBluetooth.unpairDevice(deviceAddress);
        return 0;
    }

}
