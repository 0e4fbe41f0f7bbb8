package com.bixolon.mpos.event;

import java.util.EventObject;

public class DataEvent extends EventObject {
    private byte[] data;

    public DataEvent(Object source, byte[] data) {
        super(source);
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
