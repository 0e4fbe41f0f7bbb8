package com.bixolon.commonlib.parser;

public class BXLParser
{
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

    public native void CreateParser(int deviceId);
    public native void CreateParser(int locationId, int deviceId);

    public native void RegisterNativeCallback();
    public native void RegisterNativeCallback(int deviceId);

    public native void DataParser(byte[] rx, int rxLen);
    public native void DataParser(byte[] rx, int rxLen, int deviceId);

    public native void DeleteParser();
    public native void DeleteParser(int deviceId);

    public native boolean GetAsbMode();
    public native boolean GetAsbMode(int deviceId);
    public native void SetAsbMode(boolean state);
    public native void SetAsbMode(boolean state, int deviceId);

    public native int GetSmartCardEnable();
    public native int GetSmartCardEnable(int deviceId);
    public native void SetSmartCardEnable(int state);
    public native void SetSmartCardEnable(int state, int deviceId);

    public void PrinterDataCB(int deviceId, byte[] args, int len)
    {
        if (callBackFunc != null)
            callBackFunc.onPrinterDataCB(deviceId, args, len);
    }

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

    public void RegisterCallback(CallBackFunc f)
    {
        callBackFunc = f;
        RegisterNativeCallback(deviceId);
    }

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
