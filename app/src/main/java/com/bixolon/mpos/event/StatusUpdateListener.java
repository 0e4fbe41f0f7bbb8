/*
 * Implemented by objects that receive each status update as an event.
 */
package com.bixolon.mpos.event;

import java.util.EventListener;

public interface StatusUpdateListener extends EventListener {
    void statusUpdateOccurred(StatusUpdateEvent event);
}
