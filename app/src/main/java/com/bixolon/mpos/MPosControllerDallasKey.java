/*
 * Opens a device with id 70 through the shared device controller, adding only a model-range check
 * and a status event. In Bgate mode, openService rejects models outside 70..DALLASKEY_END with
 * 1004. On a successful open, both overloads fire status update 2001.
 */
package com.bixolon.mpos;

import android.content.Context;

import com.bixolon.mpos.event.StatusUpdateEvent;

public class MPosControllerDallasKey extends MPosControllerDevices
{
	private String TAG = MPosControllerDallasKey.class.getSimpleName();	
	
	public MPosControllerDallasKey()
	{
		deviceType = 70;
		deviceId = 70;
		deviceTypeMaxId = DALLASKEY_END;
		printerControl = null;
		resultCode = 0L;
		
		interfaceType = 0;
		commandMode = 0;
		transactionMode = 0;
		
		address = "";
		port = DEFAULT_PORT;
	}
	
	@Override
	public long openService(Context context)
	{
		// Opens with the fixed id 70, which always passes the Bgate range check.
		return openService(deviceId, context);
	}

	@Override
	public long openService(int model, Context context) {
		if( isBgateMode() && (model < 70 || model > deviceTypeMaxId))
		{
			resultCode = 1004L;
			return 1004L;
		}

		// The superclass result is kept in resultCode so callers can read it later.
		resultCode = super.openService(model, context);
		if (resultCode == 0L) {
			eventCallbacks.fireStatusUpdateEvent(new StatusUpdateEvent(this, 2001));
		}
		return resultCode;
	}
	
	@Override
	public long openService(int model, int interfaceType, Context context) {
		if( isBgateMode() && (model < 70 || model > deviceTypeMaxId))
		{
			resultCode = 1004L;
			return 1004L;
		}

		resultCode = super.openService(model, interfaceType, context);
		if (resultCode == 0L) {
			eventCallbacks.fireStatusUpdateEvent(new StatusUpdateEvent(this, 2001));
		}
		return resultCode;
	}
}
