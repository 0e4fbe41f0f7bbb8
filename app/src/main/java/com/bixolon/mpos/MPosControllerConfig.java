package com.bixolon.mpos;

import android.content.Context;

import com.bixolon.commonlib.common.BXLHelper;
import com.bixolon.commonlib.emul.BgateEmul;
import com.bixolon.commonlib.log.LogService;
import com.bixolon.commonlib.queue.BXLQueue;

import java.util.Locale;

public class MPosControllerConfig extends MPosControllerDevices {

    private String  TAG     = MPosControllerConfig.class.getSimpleName();

    public MPosControllerConfig() {
        deviceTypeMaxId = 0x0000;
        deviceType      = 0x0000;
        deviceId        = 0x0000;
        textEncoding    = 437;
        printerControl  = null;
        resultCode      = 0;
        interfaceType   = 0;
        commandMode     = 0;
        transactionMode = 0;
        address         = "";
        port            = DEFAULT_PORT;
    }

    /*
     * Name : openService (override)
     */
    @Override
    public long openService(Context context) {
        return openService(deviceId, context);
    }

    /*
     * Name : openService (override)
     */
    @Override
    public long openService(int deviceID, Context context) {
        return resultCode = super.openService(0, context);
    }

    /*
     * Name : closeService (override)
     */
    @Override
    public long closeService(int closeParam) {
        String  modelName    = getModelName(deviceId);

        if (null == modelName) {
            super.closeService(closeParam);
            resultCode = 1007L;
            return resultCode;
        }
        return resultCode = super.closeService(closeParam);
    }

    /*
     * Name : searchDevices
     * Desc : Retrieve hardware type IDs of all connected devices
     * Param: none
     * Retn : hardware type IDs
     */
    public int[] searchDevices() {
        BgateEmul   bgateEmul;
        int[]       result  = null;
        int         timeout = 3000;
        byte[]      dataReply;

        // check open state
        if (!isOpen()) {
            resultCode = 1006L;
            return null;
        }
        // check interface mode
        if (!isBgateMode()) {
            resultCode = 1003L;
            return null;
        }
        // initialize result code
        resultCode = 1000L;
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddPnP(false);
        // set printer control
        printerControl.setDirectRead(true);
        // send emulation data and get result
        if (0 == printerControl.write(bgateEmul.PopAll())) {
            dataReply = printerControl.getPnpData(timeout);
            if (null != dataReply && dataReply.length > 0) {
                result  = new int[dataReply.length];
                for (int i = 0; i < dataReply.length; i++) {
                    result[i] = dataReply[i] & 0xFF;
                }
            }
        }
        // reset printer control
        printerControl.setDirectRead(false);
        return result;
    }

    /*
     * Name : getModelName
     * Desc : Retrieve the model name of printer
     * Param: typeID - device type ID
     * Retn : model name
     */
    public String getModelName(int typeID) {
        BgateEmul   bgateEmul;
        String      result  = null;
        byte[]      dataReply;

        // check open state
        if (!isOpen()) {
            resultCode = 1006L;
            return null;
        }
        // check interface mode
        if (!isBgateMode()) {
            resultCode = 1003L;
            return null;
        }
        // initialize result code
        resultCode = 1000L;
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddGetName(typeID);
        // set printer control
        printerControl.setDirectRead(true);
        // send emulation data and get result
        if (0 == printerControl.write(bgateEmul.PopAll())) {
            dataReply = printerControl.getReadData(READ_TIMEOUT);
            if (null != dataReply && dataReply.length > 0) {
                int index   = dataReply.length - 2 - 1;
                if (index > 0) {
                    result = new String(BXLHelper.Copy(dataReply, dataReply.length, 2, index));
                    resultCode  = 0L;
                    LogService.LogD(2, TAG, "ModelName : " + result);
                }
            }
        }
        // reset printer control
        printerControl.setDirectRead(false);
        return result;
    }

    /*
     * Name : getFirmwareVersion
     * Desc : Retrieve the system version of machine
     * Param: typeID - device type ID
     * Retn : system version
     */
    public String getFirmwareVersion(int typeID) {
        BgateEmul   bgateEmul;
        String      result  = null;
        byte[]      dataReply;

        // check open state
        if (!isOpen()) {
            resultCode = 1006L;
            return null;
        }
        // check interface mode
        if (!isBgateMode()) {
            resultCode = 1003L;
            return null;
        }
        // initialize result code
        resultCode = 1000L;
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddGetFWVersion(typeID);
        // set printer control
        printerControl.setDirectRead(true);
        // send emulation data and get result
        if (0 == printerControl.write(bgateEmul.PopAll())) {
            dataReply = printerControl.getReadData(READ_TIMEOUT);
            if (null != dataReply && dataReply.length > 0) {
                int index   = dataReply.length - 2 - 1;
                if (index > 0) {
                    result      = new String(BXLHelper.Copy(dataReply, dataReply.length, 2, index));
                    resultCode  = 0L;
                    LogService.LogD(2, TAG, "FirmwareVersion : " + result);
                }
            }
        }
        // reset printer control
        printerControl.setDirectRead(false);
        return result;
    }

    /*
     * Name : getWebToolsVersion
     * Desc : Retrieve the web tool version of machine
     * Param: typeID - device type ID
     * Retn : web tool version
     */
    public String getWebToolsVersion(int typeID) {
        BgateEmul   bgateEmul;
        String      result  = null;
        byte[]      dataReply;

        // check open state
        if (!isOpen()) {
            resultCode = 1006L;
            return null;
        }
        // check interface mode
        if (!isBgateMode()) {
            resultCode = 1003L;
            return null;
        }
        // initialize result code
        resultCode = 1000L;
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddGetWebToolVersion(typeID);
        // set printer control
        printerControl.setDirectRead(true);
        // send emulation data and get result
        if (0 == printerControl.write(bgateEmul.PopAll())) {
            dataReply = printerControl.getReadData(READ_TIMEOUT);
            if (null != dataReply && dataReply.length > 0) {
                int index   = dataReply.length - 2 - 1;
                if (index > 0) {
                    result      = new String(BXLHelper.Copy(dataReply, dataReply.length, 2, index));
                    resultCode  = 0L;
                    LogService.LogD(2, TAG, "WebToolsVersion : " + result);
                }
            }
        }
        // reset printer control
        printerControl.setDirectRead(false);
        return result;
    }

    /*
     * Name : getWebAppVersion
     * Desc : Retrieve the internet application version of machine
     * Param: typeID - device type ID
     * Retn : internet application version
     */
    public String getWebAppVersion(int typeID) {
        BgateEmul   bgateEmul;
        String      result  = null;
        byte[]      dataReply;

        // check open state
        if (!isOpen()) {
            resultCode = 1006L;
            return null;
        }
        // check interface mode
        if (!isBgateMode()) {
            resultCode = 1003L;
            return null;
        }
        // initialize result code
        resultCode = 1000L;
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddGetWebAppVersion(typeID);
        // set printer control
        printerControl.setDirectRead(true);
        // send emulation data and get result
        if (0 == printerControl.write(bgateEmul.PopAll())) {
            dataReply = printerControl.getReadData(READ_TIMEOUT);
            if (null != dataReply && dataReply.length > 0) {
                int index   = dataReply.length - 2 - 1;
                if (index > 0) {
                    result      = new String(BXLHelper.Copy(dataReply, dataReply.length, 2, index));
                    resultCode  = 0L;
                    LogService.LogD(2, TAG, "WebAppVersion : " + result);
                }
            }
        }
        // reset printer control
        printerControl.setDirectRead(false);
        return result;
    }

