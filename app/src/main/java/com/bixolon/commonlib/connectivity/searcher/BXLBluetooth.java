package com.bixolon.commonlib.connectivity.searcher;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.provider.Settings;

import java.lang.reflect.Method;
import java.security.InvalidParameterException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Provides helpers for pairing with bluetooth printers and listing paired devices.
 */

public final class BXLBluetooth {

    /**
     * Kept static so the static receiver can later unregister itself from the same context that
     * registered it. Each requestPairing call replaces it.
     */
    private static Context mContext;
    /**
     * The receiver matches found devices and pairing requests against this name and PIN. Each
     * requestPairing call overwrites both, so only one pairing target is tracked at a time.
     */
    private static String strPrinterName = "";
    private static String strPinCode = "";
    /**
     * Set once pairing has been requested for the found printer in the current session.
     */
    private static boolean bPairingRequested = false;

    // The possible options of the device pairing.
    private static final int SHOW_BLUETOOTH_SETTINGS_NEVER = 0;
    /**
     * Values accepted as `option` by getPairedDevices(Activity, int, int). Any other value throws
     * InvalidParameterException.
     */
    private static final int SHOW_BLUETOOTH_SETTINGS_IF_NO_DEVICE = 1;
    private static final int SHOW_BLUETOOTH_SETTINGS_ALWAYS = 2;

    /**
     * Returns a set of paired devices.
     *
     * @return Returns a set of currently paired devices. Returns null if no paired device is found.
     * @throws IllegalStateException This exception is thrown if Bluetooth adapter is not available or enabled.
     * @see android.bluetooth.BluetoothAdapter
     *
     */
    public static Set<BluetoothDevice> getPairedDevices() throws IllegalStateException {
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        if (btAdapter == null) {
            throw new IllegalStateException("Bluetooth is not available.");
        } else if (!btAdapter.isEnabled()) {
            throw new IllegalStateException("Bluetooth is not enabled.");
        }

        // The bonded devices are copied into a new HashSet before being wrapped, so the returned
        // set does not follow later changes to the adapter's set.
        Set<BluetoothDevice> currentDevices = btAdapter.getBondedDevices();
        Set<BluetoothDevice> pairedDevices = new HashSet<BluetoothDevice>();
        for (BluetoothDevice bt : currentDevices) {
            pairedDevices.add(bt);
        }

        // An empty result is reported as null, not as an empty set, so callers must null-check.
        if (pairedDevices.size() > 0) {
            return Collections.unmodifiableSet(pairedDevices);
        } else {
            return null;
        }
    }

