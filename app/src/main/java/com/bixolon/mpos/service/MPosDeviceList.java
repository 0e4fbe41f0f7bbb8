/*
 * Holds one process-wide set of device objects that every PrinterControl shares for event routing.
 * Devices are stored as plain objects and looked up by id through a linear scan that casts each to
 * MPosControllerDevices. Methods return 0 on success, and add returns 1000 for an object already
 * present.
 */
package com.bixolon.mpos.service;

import com.bixolon.mpos.MPosControllerDevices;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class MPosDeviceList {
    private final static String TAG = MPosDeviceList.class.getSimpleName();

    private static volatile MPosDeviceList mPosDeviceList = null;

    private HashSet<Object> deviceSet = new HashSet<Object>();

    public static MPosDeviceList getInstance() {
        if (mPosDeviceList == null) {
            synchronized (MPosDeviceList.class) {
                if (mPosDeviceList == null) {
                    mPosDeviceList = new MPosDeviceList();
                }
            }
        }
        return mPosDeviceList;
    }

    public long add(Object resultdevice) {

        // Duplicates are judged by the object's own equals and hashCode, not by device id.
        if (deviceSet.contains(resultdevice)) {
            return 1000;
        }

        deviceSet.add(resultdevice);

        return 0;
    }

    /**
     * Returns null when empty; otherwise a new set, so callers can iterate while devices are added
     * or removed.
     */
    public Set<Object> getAll() {
        if (deviceSet.size() == 0) {
            return null;
        }

        Set<Object> hash = new HashSet<Object>();

        for (Object device : deviceSet) {
            hash.add(device);
        }

        return hash;
    }

    /**
     * Returns the first device with a matching id in the set's unordered iteration, or null when
     * none match or the set is empty.
     */
    public Object getAt(int deviceId) {
        Object device = null;

        if (deviceSet.size() == 0) {
            return null;
        }

        for (Iterator<Object> iterator = deviceSet.iterator(); iterator
                .hasNext(); ) {
            Object iteratedDevice = iterator.next();

            device = iteratedDevice;

            // Throws ClassCastException if any stored object is not an MPosControllerDevices.
            if (((MPosControllerDevices) device).getDeviceId() == deviceId) {

                device = iteratedDevice;
                return device;
            }
        }

        return null;
    }

    /**
     * Finds the device through getAt, so only one device with that id is removed; returns 0 either
     * way.
     */
    public long remove(int deviceId) {
        Object device = getAt(deviceId);

        if (device != null) {
            deviceSet.remove(device);
        }

        return 0;
    }

    public long removeAll() {

        if (deviceSet.size() > 0) {
            deviceSet.clear();
        }

        return 0;
    }
}
