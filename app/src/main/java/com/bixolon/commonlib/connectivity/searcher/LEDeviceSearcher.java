/*
 * Scans for Bluetooth Low Energy devices for a fixed time and collects those whose advertisements
 * carry manufacturer-specific data. search hands one SenderCallable to an executor through
 * invokeAll with a timeout; the task keeps the scan running until that timeout interrupts it,
 * while mScanCallback adds each result's device to addressSet. The task and the callback are inner
 * members of one searcher and share that set, which is never cleared, so each search should use a
 * fresh instance to keep earlier results out.
 */
package com.bixolon.commonlib.connectivity.searcher;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import com.bixolon.commonlib.log.LogService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

@SuppressLint("NewApi")
public final class LEDeviceSearcher {
    private static String TAG = LEDeviceSearcher.class.getName();
    /**
     * Filled only by mScanCallback; as a HashSet it keeps each device once.
     */
    Set<BluetoothDevice> addressSet = new HashSet<BluetoothDevice>();

    public Set<BluetoothDevice> search(int milliseconds) throws InterruptedException {
        // getDefaultAdapter returns null where there is no Bluetooth; the task then throws inside
        // the executor and the failure is only logged as an ExecutionException.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        // Runs the BLE scan asynchronously until the timeout expires.
        List<SenderCallable> tasks = new LinkedList<SenderCallable>();
        tasks.add(new SenderCallable(adapter));

        ExecutorService executor = Executors.newCachedThreadPool();
        try {
            // invokeAll blocks until the task ends or the time passes, then cancels it with an
            // interrupt; for example 10000 stops the scan after ten seconds.
            List<Future<Void>> futures = executor.invokeAll(tasks, milliseconds, TimeUnit.MILLISECONDS);
            for (Future<Void> f : futures) {
                try {
                    f.get();
                } catch (CancellationException e) {
                    LogService.LogW(2, TAG, e.toString());
                } catch (ExecutionException e) {
                    LogService.LogW(2, TAG, e.toString());
                }
            }
            // The live set becomes BXLBluetoothLE's cached result, while the caller gets a
            // read-only view of that same set.
            BXLBluetoothLE.setSearchedDevices(addressSet);
            return Collections.unmodifiableSet(addressSet);
        } finally {
            // After shutdown the loop waits in slices of the timeout until the task has finished
            // its finally block, giving up if this thread is interrupted.
            executor.shutdown();
            boolean completed = false;
            while (!completed) {
                try {
                    completed = executor.awaitTermination(milliseconds,
                            TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    LogService.LogE(2, TAG, e.getMessage());
                    break;
                }
            }
        }

    }

	/*
     * SenderCallable
	 * Scan for Bluetooth Low Energy devices.
	 */

    private class SenderCallable implements Callable<Void> {
        public List<ScanFilter> filters;
        public ScanSettings settings;
        final BluetoothAdapter bluetoothAdapter;

        public SenderCallable(BluetoothAdapter adapter) {
            filters = new ArrayList<ScanFilter>();
            // The filter list stays empty, so every advertising device reaches the callback; the
            // scan runs in low-power mode.
            settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build();
            bluetoothAdapter = adapter;
        }

        @SuppressLint("NewApi")
        @Override
        public Void call() throws Exception {
            try {
                // startScan is called again on each pass while the thread is not interrupted; the
                // interrupt from invokeAll's timeout ends the loop.
                while (!Thread.currentThread().isInterrupted()) {
                    bluetoothAdapter.getBluetoothLeScanner().startScan(filters, settings, mScanCallback);
                }
            } finally {
                // Stopping in finally ends the scan even when the loop exits through an exception.
                bluetoothAdapter.getBluetoothLeScanner().stopScan(mScanCallback);
            }
            return null;
        }
    }

    private ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            processResult(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            // Batched results go through the same check as single ones.
            for (ScanResult result : results) {
                processResult(result);
            }
        }

        // Failures are ignored, so a failed scan returns whatever was collected, possibly an empty
        // set.
        @Override
        public void onScanFailed(int errorCode) {
        }

        private void processResult(ScanResult result) {
            if (result == null) {
                return;
            }

            // Only devices advertising manufacturer specific data are collected.
            if (result.getScanRecord().getManufacturerSpecificData() != null) {
                if (addressSet.size() == 0) {
                    addressSet.add(result.getDevice());
                } else {
                    addressSet.add(result.getDevice());
                }
            }
        }
    };
}