    /*
     * Name : getBGateSerialNumber
     * Desc : Retrieve the serial number of machine
     * Param: none
     * Retn : serial number
     */
    public byte[] getBGateSerialNumber() {
        BgateEmul   bgateEmul;
        byte[]      result  = null;
        byte[]      dataReply;

        // check open state
        if (!isOpen()) {
            resultCode = 1006L;
            return null;
        }
        // check interface mode
        if (!isBgateMode()) {
            resultCode = 1003L;
            return null;
        }
        // initialize result code
        resultCode = 1000L;
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddGetSerialNumber();
        // set printer control
        printerControl.setDirectRead(true);
        // send emulation data and get result
        if (0 == printerControl.write(bgateEmul.PopAll())) {
            dataReply = printerControl.getReadData(READ_TIMEOUT);
            if (null != dataReply && dataReply.length > 0) {
                int index   = dataReply.length - 2;
                if (index > 0) {
                    result      = BXLHelper.Copy(dataReply, dataReply.length, 2, index);
                    resultCode  = 0L;
                    LogService.LogD(2, TAG, "Serial number : " + new String(result));
                }
            }
        }
        // reset printer control
        printerControl.setDirectRead(false);
        return result;
    }

    /*
     * Name : setBGateSerialNumber
     * Desc : Update the serial number of machine
     * Param: serialNumber - a serial number string
     * Retn : resultCode
     */
    public long setBGateSerialNumber(String serialNumber) {
        BgateEmul   bgateEmul;

        // check open state
        if (!isOpen()) {
            return resultCode = 1006L;
        }
        // check interface mode
        if (!isBgateMode()) {
            return resultCode = 1003L;
        }
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddSetSerialNumber(serialNumber, serialNumber.length());
        return printerControl.write(bgateEmul.PopAll());
    }

    /*
     * Name : resetBGateSerialNumber
     * Desc : Reset the serial number of machine to initial status
     * Param: none
     * Retn : resultCode
     */
    public long resetBGateSerialNumber() {
        BgateEmul   bgateEmul;

        // check open state
        if (!isOpen()) {
            return resultCode = 1006L;
        }
        // check interface mode
        if (!isBgateMode()) {
            return resultCode = 1003L;
        }
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddResetSerialNumber();
        return printerControl.write(bgateEmul.PopAll());
    }

    /*
     * Name : getCustomDeviceList
     * Desc : Retrieve a list of custom devices added to the machine
     * Param: customDeviceID - custom device ID
     * Retn : Array string
     */
    public String getCustomDeviceList(int customDeviceID) {
        BgateEmul   bgateEmul;
        String      result  = null;
        byte[]      dataReply;

        // check open state
        if (!isOpen()) {
            resultCode = 1006L;
            return null;
        }
        // check interface mode
        if (!isBgateMode()) {
            resultCode = 1003L;
            return null;
        }
        // initialize result code
        resultCode = 1000L;
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddGetCustomDevice(customDeviceID);
        // set printer control
        printerControl.setDirectRead(true);
        // send emulation data and get result
        if (0 == printerControl.write(bgateEmul.PopAll())) {
            dataReply = printerControl.getReadData(READ_TIMEOUT);
            if (null != dataReply && dataReply.length > 4) {
                int len = dataReply.length;
                result  = "";
                for (int i = 2; i < len; i += 4) {
                    result  += String.format(Locale.getDefault(),
                            "%02X%02X%02X%02X",
                            dataReply[i], dataReply[i+1], dataReply[i+2], dataReply[i+3]);
                    if (i + 4 < len) {
                        result  += ",";
                    }
                }
                resultCode  = 0L;
                LogService.LogD(2, TAG, "GetCustomDeviceList : " + result);
            }
        }
        // reset printer control
        printerControl.setDirectRead(false);
        return result;
    }

    /*
     * Name : addCustomDevice
     * Desc : Add custom device to the machine
     * Param: deviceList - New device list data (Hex string)
     * Retn : resultCode
     */
    public long addCustomDevice(int customDeviceID, String deviceListHex, String addDeviceHex) {
        BgateEmul   bgateEmul;
        byte[]      newDeviceList;
        byte[]      addDevice;

        // check open state
        if (!isOpen()) {
            return resultCode = 1006L;
        }
        // check interface mode
        if (!isBgateMode()) {
            return resultCode = 1003L;
        }
        newDeviceList   = BXLHelper.HexStr2Hex(deviceListHex);
        addDevice       = BXLHelper.HexStr2Hex(addDeviceHex);
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddSetCustomDevice(customDeviceID,
                newDeviceList[0],
                newDeviceList[1],
                addDevice[0],
                addDevice[1]);
        return printerControl.write(bgateEmul.PopAll());
    }

    /*
     * Name : deleteCustomDevice
     * Desc : Delete custom device from machine
     * Param: deviceList - New device list data (Hex string)
     * Retn : resultCode
     */
    public long deleteCustomDevice(int customDeviceID, String deviceList, String deleteDeviceHex) {
        BgateEmul   bgateEmul;
        byte[]      newDeviceList;
        byte[]      deleteDevice;

        // check open state
        if (!isOpen()) {
            return resultCode = 1006L;
        }
        // check interface mode
        if (!isBgateMode()) {
            return resultCode = 1003L;
        }
        newDeviceList   = BXLHelper.HexStr2Hex(deviceList);
        deleteDevice    = BXLHelper.HexStr2Hex(deleteDeviceHex);
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddDeleteCustomDevice(customDeviceID,
                newDeviceList[0],
                newDeviceList[1],
                deleteDevice[0],
                deleteDevice[1]);
        return printerControl.write(bgateEmul.PopAll());
    }

    /*
     * Name : resetCustomDeviceList
     * Desc : Reset a list of custom devices added to the machine
     * Param: customDeviceID - custom device ID
     * Retn : resultCode
     */
    public long resetCustomDeviceList(int customDeviceID) {
        BgateEmul   bgateEmul;

        // check open state
        if (!isOpen()) {
            return resultCode = 1006L;
        }
        // check interface mode
        if (!isBgateMode()) {
            return resultCode = 1003L;
        }
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddReinitCustomDevice(customDeviceID);
        return printerControl.write(bgateEmul.PopAll());
    }