    /**
     * Discovers bluetooth devices and initiates pairing with them based on their (discoverable) name.
     * Use this method if a user needs to specify a pin code to pair with a printer.
     *
     * @param printerName The name of a bluetooth printer of which the application searches.
     * @param pin         The pin code to use when pairing with the printer with specified `printerName`.
     *                    If the printer uses default pin, pass null instead of a code.
     * @param timeout     The timeout of the discovery in seconds. If a printer with specified `printerName` is found, initiates a device pairing right away.
     */
    public static void requestPairing(Context context, String printerName, String pin, int timeout) {
        // Stored before discovery starts so ACTION_FOUND and ACTION_PAIRING_REQUEST broadcasts can
        // be matched against them.
        strPrinterName = printerName;
        strPinCode = pin;
        // Releases the receiver from the previous context before it is replaced.
        if (null != mContext) {
            try {
                mContext.unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mContext = context;
        startDiscovery(timeout);
    }

    /**
     * Set PIN Code for a Bluetooth peripheral. <br>
     * This method uses Java Reflection.
     *
     * @param device The device of which the PIN Code is set.
     * @param pincode The PIN Code to be set to the printer
     */
    public static void setBluetoothPairingPin(BluetoothDevice device, String pincode) {
        if (device == null) {
            return;
        }

        // A null or empty PIN returns without touching the device.
        if (pincode == null || pincode.isEmpty()) {
            return;
        }

        try {
            // The class object is passed as the invoke target, which reflection ignores only for
            // static methods.
            Method convertPinToBytes = BluetoothDevice.class.getMethod("convertPinToBytes", String.class);
            byte[] pinBytes = (byte[]) convertPinToBytes.invoke(BluetoothDevice.class, pincode);
            Method setPin = device.getClass().getMethod("setPin", new Class[]{byte[].class});
            setPin.invoke(device, new Object[]{pinBytes});
            // Any failure in these reflective calls is printed and swallowed; the caller gets no
            // signal.
            device.getClass().getMethod("setPairingConfirmation", boolean.class).invoke(device, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With bRelease true this also unregisters the receiver. The timeout path passes false once
     * pairing was requested, so the receiver stays registered to answer a pairing request that
     * arrives after discovery stops.
     */
    private static void cancelDiscovery(boolean bRelease) {
        if (null != mContext && bRelease) {
            try {
                // Unregistering a receiver that is not registered throws. That exception is
                // caught, so a second release only prints a stack trace.
                mContext.unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
    }

    private static void startDiscovery(final int timeout) throws IllegalStateException {
        // Registers the Broadcast Receiver for the bluetooth device discover event.
        if (null == mContext) {
            // Without a context nothing is registered and no scan starts.
            return;
        }
        bPairingRequested = false;
        IntentFilter actions = new IntentFilter();
        actions.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        actions.addAction(BluetoothDevice.ACTION_FOUND);
        actions.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        actions.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        actions.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        actions.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // Registered before discovery starts so no early ACTION_FOUND broadcast is missed.
        // ACTION_PAIRING_REQUEST must be in the filter for the stored PIN to be supplied.
        mContext.registerReceiver(receiver, actions);

        // Initiates the discovery of bluetooth device asynchronously.
        // Handles `name discovered` by the BroadCast Receiver.

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // If discovery is already running, only the receiver is registered. No new scan or timeout
        // is scheduled.
        if ((adapter == null) || adapter.isDiscovering()) {
        } else {
            adapter.startDiscovery();

            // Stops the discovery after `timeout`.
            // There's a possibility that it prematurely finishes the discovery.
            final Handler handler = new Handler();
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one. `timeout` is in seconds, so 30 becomes 30000 ms. The delayed cancel
            // stops scanning and leaves the receiver registered only if pairing was requested.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cancelDiscovery(!bPairingRequested);
                }
            }, timeout * 1000);
        }
    }

    /**
     * Matches names ignoring case and unbonds every paired device with that name. Throws
     * IllegalStateException when Bluetooth is unavailable or off.
     */
    public static void unpairDevice(String deviceName) {
        if (deviceName == null || deviceName.isEmpty()) {
            return;
        }
        Set<BluetoothDevice> pairedDevices = getPairedDevices();
        if (pairedDevices == null || pairedDevices.size() <= 0) {
            return;
        }
        for (BluetoothDevice pairedDevice : pairedDevices) {
            String name = pairedDevice.getName();
            if (name != null && !name.isEmpty() && name.equalsIgnoreCase(deviceName)) {
                unpairDevice(pairedDevice);
            }
        }
    }

    /**
     * Request pairing to a bluetooth device of which a user specifies by calling
     * `{@link android.bluetooth.BluetoothDevice#createBond()}` method by using Java Reflection.
     *
     * @param device A bluetooth device to pair with.
     */
    public static void requestPairing(BluetoothDevice device) {
        Method method = null;
        try {
            // Discovery is stopped before bonding; the receiver stays registered for the pairing
            // request that follows.
            bPairingRequested = true;
            cancelDiscovery(false);
            method = device.getClass().getMethod("createBond");
            method.invoke(device);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unpairs a specified device by calling `removeBond()` through Java Reflection.
     *
     * @param device The device to unpair.
     */
    public static void unpairDevice(BluetoothDevice device) {
        if (device == null) {
            return;
        }

        Method removeBondMethod = null;
        // Only fully bonded devices are unbonded. Devices still bonding are left as they are.
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            try {
                removeBondMethod = device.getClass().getMethod("removeBond");
                removeBondMethod.invoke(device);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //This broadcast receiver handles found bluetooth devices and pairing requests.
    private static final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                //A device was found. Request pairing if it is the unpaired printer being looked for.
                BluetoothDevice foundedDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Devices that are bonded or currently bonding are skipped, so pairing is
                // requested only for unbonded ones.
                if (foundedDevice == null) {
                    return;
                } else if (foundedDevice.getBondState() != BluetoothDevice.BOND_NONE) {
                    // It's already paired.
                    // Do nothing.
                } else {
                    String name = foundedDevice.getName();
                    if (name == null) {
                        // Do nothing.
                    }
                    else if (name.equalsIgnoreCase(strPrinterName)) {
                        // Name match ignores case and compares against the name given to
                        // requestPairing.
                        requestPairing(foundedDevice);
                    }
                }
            } else if (action.equals(BluetoothDevice.ACTION_PAIRING_REQUEST)) {
                final BluetoothDevice pairdevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (pairdevice == null) {
                    return;
                }
                // Answers the pairing request with the stored PIN code.
                String name = pairdevice.getName();
                if (name == null) {
                    return;
                } else if (name.equalsIgnoreCase(strPrinterName)) {
                    // Once the PIN is supplied, discovery stops and the receiver is unregistered,
                    // which ends this pairing session.
                    setBluetoothPairingPin(pairdevice, strPinCode);
                    cancelDiscovery(true);
                }
            } else if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                // Ends the session when bonding with the printer completes or fails.
                BluetoothDevice bondDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (bondDevice == null || bondDevice.getName() == null
                        || !bondDevice.getName().equalsIgnoreCase(strPrinterName)) {
                    return;
                }
                int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                int prevState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.ERROR);
                if (state == BluetoothDevice.BOND_BONDED
                        || (state == BluetoothDevice.BOND_NONE && prevState == BluetoothDevice.BOND_BONDING)) {
                    cancelDiscovery(true);
                }
            }
        }
    };

    /**
     * Option 0 only reads bonded devices. Option 1 opens Bluetooth settings when none are bonded.
     * Option 2 always opens settings and returns null without reading bonded devices. The settings
     * result comes back to the activity under `requestCode`.
     */
    public static Set<BluetoothDevice> getPairedDevices(Activity activity, int requestCode, int option) throws InvalidParameterException, IllegalStateException {
        Set<BluetoothDevice> ret = null;

        switch (option) {
            case SHOW_BLUETOOTH_SETTINGS_NEVER:
                ret = getPairedDevices();
                break;
            case SHOW_BLUETOOTH_SETTINGS_IF_NO_DEVICE:
                ret = getPairedDevices();
                // Null means no bonded devices. The method still returns null after launching
                // settings.
                if (ret == null) {
                    Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                    activity.startActivityForResult(intent, requestCode);
                }
                break;
            case SHOW_BLUETOOTH_SETTINGS_ALWAYS:
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                activity.startActivityForResult(intent, requestCode);
                break;
            default:
                throw new InvalidParameterException("Specified parameter is not supported.");
        }

        return ret;
    }

}
