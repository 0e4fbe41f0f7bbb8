/*
 * Carries a source object and an int status, fixed at construction, to status-update listeners.
 */
package com.bixolon.mpos.event;

import java.util.EventObject;

public class StatusUpdateEvent extends EventObject {
    private int status;

    public StatusUpdateEvent(Object source, int status) {
        super(source);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