    /*
     * Name : getUSBDevice
     * Desc : Retrieve VID:PID of usb
     * Param: type - usb device type
     * Retn : VID:PID
     */
    public String getUSBDevice(int type) {
        BgateEmul   bgateEmul;
        String      result  = "";
        byte[]      dataReply;

        // check open state
        if (!isOpen()) {
            return result;
        }
        // check interface mode
        if (!isBgateMode()) {
            return result;
        }
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddGetUsbDeviceInfo(type);
        // set printer control
        printerControl.setDirectRead(true);
        // send emulation data and get result
        if (0 == printerControl.write(bgateEmul.PopAll())) {
            dataReply = printerControl.getReadData(READ_TIMEOUT);
            if (null != dataReply && dataReply.length > 5) {
                result      = String.format(Locale.getDefault(),
                        "%02X%02X&%02X%02X",
                        dataReply[dataReply.length - 4],
                        dataReply[dataReply.length - 3],
                        dataReply[dataReply.length - 2],
                        dataReply[dataReply.length - 1]);
                LogService.LogD(2, TAG, "deviceData : " + result);
            }
        }
        // reset printer control
        printerControl.setDirectRead(false);
        return result;
    }

    /*
     * Name : getTelnetAvailable
     * Desc : Retrieve if telnet is available
     * Param: none
     * Retn : TRUE or FALSE
     */
    public byte getTelnetAvailable() {
        BgateEmul   bgateEmul;
        int         result  = -1;
        byte[]      dataReply;

        // check open state
        if (!isOpen()) {
            resultCode = 1006L;
            return (byte)result;
        }
        // check interface mode
        if (!isBgateMode()) {
            resultCode = 1003L;
            return (byte)result;
        }
        // initialize result code
        resultCode = 1000L;
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddGetAbleTelnet();
        // set printer control
        printerControl.setDirectRead(true);
        // send emulation data and get result
        if (0 == printerControl.write(bgateEmul.PopAll())) {
            dataReply = printerControl.getReadData(READ_TIMEOUT);
            if (null != dataReply && dataReply.length > 1) {
                result      = dataReply[1];
                resultCode  = 0L;
                LogService.LogD(2, TAG, "TelnetAvailable : " + result);
            }
        }
        // reset printer control
        printerControl.setDirectRead(false);
        return (byte)result;
    }

    /*
     * Name : setTelnetAvailable
     * Desc : Set available telnet
     * Param: bAvailable - TRUE or FALSE
     * Retn : resultCode
     */
    public long setTelnetAvailable(boolean bAvailable) {
        BgateEmul   bgateEmul;

        // check open state
        if (!isOpen()) {
            return resultCode = 1006L;
        }
        // check interface mode
        if (!isBgateMode()) {
            return resultCode = 1003L;
        }
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddSetAbleTelnet(bAvailable);
        return printerControl.write(bgateEmul.PopAll());
    }

    /*
     * Name : getSNMPAvailable
     * Desc : Retrieve if SNMP is available
     * Param: none
     * Retn : TRUE or FALSE
     */
    public long getSNMPAvailable() {
        BgateEmul   bgateEmul;
        byte        result  = -1;
        byte[]      dataReply;

        // check open state
        if (!isOpen()) {
            resultCode = 1006L;
            return -1L;
        }
        // check interface mode
        if (!isBgateMode()) {
            resultCode = 1003L;
            return -1L;
        }
        // initialize result code
        resultCode = 1000L;
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddGetAbleSNMP();
        // set printer control
        printerControl.setDirectRead(true);
        // send emulation data and get result
        if (0 == printerControl.write(bgateEmul.PopAll())) {
            dataReply = printerControl.getReadData(READ_TIMEOUT);
            if (null != dataReply && dataReply.length > 1) {
                result      = dataReply[1];
                resultCode  = 0L;
                LogService.LogD(2, TAG, "TelnetAvailable : " + result);
            }
        }
        // reset printer control
        printerControl.setDirectRead(false);
        return (byte)result;
    }

    /*
     * Name : setSNMPAvailable
     * Desc : Set available SNMP
     * Param: bAvailable - TRUE or FALSE
     * Retn : resultCode
     */
    public long setSNMPAvailable(boolean bAvailable) {
        BgateEmul   bgateEmul;

        // check open state
        if (!isOpen()) {
            return resultCode = 1006L;
        }
        // check interface mode
        if (!isBgateMode()) {
            return resultCode = 1003L;
        }
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddSetAbleSNMP(bAvailable);
        return printerControl.write(bgateEmul.PopAll());
    }

    /*
     * Name : setSNMPROCommunity
     * Desc : Set setSNMPROCommunity
     * Param: roCommunity
     * Retn : resultCode
     */
    public long setSNMPROCommunity(byte[] roCommunity) {
        BgateEmul   bgateEmul;

        // check open state
        if (!isOpen()) {
            return resultCode = 1006L;
        }
        // check interface mode
        if (!isBgateMode()) {
            return resultCode = 1003L;
        }
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddSetSNMPROCommunity(roCommunity, roCommunity.length);
        return printerControl.write(bgateEmul.PopAll());
    }

    /*
     * Name : getSNMPROCommunity
     * Desc : Retrieve GetSNMPROCommunity string
     * Param: none
     * Retn : GetSNMPROCommunity string
     */
    public String getSNMPROCommunity() {
        BgateEmul   bgateEmul;
        String      result  = null;
        byte[]      dataReply;

        // check open state
        if (!isOpen()) {
            resultCode = 1006L;
            return result;
        }
        // check interface mode
        if (!isBgateMode()) {
            resultCode = 1003L;
            return result;
        }
        // initialize result code
        resultCode = 1000L;
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddGetSNMPROCommunity();
        // set printer control
        printerControl.setDirectRead(true);
        // send emulation data and get result
        if (0 == printerControl.write(bgateEmul.PopAll())) {
            dataReply = printerControl.getReadData(READ_TIMEOUT);
            if (null != dataReply && dataReply.length > 4) {
                result  = new String(BXLHelper.Copy(dataReply, dataReply.length, 1, dataReply.length - 1));
                resultCode  = 0L;
                LogService.LogD(2, TAG, "GetSNMPROCommunity : " + result);
            }
        }
        // reset printer control
        printerControl.setDirectRead(false);
        return result;
    }

    /*
     * Name : setSNMPRWCommunity
     * Desc : SetSNMPCommunity
     * Param: woCommunity
     * Retn : resultCode
     */
    public long setSNMPRWCommunity(byte[] woCommunity) {
        BgateEmul   bgateEmul;

        // check open state
        if (!isOpen()) {
            return resultCode = 1006L;
        }
        // check interface mode
        if (!isBgateMode()) {
            return resultCode = 1003L;
        }
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddSetSNMPWOCommunity(woCommunity, woCommunity.length);
        return printerControl.write(bgateEmul.PopAll());
    }

