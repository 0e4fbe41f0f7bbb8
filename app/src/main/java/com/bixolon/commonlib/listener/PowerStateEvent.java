package com.bixolon.commonlib.listener;

import java.util.EventObject;

public class PowerStateEvent extends EventObject {
    private int powerState;
    private boolean threadException;

    public PowerStateEvent(Object source, int powerState, boolean threadException) {
        super(source);
        this.powerState = powerState;
        this.threadException = threadException;
    }

    public int getPowerState() {
        return powerState;
    }

    public boolean getThreadException() {
        return threadException;
    }
}
