package com.bixolon.commonlib.connectivity.searcher;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;

import com.bixolon.commonlib.log.LogService;

import java.util.HashSet;
import java.util.Set;

/**
 * Searches for Bluetooth Low Energy devices.
 */

public final class BXLBluetoothLE {

    public static final int SEARCH_BLE_SETTINGS_NEVER = 0;
    public static final int SEARCH_BLE_IF_NO_DEVICE = 1;
    public static final int SEARCH_BLE_ALWAYS = 2;

    /**
     * Passed to LEDeviceSearcher.search as milliseconds. A zero or negative value becomes 10000 on
     * the next getBLEPrinters call.
     */
    public static int timeout;
    private static String TAG = BXLBluetoothLE.class.getName();
    static Set<BluetoothDevice> searchedBLEDevicesSet = new HashSet<BluetoothDevice>();

    /**
     * Returns the BLE devices according to the search option.
     *
     * @param activity  The activity through which a caller wants to look for the BLE.
     * @param searchOption The possible option of the BLE Search.
     *
     * Constant | Value | Description
     * -----------------------------|--------------|------
     * `SEARCH_BLE_ALWAYS`    | `2`  | Always searches the device.
     * `SEARCH_BLE_IF_NO_DEVICE` | `1`  | Searches the device only if there's no device in the set from `getSearchedDevices()`.
     * `SEARCH_BLE_SETTINGS_NEVER`      | `0`  | Does not search the device.
     */
    public static Set<BluetoothDevice> getBLEPrinters(Activity activity, int searchOption) {
        LogService.LogI(2, TAG, "getNetworkPrinters("+ timeout +")");
        if(timeout <= 0)
            timeout = 10000;

        // Option 0 never scans. It returns the cached set as is, possibly empty, or null if null
        // was stored.
        if(searchOption == SEARCH_BLE_SETTINGS_NEVER){
            if(null != getSearchedDevices()){
                return  getSearchedDevices();
            }
        } else if(searchOption == SEARCH_BLE_IF_NO_DEVICE){
            if(null != getSearchedDevices() && !getSearchedDevices().isEmpty()){
                return  getSearchedDevices();
            }
            try {
                // A completed search also replaces the cached set through setSearchedDevices.
                return new LEDeviceSearcher().search(timeout);
            } catch (InterruptedException e) {
                LogService.LogE(2, TAG, e.getMessage());
            }
            // An interrupted search is tried once more.
            try {
                return new LEDeviceSearcher().search(timeout);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else if(searchOption == SEARCH_BLE_ALWAYS){
            try {
                return new LEDeviceSearcher().search(timeout);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return null;
    }
    /**
     * Sets the BLE search timeout to `scanMode * (int) rssi` seconds.
     */
    public static void setBLEDeviceSearchOption(int scanMode, float rssi){
        LogService.LogI(2, TAG, "setBLEDeviceSearchOption("+ scanMode +", "+rssi+")");
        // Example: scanMode 2 and rssi 5.9 give (5 * 1000) * 2 = 10000. The fraction of rssi is
        // dropped before multiplying.
        timeout = ((int)rssi * 1000) * scanMode;
    }

    public static void setSearchedDevices(Set<BluetoothDevice> devices){
        LogService.LogW(2, TAG, "setSearchedAddress("+ devices +")");
        // Stores the caller's set by reference, so later changes to it show through
        // getSearchedDevices.
        searchedBLEDevicesSet = devices;
    }

    public static Set<BluetoothDevice> getSearchedDevices() {
        return searchedBLEDevicesSet;
    }
}