    /*
     * Name : getSNMPRWCommunity
     * Desc : Retrieve GetSNMPRWCommunity string
     * Param: none
     * Retn : GetSNMPRWCommunity string
     */
    public String getSNMPRWCommunity() {
        BgateEmul   bgateEmul;
        String      result  = null;
        byte[]      dataReply;

        // check open state
        if (!isOpen()) {
            resultCode = 1006L;
            return result;
        }
        // check interface mode
        if (!isBgateMode()) {
            resultCode = 1003L;
            return result;
        }
        // initialize result code
        resultCode = 1000L;
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddGetSNMPWOCommunity();
        // set printer control
        printerControl.setDirectRead(true);
        // send emulation data and get result
        if (0 == printerControl.write(bgateEmul.PopAll())) {
            dataReply = printerControl.getReadData(READ_TIMEOUT);
            if (null != dataReply && dataReply.length > 4) {
                result  = new String(BXLHelper.Copy(dataReply, dataReply.length, 1, dataReply.length - 1));
                resultCode  = 0L;
                LogService.LogD(2, TAG, "GetSNMPWOCommunity : " + result);
            }
        }
        // reset printer control
        printerControl.setDirectRead(false);
        return result;
    }

    /*
     * Name : getWlanInfo
     * Desc : Retrieve network settings (WLAN)
     * Param: none
     * Retn : network Info
     */
    public WLANConfigInfo getWlanInfo() {
        BgateEmul       bgateEmul;
        WLANConfigInfo  result  = null;
        byte[]          dataReply;

        // check open state
        if (!isOpen()) {
            resultCode = 1006L;
            return null;
        }
        // check interface mode
        if (!isBgateMode()) {
            resultCode = 1003L;
            return null;
        }
        // initialize result code
        resultCode = 1000L;
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddGetWlanInfo();
        // set printer control
        printerControl.setDirectRead(true);
        // send emulation data and get result
        if (0 == printerControl.write(bgateEmul.PopAll())) {
            dataReply = printerControl.getReadData(READ_TIMEOUT);
            if (null != dataReply && dataReply.length > 592) {
                result          = new WLANConfigInfo();
                int startIndex  = 2;
                int totalLength = dataReply.length;

                result.configCmd = BXLHelper.Copy(dataReply, totalLength, startIndex, result.configCmd.length);
                startIndex      += result.configCmd.length;
                result.systemName = BXLHelper.Copy(dataReply, totalLength, startIndex, result.systemName.length);
                startIndex      += result.systemName.length;
                result.region   = dataReply[startIndex++];
                result.networkMode  = dataReply[startIndex++];
                result.ipConfigMode = dataReply[startIndex++];
                result.ipAddr   = BXLHelper.Copy(dataReply, totalLength, startIndex, result.ipAddr.length);
                startIndex      += result.ipAddr.length;
                result.subnetMask   = BXLHelper.Copy(dataReply, totalLength, startIndex, result.subnetMask.length);
                startIndex      += result.subnetMask.length;
                result.gateway  = BXLHelper.Copy(dataReply, totalLength, startIndex, result.gateway.length);
                startIndex      += result.gateway.length;
                result.ssid     = BXLHelper.Copy(dataReply, totalLength, startIndex, result.ssid.length);
                startIndex      += result.ssid.length;
                result.authMode     = dataReply[startIndex++];
                result.cryptoMode   = dataReply[startIndex++];
                result.wepKey_0 = BXLHelper.Copy(dataReply, totalLength, startIndex, result.wepKey_0.length);
                startIndex      += result.wepKey_0.length;
                result.wepKey_1 = BXLHelper.Copy(dataReply, totalLength, startIndex, result.wepKey_1.length);
                startIndex      += result.wepKey_1.length;
                result.wepKey_2 = BXLHelper.Copy(dataReply, totalLength, startIndex, result.wepKey_2.length);
                startIndex      += result.wepKey_2.length;
                result.wepKey_3 = BXLHelper.Copy(dataReply, totalLength, startIndex, result.wepKey_3.length);
                startIndex      += result.wepKey_3.length;
                result.pskKey   = BXLHelper.Copy(dataReply, totalLength, startIndex, result.pskKey.length);
                startIndex      += result.pskKey.length;
                result.adhocChannel = dataReply[startIndex++];
                result.eapMode  = dataReply[startIndex++];
                result.eapID    = BXLHelper.Copy(dataReply, totalLength, startIndex, result.eapID.length);
                startIndex      += result.eapID.length;
                result.eapPasswd    = BXLHelper.Copy(dataReply, totalLength, startIndex, result.eapPasswd.length);
                startIndex      += result.eapPasswd.length;
                result.userName = BXLHelper.Copy(dataReply, totalLength, startIndex, result.userName.length);
                startIndex      += result.userName.length;
                result.userPasswd   = BXLHelper.Copy(dataReply, totalLength, startIndex, result.userPasswd.length);
                startIndex      += result.userPasswd.length;
                result.printerPort  = BXLHelper.Copy(dataReply, totalLength, startIndex, result.printerPort.length);
                startIndex      += result.printerPort.length;
                result.dummy    = dataReply[startIndex++];
                result.sysContact    = BXLHelper.Copy(dataReply, totalLength, startIndex, result.sysContact.length);
                startIndex      += result.sysContact.length;
                result.sysLocation = BXLHelper.Copy(dataReply, totalLength, startIndex, result.sysLocation.length);
                startIndex      += result.sysLocation.length;
                result.ipDefaultTTL = dataReply[startIndex++];
                result.dummy2   = dataReply[startIndex++];
                result.isWebSSL = dataReply[startIndex++];
                result.isTelnet = dataReply[startIndex++];
                result.isFTP    = dataReply[startIndex++];
                result.isSNMP   = dataReply[startIndex++];
                result.isSNMPTrap = dataReply[startIndex++];
                result.snmpSetCommunity = BXLHelper.Copy(dataReply, totalLength, startIndex, result.snmpSetCommunity.length);
                startIndex      += result.snmpSetCommunity.length;
                result.snmpGetCommunity = BXLHelper.Copy(dataReply, totalLength, startIndex, result.snmpGetCommunity.length);
                startIndex      += result.snmpGetCommunity.length;
                result.snmpTrapCommnuity = BXLHelper.Copy(dataReply, totalLength, startIndex, result.snmpTrapCommnuity.length);
                startIndex      += result.snmpTrapCommnuity.length;
                result.trapIP   = BXLHelper.Copy(dataReply, totalLength, startIndex, result.trapIP.length);
                startIndex      += result.trapIP.length;
                result.inactivityTime = BXLHelper.Copy(dataReply, totalLength, startIndex, result.inactivityTime.length);
                startIndex      += result.inactivityTime.length;
                result.rfMode   = dataReply[startIndex++];
                result.checkSum = BXLHelper.Copy(dataReply, totalLength, startIndex, result.checkSum.length);

                resultCode  = 0L;
                LogService.LogD(2, TAG, "---- WLAN Info ----");
                LogService.LogD(2, TAG, result.toString());
            }
        }
        // reset printer control
        printerControl.setDirectRead(false);

        return result;
    }

