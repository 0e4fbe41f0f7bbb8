package com.bixolon.commonlib.connectivity;

import android.content.Context;

import com.bixolon.commonlib.log.LogService;

/**
 * Interface 8 (Bluetooth LE). The tree names no GATT service or characteristic for the printers' data, so no
 * LE link can be made: connect fails with 1000 like a refused connection, and the rest reports "not connected".
 */
public class BluetoothLEService extends ConnectivityManager {
    private static final String TAG = "BluetoothLEService";

    public BluetoothLEService(Context context) {
        super(context);
    }

    @Override
    public int connect(String address, int port, int timeout_ms, boolean isSecureMode) {
        LogService.LogE(2, TAG, "Bluetooth LE connection is not available : " + address);
        return 1000;
    }

    @Override
    public int getConnectionType() {
        return 2;
    }

    @Override
    public int disconnect() {
        return 1006;
    }

    @Override
    public int write(String data) {
        return 1006;
    }

    @Override
    public int write(byte[] data) {
        return 1006;
    }

    @Override
    public String getBluetoothDeviceName() {
        return null;
    }
}
