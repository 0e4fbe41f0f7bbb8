/*
 * Holds one service's JavaPOS common-property state as plain getters and setters, with no checks
 * between fields.
 */
package com.fenvilia.services;

import jpos.JposConst;

/** The state every service of com.fenvilia keeps for the JavaPOS common properties. */
public class CommonProperties {
    private boolean claimed;
    private boolean deviceEnabled;
    private boolean freezeEvents;
    /**
     * Volatile, so a power state set on one thread is seen on others; the other fields lack this
     * guarantee.
     */
    private volatile int powerState = JposConst.JPOS_PS_UNKNOWN;
    /**
     * Starts closed; setters enforce no order, so callers keep claimed, enabled and state
     * consistent.
     */
    private int state = JposConst.JPOS_S_CLOSED;

    public boolean getClaimed() { return claimed; }
    public void setClaimed(boolean claimed) { this.claimed = claimed; }
    public boolean getDeviceEnabled() { return deviceEnabled; }
    public void setDeviceEnabled(boolean deviceEnabled) { this.deviceEnabled = deviceEnabled; }
    public boolean getFreezeEvents() { return freezeEvents; }
    public void setFreezeEvents(boolean freezeEvents) { this.freezeEvents = freezeEvents; }
    public int getPowerState() { return powerState; }
    public void setPowerState(int powerState) { this.powerState = powerState; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
}