    /*
     * Name : setWlanInfo
     * Desc : Set WLAN Info
     * Param: wlanInfo - network setting
     * Retn : set result
     */
    public WLANSetSuccess setWlanInfo(WLANConfigInfo wlanInfo) {
        BgateEmul       bgateEmul;
        WLANSetSuccess  result  = null;
        byte[]          wlanData;
        byte[]          dataReply;
        int             startIndex;
        int             totalLength;

        // check open state
        if (!isOpen()) {
            resultCode = 1006L;
            return null;
        }
        // check interface mode
        if (!isBgateMode()) {
            resultCode = 1003L;
            return null;
        }
        // check argument
        if (null == wlanInfo) {
            resultCode = 1004L;
            return null;
        }
        // initialize result code
        resultCode = 1000L;
        // get wlan data
        wlanData    = wlanInfo.toBytes();
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddSetWlanInfo(wlanData, wlanData.length);
        // set printer control
        printerControl.setDirectRead(true);
        // send emulation data and get result
        if (0 == printerControl.write(bgateEmul.PopAll())) {
            dataReply = printerControl.getReadData(READ_TIMEOUT);
            if (null != dataReply && dataReply.length > 20) {
                result      = new WLANSetSuccess();
                startIndex  = 2;
                totalLength = dataReply.length;

                result.successCmd   = BXLHelper.Copy(dataReply, totalLength, startIndex, result.successCmd.length);
                startIndex          += result.successCmd.length;
                result.chekcSum     = BXLHelper.Copy(dataReply, totalLength, startIndex, result.chekcSum.length);

                resultCode  = 0L;
                LogService.LogD(2, TAG, "---- Set WLAN Result ----");
                LogService.LogD(2, TAG, result.toString());
            }
        }
        // reset printer control
        printerControl.setDirectRead(false);
        return result;
    }

    /*
     * Name : printWlanSetting
     * Desc : Command Exec. (Print Wlan Settings)
     * Param: none
     * Retn : resultCode
     */
    public long printWlanSetting() {
        BgateEmul   bgateEmul;

        // check open state
        if (!isOpen()) {
            return resultCode = 1006L;
        }
        // check interface mode
        if (!isBgateMode()) {
            return resultCode = 1003L;
        }
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddPrintWlanSetting();
        return printerControl.write(bgateEmul.PopAll());
    }

    public byte[] getSerialConfiguration(int portNumber) {
        BgateEmul   bgateEmul;
        byte[]      result  = null;
        byte[]      dataReply;

        // check open state
        if (!isOpen()) {
            resultCode = 1006L;
            return null;
        }
        // check interface mode
        if (!isBgateMode()) {
            resultCode = 1003L;
            return null;
        }
        // initialize result code
        resultCode = 1000L;
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddGetSerialSetting(portNumber);
        // set printer control
        printerControl.setDirectRead(true);
        // send emulation data and get result
        if (0 == printerControl.write(bgateEmul.PopAll())) {
            dataReply = printerControl.getReadData(READ_TIMEOUT);
            if (null != dataReply && dataReply.length == 8) {
                result      = BXLHelper.Copy(dataReply, dataReply.length, 3, 5);
                resultCode  = 0L;
                String str  = BXLHelper.Hex2HexStr(result, result.length, true, true);
                LogService.LogD(2, TAG, "GetSerialConfiguration : " + str);
            }
        }
        // reset printer control
        printerControl.setDirectRead(false);
        return result;
    }

    public long setSerialConfiguration(int portNumber,
                                       byte flowCtrl,
                                       byte wordLength,
                                       byte parityBit,
                                       byte stopBit,
                                       byte baudRate) {
        BgateEmul   bgateEmul;

        // check open state
        if (!isOpen()) {
            return resultCode = 1006L;
        }
        // check interface mode
        if (!isBgateMode()) {
            return resultCode = 1003L;
        }
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddSetSerialSetting(portNumber, flowCtrl, wordLength, parityBit, stopBit, baudRate);
        return printerControl.write(bgateEmul.PopAll());
    }

    public LANConfigInfo getLanInfo() {
        BgateEmul        bgateEmul;
        LANConfigInfo    result  = null;
        byte[]           dataReply;

        // check open state
        if (!isOpen()) {
            resultCode = 1006L;
            return null;
        }
        // check interface mode
        if (!isBgateMode()) {
            resultCode = 1003L;
            return null;
        }
        // initialize result code
        resultCode = 1000L;
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddGetEthernetInfo();
        // set printer control
        printerControl.setDirectRead(true);
        // send emulation data and get result
        if (0 == printerControl.write(bgateEmul.PopAll())) {
            dataReply = printerControl.getReadData(READ_TIMEOUT);
            if (null != dataReply && dataReply.length > 30) {
                result          = new LANConfigInfo();
                int startIndex  = 2;
                int totalLength = dataReply.length;

                result.macAddress   = BXLHelper.Copy(dataReply, totalLength, startIndex, result.macAddress.length);
                startIndex          += result.macAddress.length;
                result.ipAddress    = BXLHelper.Copy(dataReply, totalLength, startIndex, result.ipAddress.length);
                startIndex          += result.ipAddress.length;
                result.subnetMask   = BXLHelper.Copy(dataReply, totalLength, startIndex, result.subnetMask.length);
                startIndex          += result.subnetMask.length;
                result.gateway      = BXLHelper.Copy(dataReply, totalLength, startIndex, result.gateway.length);
                startIndex          += result.gateway.length;
                result.dns          = BXLHelper.Copy(dataReply, totalLength, startIndex, result.dns.length);
                startIndex          += result.dns.length;
                result.dhcp         = dataReply[startIndex++];
                result.reserved     = BXLHelper.Copy(dataReply, totalLength, startIndex, result.reserved.length);

                resultCode  = 0L;
                LogService.LogD(2, TAG, "---- Ethernet Info ----");
                LogService.LogD(2, TAG, result.toString());
            }
        }
        // reset printer control
        printerControl.setDirectRead(false);
        return result;
    }

    /*
     * Name : setLanInfo
     * Desc : Set LAN Info
     * Param: lanInfo - network setting
     * Retn : resultCode
     */
    public long setLanInfo(LANConfigInfo lanInfo) {
        BgateEmul   bgateEmul;
        byte[]      lanData;
        byte[]      dataReply;

        // check open state
        if (!isOpen()) {
            return resultCode = 1006L;
        }
        // check interface mode
        if (!isBgateMode()) {
            return resultCode = 1003L;
        }
        // check argument
        if (null == lanInfo) {
            return resultCode = 1004L;
        }
        // initialize result code
        resultCode = 1000L;
        // get lan data
        lanData = lanInfo.toBytes();
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddSetEthernetInfo(lanData, lanData.length);
        // set printer control
        printerControl.setDirectRead(true);
        // send emulation data and get result
        if (0 == printerControl.write(bgateEmul.PopAll())) {
            dataReply = printerControl.getReadData(READ_TIMEOUT);
            if (null != dataReply && dataReply.length == 2) {
                resultCode = dataReply[1];
                LogService.LogD(2, TAG, "SetLanInfo Result : " + resultCode);
            }
        }
        // reset printer control
        printerControl.setDirectRead(false);
        return resultCode;
    }

    /*
     * Name : setLanMacAddress
     * Desc : Set mac address
     * Param: macAddress - mac address string
     * Retn : resultCode
     */
    public long setLanMacAddress(String macAddress) {
        BgateEmul   bgateEmul;

        // check open state
        if (!isOpen()) {
            return resultCode = 1006L;
        }
        // check interface mode
        if (!isBgateMode()) {
            return resultCode = 1003L;
        }
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddSetEthernetMacAddress(macAddress, macAddress.length());
        return printerControl.write(bgateEmul.PopAll());
   }

