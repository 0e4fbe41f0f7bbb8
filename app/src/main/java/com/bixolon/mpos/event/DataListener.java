package com.bixolon.mpos.event;

import java.util.EventListener;

public interface DataListener extends EventListener {
    void dataOccurred(DataEvent event);
}
