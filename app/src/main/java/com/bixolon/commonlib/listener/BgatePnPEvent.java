/*
 * An event object that holds a device id, a pnpCount value and a payload of any type, all fixed at
 * construction and read back through getters.
 */
package com.bixolon.commonlib.listener;

import java.util.EventObject;

public class BgatePnPEvent extends EventObject {
    private int deviceId;
    private int pnpCount;
    private Object object;

    public BgatePnPEvent(Object source, int deviceId, int pnpCount, Object object) {
        super(source);
        this.deviceId = deviceId;
        this.pnpCount = pnpCount;
        this.object = object;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public Object getObject(){
        return object;
    }

    public int getPnpCount() {
        return pnpCount;
    }
}