    /*
     * Name : printLanSetting
     * Desc : Command Exec. (Print Lan Settings)
     * Param: none
     * Retn : resultCode
     */
    public long printLanSetting() {
        BgateEmul   bgateEmul;

        // check open state
        if (!isOpen()) {
            return resultCode = 1006L;
        }
        // check interface mode
        if (!isBgateMode()) {
            return resultCode = 1003L;
        }
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddPrintLanSetting();
        return printerControl.write(bgateEmul.PopAll());
    }

    /*
     * Name : getBluetoothName
     * Desc : Get bluetooth name
     * Param: deviceNumber - device number
     * Retn : name string
     */
    public String getBluetoothName(int deviceNumber) {
        BgateEmul   bgateEmul;
        String      result      = null;
        int         startIndex  = 5;
        byte[]      dataReply;

        // check open state
        if (!isOpen()) {
            resultCode = 1006L;
            return null;
        }
        // check interface mode
        if (!isBgateMode()) {
            resultCode = 1003L;
            return null;
        }
        // initialize result code
        resultCode = 1000L;
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddGetBluetoothName(deviceNumber);
        // set printer control
        printerControl.setDirectRead(true);
        // send emulation data and get result
        if (0 == printerControl.write(bgateEmul.PopAll())) {
            dataReply = printerControl.getReadData(READ_TIMEOUT);
            if (null != dataReply && dataReply.length > 5) {
                int index   = dataReply.length - startIndex - 1;
                if (index > 0) {
                    result      = new String(BXLHelper.Copy(dataReply, dataReply.length, startIndex, index));
                    resultCode  = 0L;
                    LogService.LogD(2, TAG, "BluetoothName : " + result);
                }
            }
        }
        // reset printer control
        printerControl.setDirectRead(false);
        return result;
    }

    /*
     * Name : setBluetoothInfo
     * Desc : Set bluetooth information.
     * Param: deviceNumber - device number
     * Retn : resultCode
     */
    public long setBluetoothInfo(int deviceNumber,
                                 byte pinEnabled,
                                 byte authentication,
                                 String deviceName,
                                 String pinCode) {
        BgateEmul   bgateEmul;

        // check open state
        if (!isOpen()) {
            return resultCode = 1006L;
        }
        // check interface mode
        if (!isBgateMode()) {
            return resultCode = 1003L;
        }
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddSetBluetoothSetting(deviceNumber, pinEnabled, authentication, deviceName, pinCode);
        return printerControl.write(bgateEmul.PopAll());
    }

    /*
     * Name : getBluetoothAuthentication
     * Desc : Get bluetooth authentication information.
     * Param: deviceNumber - device number
     * Retn : authentication value
     *        -1 : failed
     */
    public int getBluetoothAuthentication(int deviceNumber) {
        BgateEmul   bgateEmul;
        int         result      = -1;
        int         startIndex  = 5;
        byte[]      dataReply;

        // check open state
        if (!isOpen()) {
            resultCode = 1006L;
            return -1;
        }
        // check interface mode
        if (!isBgateMode()) {
            resultCode = 1003L;
            return -1;
        }
        // initialize result code
        resultCode = 1000L;
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddGetBluetoothAuthentication(deviceNumber);
        // set printer control
        printerControl.setDirectRead(true);
        // send emulation data and get result
        if (0 == printerControl.write(bgateEmul.PopAll())) {
            dataReply = printerControl.getReadData(READ_TIMEOUT);
            if (null != dataReply && dataReply.length > 5) {
                result      = dataReply[startIndex] - 0x30;
                resultCode  = 0L;
                LogService.LogD(2, TAG, "Authentication : " + (0 == result ? "False" : "True"));
            }
        }
        // reset printer control
        printerControl.setDirectRead(false);
        return result;
    }

    /*
     * Name : getBluetoothPinCode
     * Desc : Get bluetooth PIN code.
     * Param: deviceNumber - device number
     * Retn : PIN Code
     */
    public String getBluetoothPinCode(int deviceNumber) {
        BgateEmul   bgateEmul;
        String      result      = null;
        int         startIndex  = 5;
        byte[]      dataReply;

        // check open state
        if (!isOpen()) {
            resultCode = 1006L;
            return null;
        }
        // check interface mode
        if (!isBgateMode()) {
            resultCode = 1003L;
            return null;
        }
        // initialize result code
        resultCode = 1000L;
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddGetBluetoothPinCode(deviceNumber);
        // set printer control
        printerControl.setDirectRead(true);
        // send emulation data and get result
        if (0 == printerControl.write(bgateEmul.PopAll())) {
            dataReply = printerControl.getReadData(READ_TIMEOUT);
            if (null != dataReply && dataReply.length > 0) {
                int index   = dataReply.length - startIndex - 1;
                if (index > 0) {
                    result      = new String(BXLHelper.Copy(dataReply, dataReply.length, startIndex, index));
                    resultCode  = 0L;
                    LogService.LogD(2, TAG, "PinCode : " + result);
                }
            }
        }
        // reset printer control
        printerControl.setDirectRead(false);
        return result;
    }

    /*
     * Name : getBluetoothConnectionMode
     * Desc : Get bluetooth connection mode.
     * Param: deviceNumber - device number
     * Retn : connection mode
     *        -1 : failed
     */
    public int getBluetoothConnectionMode(int deviceNumber) {
        BgateEmul   bgateEmul;
        int         result      = -1;
        int         startIndex  = 5;
        byte[]      dataReply;

        // check open state
        if (!isOpen()) {
            resultCode = 1006L;
            return -1;
        }
        // check interface mode
        if (!isBgateMode()) {
            resultCode = 1003L;
            return -1;
        }
        // initialize result code
        resultCode = 1000L;
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddGetBluetoothConnectionMode(deviceNumber);
        // set printer control
        printerControl.setDirectRead(true);
        // send emulation data and get result
        if (0 == printerControl.write(bgateEmul.PopAll())) {
            dataReply = printerControl.getReadData(READ_TIMEOUT);
            if (null != dataReply && dataReply.length > 5) {
                result      = dataReply[startIndex] - 0x30;
                resultCode  = 0L;
                LogService.LogD(2, TAG, "BluetoothConnectionMode : " + result);
            }
        }
        // reset printer control
        printerControl.setDirectRead(false);
        return result;
    }

    /*
     * Name : setBluetoothAutoConnection
     * Desc : Set Bluetooth Auto Connection
     * Param: connection - TRUE or FALSE
     * Retn : resultCode
     */
    public long setBluetoothAutoConnection(boolean connection) {
        BgateEmul   bgateEmul;

        // check open state
        if (!isOpen()) {
            return resultCode = 1006L;
        }
        // check interface mode
        if (!isBgateMode()) {
            return resultCode = 1003L;
        }
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddSetBluetoothAutoConnection(connection);
        return printerControl.write(bgateEmul.PopAll());
    }

