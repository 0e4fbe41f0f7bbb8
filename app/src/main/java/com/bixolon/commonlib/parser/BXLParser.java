/*
 * Splits bytes received from a printer into replies and forwards each one to a single registered
 * CallBackFunc. Bytes that cannot yet form a whole reply are kept in pending and put in front of
 * the next chunk, so a reply split across reads is delivered once, whole. asbMode decides whether
 * status bytes are recognised at all. It and smartCardEnable are plain fields, and the overloads
 * taking deviceId ignore that argument. Until RegisterCallback sets a listener, every reply is
 * dropped.
 */
package com.bixolon.commonlib.parser;

import java.util.Arrays;

public class BXLParser
{
    /**
     * Device id passed to callbacks by the two-argument DataParser; set by the two-argument
     * constructor and by CreateParser(int).
     */
    public int deviceId = 0;
    private CallBackFunc callBackFunc = null;

    public BXLParser(int locationId, int deviceId)
    {
        this.deviceId = deviceId;
        CreateParser(locationId, deviceId);
    }

    public BXLParser(int deviceId)
    {
        CreateParser(deviceId);
    }

    private boolean asbMode = false;
    private int smartCardEnable = 0;
    /**
     * Held-back tail of the last chunk: an information reply still waiting for its 0x00, or fewer
     * than four status bytes.
     */
    private byte[] pending = new byte[0];

    public void CreateParser(int deviceId) { this.deviceId = deviceId; pending = new byte[0]; }
    /**
     * locationId is not used here; the constructor that calls this sets deviceId itself.
     */
    public void CreateParser(int locationId, int deviceId) { pending = new byte[0]; }

    public void RegisterNativeCallback() { }
    public void RegisterNativeCallback(int deviceId) { }

    public void DataParser(byte[] rx, int rxLen) { DataParser(rx, rxLen, deviceId); }

    /**
     * Splits what the printer sent into replies: an information reply runs from 0x5F to 0x00 and
     * may come in pieces; with automatic status back on, a 4-byte status (first byte 0xx1xx00)
     * goes to the status callback; other bytes are handed on as they come.
     */
    public void DataParser(byte[] rx, int rxLen, int deviceId) {
        // Joins held-back bytes in front of the first rxLen bytes of rx, then empties pending so
        // only what this pass leaves over is kept.
        byte[] data = new byte[pending.length + rxLen];
        System.arraycopy(pending, 0, data, 0, pending.length);
        System.arraycopy(rx, 0, data, pending.length, rxLen);
        pending = new byte[0];
        int i = 0;
        while (i < data.length) {
            int end;
            if (data[i] == 0x5F) {
                end = i + 1;
                while (end < data.length && data[end] != 0x00) end++;
                // No terminator yet, so breaking leaves i on the 0x5F and the partial reply goes
                // back to pending. Example: chunk 5F 41 delivers nothing; the next chunk 42 00
                // gives data 5F 41 42 00, end is 3, and the callback gets all four bytes, 0x5F and
                // 0x00 included.
                if (end == data.length) break;
                PrinterDataCB(deviceId, Arrays.copyOfRange(data, i, end + 1), end + 1 - i);
                i = end + 1;
            } else if (isAsb(data[i])) {
                // Fewer than four bytes are left, so they wait in pending for the rest.
                if (i + 4 > data.length) break;
                PrinterAsbCB(deviceId, Arrays.copyOfRange(data, i, i + 4), 4);
                i += 4;
            } else {
                end = i + 1;
                while (end < data.length && data[end] != 0x5F && !isAsb(data[end])) end++;
                PrinterDataCB(deviceId, Arrays.copyOfRange(data, i, end), end - i);
                i = end;
            }
        }
        // Only a break leaves bytes here; after a full pass i equals data.length and pending
        // becomes empty.
        pending = Arrays.copyOfRange(data, i, data.length);
    }

    private boolean isAsb(byte b) {
        // Bits 7, 4, 1 and 0 are tested: 0x14 & 0x93 is 0x10, a status byte, while 0x12 & 0x93 is
        // 0x12, not one. With asbMode off nothing counts as status, and such bytes go out as plain
        // data.
        return asbMode && (b & 0x93) == 0x10;
    }

    /**
     * Drops any partial reply still waiting.
     */
    public void DeleteParser() { pending = new byte[0]; }
    public void DeleteParser(int deviceId) { DeleteParser(); }

    public boolean GetAsbMode() { return asbMode; }
    public boolean GetAsbMode(int deviceId) { return asbMode; }
    public void SetAsbMode(boolean state) { asbMode = state; }
    public void SetAsbMode(boolean state, int deviceId) { asbMode = state; }

    public int GetSmartCardEnable() { return smartCardEnable; }
    public int GetSmartCardEnable(int deviceId) { return smartCardEnable; }
    public void SetSmartCardEnable(int state) { smartCardEnable = state; }
    public void SetSmartCardEnable(int state, int deviceId) { smartCardEnable = state; }

    /**
     * Forwards only once RegisterCallback has set a listener.
     */
    public void PrinterDataCB(int deviceId, byte[] args, int len)
    {
        if (callBackFunc != null)
            callBackFunc.onPrinterDataCB(deviceId, args, len);
    }

    /**
     * DataParser passes the four status bytes as rxLen and the count 4 as status; they reach
     * onPrinterAsbCB as its data and length.
     */
    public void PrinterAsbCB(int deviceId, byte[] rxLen, int status)
    {
        if (callBackFunc != null)
            callBackFunc.onPrinterAsbCB(deviceId, rxLen, status);
    }

    public void PrinterPowerStatusCB(int deviceId, byte[] rx, int status)
    {
        if (callBackFunc != null)
            callBackFunc.onPrinterPowerStatusCB(deviceId, rx, status);
    }

    public void SmartCardDataCB(int deviceId, byte[] args, int len)
    {
        if (callBackFunc != null)
            callBackFunc.onSmartCardDataCB(deviceId, args, len);
    }

    public void ReceiveBgatePnPCB(int deviceId, int status, byte[] arr)
    {
        if (callBackFunc != null)
            callBackFunc.onReceiveBgatePnPCB(deviceId, status, arr);
    }

    public void ReceiveBgateAlarmCB(int deviceId, int voltage, int rssi, int status)
    {
        if (callBackFunc != null)
            callBackFunc.onReceiveBgateAlarmCB(deviceId, voltage, rssi, status);
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void RegisterCallback(CallBackFunc f)
    {
        callBackFunc = f;
        RegisterNativeCallback(deviceId);
    }

    /**
     * These methods run on whichever thread calls DataParser or the forwarding methods.
     */
    public interface CallBackFunc
    {
        void onPrinterDataCB(int deviceId, byte[] data, int length);
        void onPrinterAsbCB(int deviceId, byte[] data, int length);
        void onPrinterPowerStatusCB(int deviceId, byte[] data, int length);
        void onSmartCardDataCB(int deviceId, byte[] data, int length);
        void onReceiveBgatePnPCB(int deviceId, int rssi, byte[] BGA_DEVICE_HW_VERSION);
        void onReceiveBgateAlarmCB(int deviceId, int voltage, int rssi,int bgateState);
    }
}
