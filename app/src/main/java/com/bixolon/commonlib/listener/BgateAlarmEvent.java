/*
 * An event object that carries a device id, an alarm, a type and a status, all set once at
 * construction and read back through getters; the source is passed to EventObject as the object
 * the event came from.
 */
package com.bixolon.commonlib.listener;

import java.util.EventObject;

public class BgateAlarmEvent extends EventObject {
    private int deviceId;
    private int alarm;
    private int type;
    private int status;

    public BgateAlarmEvent(Object source, int deviceId, int alarm, int type, int status) {
        super(source);
        this.deviceId = deviceId;
        this.alarm = alarm;
        this.type = type;
        this.status = status;
    }

    public int getAlarm() {
        return alarm;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }
}
