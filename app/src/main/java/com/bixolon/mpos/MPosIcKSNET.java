/*
 * Sends IC card commands over the shared printerControl connection, building each request with the
 * KsNet instance. Most request methods require an open device (else 1006), validate their
 * arguments (else 1004), set resultCode to 1000, clear the KsNet buffer and add one command, wrap
 * it with Pack(1, deviceId) when isBgateMode() is true, then write it with direct read on and wait
 * for a reply. resultCode becomes 0 only when the write returns 0 and a non-empty reply arrives,
 * and the raw reply is returned. Cancel differs: it writes without reading and returns the write's
 * own result.
 */
package com.bixolon.mpos;

import android.content.Context;

import com.bixolon.commonlib.emul.van.KsNet;
import com.bixolon.mpos.event.StatusUpdateEvent;

public class MPosIcKSNET extends MPosControllerDevices {
    private String TAG = MPosIcKSNET.class.getSimpleName();

    public MPosIcKSNET(){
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
    public long cancelTransaction(){
        if (!isOpen()){
            resultCode = 1006L;
            return 1006L;
        }

        // Cancel leaves resultCode unchanged after the open check and never switches on direct
        // read, so any reply is not collected here.
        KsNet ksnet =KsNet.getInstance();
        ksnet.BufferClear();
        ksnet.AddCancelTransaction();

        if ( isBgateMode() ) {
            ksnet.Pack(1, deviceId);
        }
        // The write result is returned as is, so 0 means only that the bytes were written.
        return printerControl.write(ksnet.PopAll());
    }

    /**
     * IC checkintegrity
     */
    public byte[] checkIntegrity(String data,byte type){
        byte[] readdata = null;

        if (!isOpen()){
            resultCode = 1006L;
            return null;
        }

        // A null or empty data string is refused with 1004 before the type is checked.
        if ((data == null) || (data.isEmpty())){
            resultCode = 1004L;
            return null;
        }

        // type must be 'K' (75) or 'S' (83)
        if ((type != 75) && (type != 83)) {
            resultCode = 1004L;
            return null;
        }

        resultCode = 1000L;

        // The KsNet instance is shared across calls, so its buffer is cleared before each command
        // is added and PopAll is meant to carry just this request.
        KsNet ksnet =KsNet.getInstance();
        ksnet.BufferClear();
        ksnet.AddIntegrity(data,type);

        if ( isBgateMode() ) {
            ksnet.Pack(1, deviceId);
        }

        // Direct read is switched on before the write so getReadData can collect the reply, and
        // switched off afterwards whether or not the write succeeded.
        printerControl.setDirectRead(true);
        if(printerControl.write(ksnet.PopAll())==0){
            readdata= printerControl.getReadData(READ_TIMEOUT);
            if(readdata!=null && readdata.length > 0)
                resultCode = 0L;
        }
        printerControl.setDirectRead(false);

        return readdata;
    }


    /**
     * IC Credit
     */
    public byte[] creditTransaction(int amount, int ntimeout){

        if (!isOpen()){
            resultCode = 1006L;
            return null;
        }

        // Zero is accepted as an amount; only negatives are refused.
        if (amount < 0) {
            resultCode = 1004L;
            return null;
        }

        byte[] readdata = null;
        int timeout=ntimeout;
        // A zero or negative timeout becomes 10, and that same value is put into the request and
        // used for the wait.
        if (timeout <= 0)
            timeout=10;//default timeout

        resultCode = 1000L;

        KsNet ksnet =KsNet.getInstance();
        ksnet.BufferClear();
        ksnet.AddCreditTransaction(amount, timeout);

        if ( isBgateMode() ) {
            ksnet.Pack(1, deviceId);
        }
        printerControl.setDirectRead(true);
        if(printerControl.write(ksnet.PopAll())==0){
            // The wait is timeout times 1000 plus 1000: a ntimeout of 0 becomes 10 and gives
            // 11000, and a ntimeout of 30 gives 31000.
            readdata= printerControl.getReadData((timeout * 1000) + 1000);
            if(readdata!=null && readdata.length > 0)
                resultCode = 0L;
        }
        printerControl.setDirectRead(false);

        return readdata;
    }

    /**
     * FallBack TRAN
     */
    public byte[] fallbackTransaction(int amount, int ntimeout){

        if (!isOpen()){
            resultCode = 1006L;
            return null;
        }

        if (amount < 0) {
            resultCode = 1004L;
            return null;
        }

        byte[] readdata = null;
        int timeout=ntimeout;
        // Same defaulting as creditTransaction: a zero or negative timeout becomes 10, so the wait
        // below is 11000.
        if (timeout <= 0)
            timeout=10;//default timeout

        resultCode = 1000L;

        KsNet ksnet =KsNet.getInstance();
        ksnet.BufferClear();
        // Only the added command differs from creditTransaction; the checks, wait and result
        // handling match it.
        ksnet.AddFallbackTransaction(amount, timeout);

        if ( isBgateMode() ) {
            ksnet.Pack(1, deviceId);
        }
        this.printerControl.setDirectRead(true);
        if(this.printerControl.write(ksnet.PopAll())==0){
            // Accessed through this, but it is the same printerControl field used by the other
            // methods.
            readdata= this.printerControl.getReadData((timeout * 1000) + 1000);
            if(readdata!=null && readdata.length > 0)
                resultCode = 0L;
        }
        this.printerControl.setDirectRead(false);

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

        // Device information waits READ_TIMEOUT, the shorter wait used for requests without a
        // caller-given timeout.
        resultCode = 1000L;

        byte[] readdata = null;
        KsNet ksnet =KsNet.getInstance();
        ksnet.BufferClear();
        ksnet.AddDeviceInfo();

        if ( isBgateMode() ) {
            ksnet.Pack(1, deviceId);
        }
        printerControl.setDirectRead(true);
        if(printerControl.write(ksnet.PopAll())==0){
            readdata= printerControl.getReadData(READ_TIMEOUT);
            if(readdata!=null && readdata.length > 0)
                resultCode = 0L;
        }
        printerControl.setDirectRead(false);

        return readdata;
    }


    /**
     * IC Technology Second Generate
     */
    public byte[] secondGenerate(byte[] sendcommand, int sendcommandLength, byte[] key1, byte[] key2, byte[] key3){
        if (!isOpen()){
            resultCode = 1006L;
            return null;
        }

        // sendcommandLength is only checked for being negative; it is not compared with the length
        // of sendcommand.
        if (sendcommandLength < 0) {
            resultCode = 1004L;
            return null;
        }

        // Each of the four arrays must be non-null and non-empty, and the first one failing sets
        // 1004 and returns null.
        if (sendcommand == null || sendcommand.length == 0) {
            resultCode = 1004L;
            return null;
        }

        if (key1 == null || key1.length == 0) {
            resultCode = 1004L;
            return null;
        }

        if (key2 == null || key2.length == 0) {
            resultCode = 1004L;
            return null;
        }

        if (key3 == null || key3.length == 0) {
            resultCode = 1004L;
            return null;
        }

        resultCode = 1000L;

        byte[] readdata = null;
        KsNet ksnet =KsNet.getInstance();
        ksnet.BufferClear();
        // The last argument is key3's length, so key3 alone decides that length value; key1 and
        // key2 lengths are not passed.
        ksnet.AddSecondGenerate(sendcommand,sendcommandLength,key1,key2,key3,key3.length);

        if ( isBgateMode() ) {
            ksnet.Pack(1, deviceId);
        }
        printerControl.setDirectRead(true);
        if(printerControl.write(ksnet.PopAll())==0){
            // Despite the extra inputs, this waits only READ_TIMEOUT for the reply.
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
        // Only a zero result from the superclass fires the 2001 status update; any other code is
        // just stored and returned.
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
