package com.fenvilia.services;

/** Bytes a service sends to the printer, in the order queued; id tells the job apart (-1: a device command). */
public class PrintJob {
    final int id;
    final byte[] data;

    public PrintJob(int id, byte[] data) {
        this.id = id;
        this.data = data;
    }
}
