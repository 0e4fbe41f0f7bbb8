package com.bixolon.commonlib.connectivity.searcher;

import com.bixolon.commonlib.log.LogService;

import java.io.IOException;
import java.net.SocketException;
import java.util.HashSet;
import java.util.Set;

/**
 * Searches for printers on the network (Wi-Fi or Ethernet).
 */

public final class BXLNetwork extends Thread {

    private static final String TAG = BXLNetwork.class.getSimpleName();

    public static final int SEARCH_WIFI_SETTINGS_NEVER = 0;
    public static final int SEARCH_WIFI_IF_NO_DEVICE = 1;
    public static final int SEARCH_WIFI_ALWAYS = 2;

    /**
     * Search timeout handed to NetworkSearcher. A zero or negative value is replaced by 3000
     * before a search.
     */
    public static int timeout;
    /**
     * Interface selector handed to NetworkSearcher. setWifiSearchOption(int, float) resets it to
     * 3.
     */
    public static byte mWire = 3;
    static Set<CharSequence> searchedAddressSet = new HashSet<CharSequence>();
    static int[] searchedPortSet = null;

    /**
     * This method is used for getting network Wi-Fi appliances.
     * It blocks while searching, so call it off the main thread.
     *
     * @param searchOption    The setting value that decides whether to search. The `searchOption` can be one of the followings :
     *
     * `SEARCH_WIFI_SETTINGS_NEVER`      | `0`  | Returns the previously searched addresses.
     * `SEARCH_WIFI_IF_NO_DEVICE` | `1`  | Searches when there's no previously searched device, otherwise keeps only the addresses that answer a ping.
     * `SEARCH_WIFI_ALWAYS`    | `2`  | Searches always.
     */
    public static Set<CharSequence> getNetworkPrinters(int searchOption) {
        LogService.LogI(2, TAG, "getNetworkPrinters("+ timeout +")");
        if(timeout <= 0)
            timeout = 3000;

        if(searchOption == SEARCH_WIFI_SETTINGS_NEVER){
            if(null != getSearchedAddress()){
                return getSearchedAddress();
            }
        } else if(searchOption == SEARCH_WIFI_IF_NO_DEVICE){
            // Each cached address is pinged once, sequentially, waiting up to 3 seconds. Five
            // unreachable addresses can therefore block for about 15 seconds.
            if(getSearchedAddress().isEmpty() == false){
                String ipAddresses[] = new String[getSearchedAddress().size()];
                ipAddresses = getSearchedAddress().toArray(ipAddresses);
                for(int i = 0; i < getSearchedAddress().size(); i++){
                    if(testPing(ipAddresses[i], 3) != 0){
                        ipAddresses[i] = null;
                    }
                    LogService.LogI(2, TAG, "item["+i+"] = "+ipAddresses[i]);
                }
                Set<CharSequence> tempSet = new HashSet<CharSequence>();
                // Only addresses that answered are kept. The cache is replaced even when this set
                // is empty, so the next call with this option does a full search.
                for(int i = 0; i < getSearchedAddress().size(); i++){
                    if(ipAddresses[i] != null)
                        tempSet.add(ipAddresses[i]);
                }
                setSearchedAddress(tempSet);
                return tempSet;
            } else {
                try {
                    // Socket and interrupt failures are logged and fall through to the final null
                    // return.
                    return new NetworkSearcher().search(timeout, mWire);
                } catch (SocketException e) {
                    LogService.LogE(2, TAG, e.getMessage());
                } catch (InterruptedException e) {
                    LogService.LogE(2, TAG, e.getMessage());
                }
            }
        } else if(searchOption == SEARCH_WIFI_ALWAYS){
            try {
                return new NetworkSearcher().search(timeout, mWire);
            } catch (SocketException e) {
                LogService.LogE(2, TAG, e.getMessage());
            } catch (InterruptedException e) {
                LogService.LogE(2, TAG, e.getMessage());
            }
        }
        return null;
    }

    public static void setSearchedAddress(Set<CharSequence> address){
        LogService.LogW(2, TAG, "setSearchedAddress("+ address +")");
        searchedAddressSet = address;
    }

    public static Set<CharSequence> getSearchedAddress() {
        return searchedAddressSet;
    }

    public static void setSearchedPort(int[] port){
        LogService.LogW(2, TAG, "setSearchedPort("+ port +")");
        searchedPortSet = port;
    }

    public static int[] getSearchedPort() {
        return searchedPortSet;
    }

    /**
     * Sets the search timeout to `interval * (int) period` seconds and searches
     * for both wired and wireless printers.
     */
    public static void setWifiSearchOption(int interval, float period){
        LogService.LogI(2, TAG, "setWifiSearchOption("+ interval +", "+ period +")");
        // Example: interval 3 and period 1.5 give 1 * 1000 * 3 = 3000. The fraction of period is
        // dropped before multiplying.
        timeout = (int)period * 1000 * interval;
        mWire = 3;
    }

    /**
     * Returns ping's exit status: 0 when a reply arrived, -1 when the process could not be run or
     * waiting was interrupted.
     */
    private static int testPing(String ipAddr, int seconds){
        LogService.LogI(2, TAG, "testPing("+ ipAddr + seconds +")");
        Runtime runtime = Runtime.getRuntime();
        Process mIpAddrProcess = null;
        int mExitValue = -1;
        String cmd = "";
        // This string is only logged; the command actually run is built as an argument array
        // below.
        cmd = "ping -c 1 -W "+ seconds +" "+ipAddr;
        LogService.LogI(2, TAG, "cmd : "+cmd);
        try {
            // The address is passed as a single argument so it cannot add further arguments.
            mIpAddrProcess = runtime.exec(new String[]{"ping", "-c", "1", "-W", String.valueOf(seconds), String.valueOf(ipAddr)});
            // Blocks until ping exits. -c 1 with -W limits this to a single wait of about
            // `seconds`.
            mIpAddrProcess.waitFor();
            mExitValue = mIpAddrProcess.exitValue();
        } catch (IOException ignore) {
            LogService.LogE(2, TAG, "runtime.exec() : " + ignore.getMessage());
            mExitValue = -1;
        } catch (InterruptedException ignore) {
            LogService.LogE(2, TAG, "runtime.exec() : " + ignore.getMessage());
            mExitValue = -1;
        } finally {
            if (mIpAddrProcess != null) {
                mIpAddrProcess.destroy();
            }
        }
        return mExitValue;
    }

    /**
     * Sets the search timeout to `interval * (int) period` seconds.
     *
     * @param wire    The interface (wired, wireless or both) of printers to search for.
     */
    public static void setWifiSearchOption(int interval, float period, byte wire){
        LogService.LogI(2, TAG, "setWifiSearchOption("+ interval +", "+ period +")");
        timeout = (int)period * 1000 * interval;
        mWire = wire;
    }

    /**
     * Searches for network printers and returns the searcher's result, or null if the search failed.
     * It blocks while searching, so call it off the main thread.
     */
    public static String getNetworkPrinters() {
        LogService.LogI(2, TAG, "getNetworkPrinters("+ timeout +")");
        if(timeout <= 0)
            timeout = 3000;
        try {
            return new NetworkSearcher().searchNetworkPrinter(timeout, mWire);
        } catch (SocketException e) {
            LogService.LogE(2, TAG, e.getMessage());
        } catch (InterruptedException e) {
            LogService.LogE(2, TAG, e.getMessage());
        }
        return null;
    }
}
