/*
 * An event object that carries a device id, a data type code and a payload of any type, all fixed
 * at construction and read back through getters.
 */
package com.bixolon.commonlib.listener;

import java.util.EventObject;

public class PortReadEvent extends EventObject {
    private int deviceId;
    private int dataType;
    private Object object;

    public PortReadEvent(Object source, int deviceId, int dataType, Object object) {
        super(source);
        this.deviceId = deviceId;
        this.dataType = dataType;
        this.object = object;
    }

    public int getDataType() {
        return dataType;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public Object getObject(){
        return object;
    }
}
