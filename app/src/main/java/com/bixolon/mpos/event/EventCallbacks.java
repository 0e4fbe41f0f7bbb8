package com.bixolon.mpos.event;

public interface EventCallbacks {
    void fireDataEvent(DataEvent event);

    void fireStatusUpdateEvent(StatusUpdateEvent event);
}