    /*
     * Name : getBluetoothAutoConnection
     * Desc : Get bluetooth auto connection state.
     * Param: none
     * Retn : 0 : disable
     *        1 : enable
     *       -1 : failed
     */
    public int getBluetoothAutoConnection() {
        BgateEmul   bgateEmul;
        int         result      = -1;
        int         startIndex  = 1;
        byte[]      dataReply;

        // check open state
        if (!isOpen()) {
            resultCode = 1006L;
            return -1;
        }
        // check interface mode
        if (!isBgateMode()) {
            resultCode = 1003L;
            return -1;
        }
        // initialize result code
        resultCode = 1000L;
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddGetBluetoothAutoConnection();
        // set printer control
        printerControl.setDirectRead(true);
        // send emulation data and get result
        if (0 == printerControl.write(bgateEmul.PopAll())) {
            dataReply = printerControl.getReadData(READ_TIMEOUT);
            if (null != dataReply && dataReply.length == 2) {
                result      = dataReply[startIndex];
                resultCode  = 0L;
                LogService.LogD(2, TAG, "AutoConnection : " + (0 == result ? "Disable" : "Enable"));
            }
        }
        // reset printer control
        printerControl.setDirectRead(false);
        return result;
    }

    /*
     * Name : setBluetoothDutMode
     * Desc : Set Bluetooth DUT mode
     * Param: none
     * Retn : resultCode
     */
    public long setBluetoothDutMode() {
        BgateEmul   bgateEmul;

        // check open state
        if (!isOpen()) {
            return resultCode = 1006L;
        }
        // check interface mode
        if (!isBgateMode()) {
            return resultCode = 1003L;
        }
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddSetBluetoothDutMode();
        return printerControl.write(bgateEmul.PopAll());
    }

    /*
     * Name : printSelfTestPage
     * Desc : Print self test page
     * Param: none
     * Retn : resultCode
     */
    public long printSelfTestPage() {
        BgateEmul   bgateEmul;

        // check open state
        if (!isOpen()) {
            return resultCode = 1006L;
        }
        // check interface mode
        if (!isBgateMode()) {
            return resultCode = 1003L;
        }
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddPrintSelfTestPage();
        return printerControl.write(bgateEmul.PopAll());
    }

    /*
     * Name : printBTSetting
     * Desc : Print Bluetooth Setting
     * Param: none
     * Retn : resultCode
     */
    public long printBTSetting() {
        BgateEmul   bgateEmul;

        // check open state
        if (!isOpen()) {
            return resultCode = 1006L;
        }
        // check interface mode
        if (!isBgateMode()) {
            return resultCode = 1003L;
        }
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddPrintBTSetting();
        return printerControl.write(bgateEmul.PopAll());
    }

    /*
     * Name : setInterfaceUsageStatus
     * Desc : Set interface usage status
     * Param: usbState - USB usage state
     *        wlanState - WLAN usage state
     *        ethernetState - ethernet usage state
     * Retn : resultCode
     */
    public long setInterfaceUsageStatus(int usbState, int wlanState, int ethernetState) {
        BgateEmul   bgateEmul;

        // check open state
        if (!isOpen()) {
            return resultCode = 1006L;
        }
        // check interface mode
        if (!isBgateMode()) {
            return resultCode = 1003L;
        }
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddSetInterfaceUsage(usbState, wlanState, ethernetState);
        return printerControl.write(bgateEmul.PopAll());

    }

    /*
     * Name : getInterfaceUsageStatus
     * Desc : Get interface usage status
     * Param: none
     * Retn : interface usage status bytes
     */
    public byte[] getInterfaceUsageStatus() {
        BgateEmul   bgateEmul;
        byte[]      result  = null;
        byte[]      dataReply;

        // check open state
        if (!isOpen()) {
            resultCode = 1006L;
            return null;
        }
        // check interface mode
        if (!isBgateMode()) {
            resultCode = 1003L;
            return null;
        }
        // initialize result code
        resultCode = 1000L;
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddGetInterfaceUsage();
        // set printer control
        printerControl.setDirectRead(true);
        // send emulation data and get result
        if (0 == printerControl.write(bgateEmul.PopAll())) {
            dataReply = printerControl.getReadData(READ_TIMEOUT);
            if (null != dataReply && dataReply.length == 6) {
                result      = BXLHelper.Copy(dataReply, dataReply.length, 1, dataReply.length - 1);
                resultCode  = 0L;
            }
        }
        // reset printer control
        printerControl.setDirectRead(false);
        return result;
    }

    /*
     * Name : getUsbPrinterStatus
     * Desc : get USB selected printer's status
     * Param: type - usb printer type
     * retn : status
     */
    public byte getUsbPrinterStatus(int type) {
        BgateEmul   bgateEmul;
        int         result  = -1;
        byte[]      dataReply;

        // check open state
        if (!isOpen()) {
            resultCode = 1006L;
            return (byte)result;
        }
        // check interface mode
        if (!isBgateMode()) {
            resultCode = 1003L;
            return (byte)result;
        }
        // initialize result code
        resultCode = 1000L;
        // get current instance
        bgateEmul = BgateEmul.getInstance();
        // clear all emulation data
        bgateEmul.BufferClear();
        // add emulation data
        bgateEmul.AddGetUsbPrinterStatus(type);
        // set printer control
        printerControl.setDirectRead(true);
        // send emulation data and get result
        if (0 == printerControl.write(bgateEmul.PopAll())) {
            dataReply = printerControl.getReadData(READ_TIMEOUT);
            if (null != dataReply && dataReply.length > 3) {
                result      = dataReply[3];
                resultCode  = 0L;
                LogService.LogD(2, TAG, "USB Printer Status number : " + result);
            }
        }
        // reset printer control
        printerControl.setDirectRead(false);
        return (byte)result;
    }

    /*
     * Name : class LANConfigInfo
     * Desc : LAN Config information.
     */
    public class LANConfigInfo {
        public byte[]   macAddress  = new byte[6];
        public byte[]   ipAddress   = new byte[4];
        public byte[]   subnetMask  = new byte[4];
        public byte[]   gateway     = new byte[4];
        public byte[]   dns         = new byte[4];
        public byte     dhcp;
        public byte[]   reserved    = new byte[7];

        public byte[] toBytes() {
            BXLQueue    lanQueue    = new BXLQueue();
            byte[]      result;

            lanQueue.pushBack(this.macAddress);
            lanQueue.pushBack(this.ipAddress);
            lanQueue.pushBack(this.subnetMask);
            lanQueue.pushBack(this.gateway);
            lanQueue.pushBack(this.dns);
            lanQueue.pushBack(this.dhcp);
            lanQueue.pushBack(this.reserved);

            result  = lanQueue.popAll();
            return result;
        }

