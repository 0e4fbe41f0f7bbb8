/*
 * Sends IC credit commands over the shared printerControl connection, building each request with
 * the Kicc instance. Every request method runs the same sequence: require an open device (else
 * 1006 and null), set resultCode to 1000, clear the Kicc buffer and add one command, wrap it with
 * Pack(1, deviceId) when isBgateMode() is true, then write it with direct read on and wait for a
 * reply. resultCode becomes 0 only when the write returns 0 and a non-empty reply arrives; the raw
 * reply is returned.
 */
package com.bixolon.mpos;

import android.content.Context;

import com.bixolon.commonlib.emul.van.Kicc;
import com.bixolon.mpos.event.StatusUpdateEvent;

public class MPosIcKICC extends MPosControllerDevices {
    private String TAG = MPosIcKICC.class.getSimpleName();

    public MPosIcKICC(){
        super();
        // Default ID 10; in isBgateMode() the open calls accept only 10 up to POSPRINTER_END.
        deviceType       = 10;
        deviceId         = deviceType;
        deviceTypeMaxId  = POSPRINTER_END;
        textEncoding     = 437;
        printerControl   = null;
        resultCode       = 0L;
        interfaceType    = 0;
        commandMode      = 0;
        transactionMode  = 0;
        address          = "";
        port             = DEFAULT_PORT;
    }
    /**
     * IC credit cancel
     */
    public byte[] cancelTransaction(){
        if (!isOpen()){
            resultCode = 1006L;
            return null;
        }

        // 1000 is left in place when the write fails or the reply is empty, so only a full
        // exchange ends with 0.
        resultCode = 1000L;

        byte[] readdata = null;
        // The Kicc instance is shared across calls, so its buffer is cleared before each command
        // is added and PopAll is meant to carry just this request.
        Kicc kicc=Kicc.getInstance();
        kicc.BufferClear();
        kicc.AddCancelTransaction();

        // Without isBgateMode() the command bytes are written as built, with no Pack wrapping.
        if ( isBgateMode() ) {
            kicc.Pack(1, deviceId);
        }
        // Direct read is switched on before the write so getReadData can collect the reply, and
        // switched off afterwards whether or not the write succeeded.
        printerControl.setDirectRead(true);
        if(printerControl.write(kicc.PopAll())==0){
            readdata= printerControl.getReadData(READ_TIMEOUT);
            if(readdata!=null && readdata.length > 0)
                resultCode = 0L;
        }

        printerControl.setDirectRead(false);

        return readdata;
    }

    /**
     * IC integrity check
     */
    public byte[] checkIntegrity(){
        if (!isOpen()){
            resultCode = 1006L;
            return null;
        }

        resultCode = 1000L;

        byte[] readdata = null;
        Kicc kicc=Kicc.getInstance();
        kicc.BufferClear();
        kicc.AddIntegrity();

        if ( isBgateMode() ) {
            kicc.Pack(1, deviceId);
        }
        printerControl.setDirectRead(true);
        if(printerControl.write(kicc.PopAll())==0){
            readdata= printerControl.getReadData(READ_TIMEOUT);
            if(readdata!=null && readdata.length > 0)
                resultCode = 0L;
        }
        printerControl.setDirectRead(false);

        return readdata;
    }


    /**
     * IC credit
     */
    public byte[] creditTransaction(int amount, String inst){
        if (!isOpen()){
            resultCode = 1006L;
            return null;
        }

        // Zero is accepted as an amount; only negatives are refused.
        if (amount < 0) {
            resultCode = 1004L;
            return null;
        }

        // A null or empty inst string is refused with 1004 before anything is sent.
        if ((inst == null) || (inst.isEmpty())) {
            resultCode = 1004L;
            return null;
        }

        resultCode = 1000L;

        byte[] readdata = null;
        Kicc kicc=Kicc.getInstance();
        kicc.BufferClear();
        kicc.AddCreditTransaction(amount, inst);

        if ( isBgateMode() ) {
            kicc.Pack(1, deviceId);
        }
        printerControl.setDirectRead(true);
        if(printerControl.write(kicc.PopAll())==0){
            // Credit waits ten times READ_TIMEOUT, longer than the other requests here, which wait
            // READ_TIMEOUT.
            readdata= printerControl.getReadData(READ_TIMEOUT*10);
            if(readdata!=null && readdata.length > 0)
                resultCode = 0L;
        }
        printerControl.setDirectRead(false);

        return readdata;
    }


    /**
     * IC device information
     */
    public byte[] getDeviceInformation(){
        if (!isOpen()){
            resultCode = 1006L;
            return null;
        }

        resultCode = 1000L;

        byte[] readdata = null;
        Kicc kicc=Kicc.getInstance();
        kicc.BufferClear();
        kicc.AddDeviceInfo();

        if ( isBgateMode() ) {
            kicc.Pack(1, deviceId);
        }
        printerControl.setDirectRead(true);
        if(printerControl.write(kicc.PopAll())==0){
            readdata= printerControl.getReadData(READ_TIMEOUT);
            if(readdata!=null && readdata.length > 0)
                resultCode = 0L;
        }
        printerControl.setDirectRead(false);

        return readdata;
    }

    @Override
    public long openService(Context ctx) {
        return openService(deviceId, ctx);
    }

    @Override
    public long openService(int deviceId, Context ctx) {
        if(isBgateMode()) {
            // The range check only runs in isBgateMode(); otherwise any ID goes to the superclass.
            if ((deviceId < 10) || (deviceId > deviceTypeMaxId)) {
                resultCode = 1004L;
                return 1004L;
            }
        }

        resultCode = super.openService(deviceId,ctx);
        if (resultCode == 0L) {
            eventCallbacks.fireStatusUpdateEvent(new StatusUpdateEvent(this, 2001));
        }
        return resultCode;
    }

    @Override
    public long openService(int deviceId, int pid ,Context ctx){
        if(isBgateMode()) {
            if ((deviceId < 10) || (deviceId > deviceTypeMaxId)) {
                resultCode = 1004L;
                return 1004L;
            }
        }
        resultCode = super.openService(deviceId,pid,ctx);
        if (resultCode == 0L) {
            eventCallbacks.fireStatusUpdateEvent(new StatusUpdateEvent(this, 2001));
        }
        return resultCode;
    }
}
