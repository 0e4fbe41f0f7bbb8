/*
 * A device controller with type and id 30. It validates the id range in Bgate mode, delegates the
 * open to MPosControllerDevices, and reports a successful open with a 2001 StatusUpdateEvent.
 */
package com.bixolon.mpos;

import android.content.Context;

import com.bixolon.mpos.event.StatusUpdateEvent;

public class MPosControllerMSR extends MPosControllerDevices {
	private String TAG = MPosControllerMSR.class.getSimpleName();

	public MPosControllerMSR() {
		deviceType = 30;
		deviceId = 30;
		deviceTypeMaxId = MSR_END;
		printerControl = null;
		resultCode = 0;
		interfaceType = 0;
		commandMode = 0;
		transactionMode = 0;
		address = "";
		port = DEFAULT_PORT;
	}

	@Override
	public long openService(Context context) {
		// Uses the id set in the constructor, 30.
		return openService(deviceId, context);
	}

	@Override
	public long openService(int deviceId, Context context) {
		// In Bgate mode, ids outside 30 to MSR_END return 1004, and the superclass open is never
		// called.
		if (isBgateMode() && (deviceId < 30 || deviceId > deviceTypeMaxId)) {
			return resultCode = 1004L;
		}
		
		if((resultCode = super.openService(deviceId, context)) != 0L)
			return resultCode;
		
		eventCallbacks.fireStatusUpdateEvent(new StatusUpdateEvent(this, 2001));
		return resultCode;
	}
	
	@Override
	public long openService(int deviceId, int interfaceType, Context context) {
		if (isBgateMode() && (deviceId < 30 || deviceId > deviceTypeMaxId)) {
			return resultCode = 1004L;
		}
		
		// A non-zero superclass result returns at once, and the event is skipped.
		if((resultCode = super.openService(deviceId, interfaceType, context)) != 0L)
			return resultCode;
		
		eventCallbacks.fireStatusUpdateEvent(new StatusUpdateEvent(this, 2001));
		return resultCode;
	}
}