        @Override
        public String toString() {
            String  info;

            info    = String.format(Locale.getDefault(),
                    "MAC : %02X:%02X:%02X:%02X:%02X:%02X",
                    macAddress[0],
                    macAddress[1],
                    macAddress[2],
                    macAddress[3],
                    macAddress[4],
                    macAddress[5]);
            info    += "\n";
            info    += String.format(Locale.getDefault(),
                    "IP : %d.%d.%d.%d",
                    BXLHelper.byteToUint(ipAddress[0]),
                    BXLHelper.byteToUint(ipAddress[1]),
                    BXLHelper.byteToUint(ipAddress[2]),
                    BXLHelper.byteToUint(ipAddress[3]));
            info    += "\n";
            info    += String.format(Locale.getDefault(),
                    "SubnetMask : %d.%d.%d.%d",
                    BXLHelper.byteToUint(subnetMask[0]),
                    BXLHelper.byteToUint(subnetMask[1]),
                    BXLHelper.byteToUint(subnetMask[2]),
                    BXLHelper.byteToUint(subnetMask[3]));
            info    += "\n";
            info    += String.format(Locale.getDefault(),
                    "Gateway : %d.%d.%d.%d",
                    BXLHelper.byteToUint(gateway[0]),
                    BXLHelper.byteToUint(gateway[1]),
                    BXLHelper.byteToUint(gateway[2]),
                    BXLHelper.byteToUint(gateway[3]));
            info    += "\n";
            info    += String.format(Locale.getDefault(),
                    "DNS : %d.%d.%d.%d",
                    BXLHelper.byteToUint(dns[0]),
                    BXLHelper.byteToUint(dns[1]),
                    BXLHelper.byteToUint(dns[2]),
                    BXLHelper.byteToUint(dns[3]));
            info    += "\n";
            info    += "DHCP : " + (0 == this.dhcp ? "Static" : "Automatic");
            info    += "\n";
            return info;
        }
    }

    public class WLANConfigInfo {
        public byte[]   configCmd           = new byte[18];
        public byte[]   systemName          = new byte[32];
        public byte     region;
        public byte     networkMode;
        public byte     ipConfigMode;
        public byte[]   ipAddr              = new byte[4];
        public byte[]   subnetMask          = new byte[4];
        public byte[]   gateway             = new byte[4];
        public byte[]   ssid                = new byte[32];
        public byte     authMode;
        public byte     cryptoMode;
        public byte[]   wepKey_0            = new byte[26];
        public byte[]   wepKey_1            = new byte[26];
        public byte[]   wepKey_2            = new byte[26];
        public byte[]   wepKey_3            = new byte[26];
        public byte[]   pskKey              = new byte[64];
        public byte     adhocChannel;
        public byte     eapMode;
        public byte[]   eapID               = new byte[32];
        public byte[]   eapPasswd           = new byte[32];
        public byte[]   userName            = new byte[32];
        public byte[]   userPasswd          = new byte[32];
        public byte[]   printerPort         = new byte[2];
        public byte     dummy;
        public byte[]   sysContact          = new byte[64];
        public byte[]   sysLocation         = new byte[64];
        public byte     ipDefaultTTL;
        public byte     dummy2;
        public byte     isWebSSL;
        public byte     isTelnet;
        public byte     isFTP;
        public byte     isSNMP;
        public byte     isSNMPTrap;
        public byte[]   snmpSetCommunity    = new byte[16];
        public byte[]   snmpGetCommunity    = new byte[16];
        public byte[]   snmpTrapCommnuity   = new byte[16];
        public byte[]   trapIP              = new byte[4];
        public byte[]   inactivityTime      = new byte[2];
        public byte     rfMode;
        public byte[]   checkSum            = new byte[2];

        public byte[] toBytes() {
            BXLQueue    wlanQueue   = new BXLQueue();
            byte[]      result;

            wlanQueue.pushBack(this.configCmd);
            wlanQueue.pushBack(this.systemName);
            wlanQueue.pushBack(this.region);
            wlanQueue.pushBack(this.networkMode);
            wlanQueue.pushBack(this.ipConfigMode);
            wlanQueue.pushBack(this.ipAddr);
            wlanQueue.pushBack(this.subnetMask);
            wlanQueue.pushBack(this.gateway);
            wlanQueue.pushBack(this.ssid);
            wlanQueue.pushBack(this.authMode);
            wlanQueue.pushBack(this.cryptoMode);
            wlanQueue.pushBack(this.wepKey_0);
            wlanQueue.pushBack(this.wepKey_1);
            wlanQueue.pushBack(this.wepKey_2);
            wlanQueue.pushBack(this.wepKey_3);
            wlanQueue.pushBack(this.pskKey);
            wlanQueue.pushBack(this.adhocChannel);
            wlanQueue.pushBack(this.eapMode);
            wlanQueue.pushBack(this.eapID);
            wlanQueue.pushBack(this.eapPasswd);
            wlanQueue.pushBack(this.userName);
            wlanQueue.pushBack(userPasswd);
            wlanQueue.pushBack(printerPort);
            wlanQueue.pushBack(dummy);
            wlanQueue.pushBack(sysContact);
            wlanQueue.pushBack(sysLocation);
            wlanQueue.pushBack(ipDefaultTTL);
            wlanQueue.pushBack(dummy2);
            wlanQueue.pushBack(isWebSSL);
            wlanQueue.pushBack(isTelnet);
            wlanQueue.pushBack(isFTP);
            wlanQueue.pushBack(isSNMP);
            wlanQueue.pushBack(isSNMPTrap);
            wlanQueue.pushBack(snmpSetCommunity);
            wlanQueue.pushBack(snmpGetCommunity);
            wlanQueue.pushBack(snmpTrapCommnuity);
            wlanQueue.pushBack(trapIP);
            wlanQueue.pushBack(inactivityTime);
            wlanQueue.pushBack(rfMode);
            wlanQueue.pushBack(checkSum);

            result  = wlanQueue.popAll();
            return result;
        }

        @Override
        public String toString() {
            String  info    = "";

            info        = "SSID : " + new String(ssid);
            info        += "\n";
            info        += String.format(Locale.getDefault(),
                    "IP : %d.%d.%d.%d",
                    BXLHelper.byteToUint(ipAddr[0]),
                    BXLHelper.byteToUint(ipAddr[1]),
                    BXLHelper.byteToUint(ipAddr[2]),
                    BXLHelper.byteToUint(ipAddr[3]));
            info        += "\n";
            info        += String.format(Locale.getDefault(),
                    "SubnetMask : %d.%d.%d.%d",
                    BXLHelper.byteToUint(subnetMask[0]),
                    BXLHelper.byteToUint(subnetMask[1]),
                    BXLHelper.byteToUint(subnetMask[2]),
                    BXLHelper.byteToUint(subnetMask[3]));
            info        += "\n";
            info        += String.format(Locale.getDefault(),
                    "Gateway : %d.%d.%d.%d",
                    BXLHelper.byteToUint(gateway[0]),
                    BXLHelper.byteToUint(gateway[1]),
                    BXLHelper.byteToUint(gateway[2]),
                    BXLHelper.byteToUint(gateway[3]));
            info        += "\n";
            info        += "DHCP : " + (0 == ipConfigMode ? "Static" : "Automatic");
            info        += "\n";
            return info;
        }
    }

    public class WLANSetSuccess {
        public byte[]   successCmd      = new byte[18];
        public byte[]   chekcSum        = new byte[2];

        @Override
        public String toString() {
            return new String(successCmd);
        }
    }
}
