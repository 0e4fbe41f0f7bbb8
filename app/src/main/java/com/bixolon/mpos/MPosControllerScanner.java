/*
 * Sets up a controller for scanner devices, with a default ID of 40 and an upper ID bound from
 * SCANNER_END, and wraps the inherited open calls. When isBgateMode() is true, an ID outside 40 to
 * that bound is refused with 1004 before the superclass runs. A zero result from the superclass
 * fires a status update event with code 2001 to the registered callbacks.
 */
package com.bixolon.mpos;

import android.content.Context;

import com.bixolon.mpos.event.StatusUpdateEvent;

/**
 * Scanner class
 */
public class MPosControllerScanner extends MPosControllerDevices {
    private String TAG = MPosControllerScanner.class.getSimpleName();

    public MPosControllerScanner() {
        super();
        deviceType      = 40;
        // The no-argument openService passes this field on, so it opens ID 40 unless deviceId is
        // changed first.
        deviceId        = deviceType;
        deviceTypeMaxId = SCANNER_END;
        printerControl  = null;
        resultCode      = 0L;
        interfaceType   = 0;
        commandMode     = 0;
        transactionMode = 0;
        address         = "";
        port            = DEFAULT_PORT;
    }

    @Override
    public long openService(Context ctx){
        return openService(deviceId, ctx);
    }

    @Override
    public long openService(int deviceId, Context ctx){
        // Outside isBgateMode() the ID goes to the superclass unchecked.
        if(isBgateMode()) {
            if ((deviceId < 40) || (deviceId > deviceTypeMaxId)) {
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
            if ((deviceId < 40) || (deviceId > deviceTypeMaxId)) {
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
