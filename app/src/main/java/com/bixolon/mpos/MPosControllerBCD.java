/*
 * Drives a customer display through the shared device controller. Each public command first checks
 * isOpen() and its arguments, then builds bytes in a singleton emulator buffer (DisplayEmul or
 * BCDImage) and hands them to inputData. Every early exit stores its code in resultCode as well as
 * returning it: 1006 when not open, 1004 for a bad argument, 1000 when no image command could be
 * built. A successful open queries the model name into devName, and the image methods later use it
 * to pick their scale and resolution limits.
 */
package com.bixolon.mpos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.bixolon.commonlib.common.BXLHelper;
import com.bixolon.commonlib.emul.BgateEmul;
import com.bixolon.commonlib.emul.DisplayEmul;
import com.bixolon.commonlib.emul.EscPosEmul;
import com.bixolon.commonlib.emul.charset.BXLCharacterset;
import com.bixolon.commonlib.emul.image.BCDImage;
import com.bixolon.commonlib.log.LogService;
import com.bixolon.mpos.event.StatusUpdateEvent;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class MPosControllerBCD extends MPosControllerDevices
{
	private String TAG = MPosControllerBCD.class.getSimpleName();	
	
	/**
	 * Fixes this controller to device id 110. deviceTypeMaxId bounds the model numbers that
	 * openService accepts in Bgate mode.
	 */
	public MPosControllerBCD()
	{
		deviceType = 110;
		deviceId = 110;
		deviceTypeMaxId = DISPLAY_END;
		textEncoding = 437;
		printerControl = null;
		resultCode = 0L;
		
		interfaceType = 0;
		commandMode = 0;
		transactionMode = 0;
		
		address = ""; 
		port = DEFAULT_PORT;
	}
	
	private String getModelName()
	{
		String modelName = null;
		
		if(!isOpen())
		{
			resultCode = 1006L;
			return null;
		}
		
		if(isTransaction())
		{
			resultCode = 1015L;
			return null;
		}
		
		if(isPageMode())
		{
			resultCode = 1014L;
			return null;			
		}

		EscPosEmul escPosEmulator = EscPosEmul.getInstance();
		escPosEmulator.BufferClear();		
		escPosEmulator.AddGSI_Information((byte)67);
		byte[] cmd = escPosEmulator.PopAll();
		
		if(isBgateMode())
		{
			BgateEmul bgateEmulator = BgateEmul.getInstance();
			bgateEmulator.BufferClear();
			bgateEmulator.AddWaitForResponse(deviceId, 0, cmd, cmd.length);
			cmd = bgateEmulator.PopAll();
		}
		
		// Direct read is turned on only around this write and read, and is turned off again even
		// when the write fails.
		printerControl.setDirectRead(true);
		if(0L == printerControl.write(cmd))
		{			
			byte[] response = printerControl.getReadData(READ_TIMEOUT);
			if(isValidResponse(response))
			{
				// strip the leading header byte and the trailing terminator
				modelName = new String(BXLHelper.Copy(response, response.length, 1, response.length - 2));
				LogService.LogD(2, TAG, "Device name : " + modelName);
			}
		}
		printerControl.setDirectRead(false);
				
		return modelName;
	}
	
	/**
	 * A reply counts only if it has more than two bytes, starts with 95 and ends with 0. For
	 * example, {95, 'A', 0} is valid, while {95, 0} is rejected on length.
	 */
	private boolean isValidResponse(byte[] response)
	{
		boolean isValid = false;
		
		if(response != null && response.length > 2)
		{
			isValid = true;
			
			if(response[0] != 95 || response[response.length - 1] != 0)
			{
				isValid = false;
			}
		}
		
		return isValid;
	}
	
	public long clearImage(boolean clearAll, int index)
	{
		if(!isOpen())
		{
			resultCode = 1006L;
			return 1006L;
		}		

		// The index range 1..5 is enforced even when clearAll ignores the index.
		if(index < 1 || index > 5)
		{
			resultCode = 1004L;
			return 1004L;
		}
		
		DisplayEmul displayEmulator = DisplayEmul.getInstance();
		displayEmulator.BufferClear();
		
		if (clearAll == true)
		displayEmulator.AddESCI_ImageClearAll();
		else
		displayEmulator.AddESCI_ImageClear(index);

		return inputData(displayEmulator.PopAll());
	}
	
	public long clearScreen()
	{
		if(!isOpen())
		{
			resultCode = 1006L;
			return 1006L;
		}
		
		DisplayEmul displayEmulator = DisplayEmul.getInstance();
		displayEmulator.BufferClear();
		displayEmulator.AddFF_ClearScreen();
		
		return inputData(displayEmulator.PopAll());
	}

	public long displayImage(int index, int scale, int byteOfResolution)
	{
		if(!isOpen())
		{
			resultCode = 1006L;
			return 1006L;
		}

		if(index < 1 || index > 5)
		{
			resultCode = 1004L;
			return 1004L;
		}

		// Limits depend on the queried model name: "2000" allows scale 0..240 and "3000" allows
		// 0..160. A name matching neither skips the check, and a name containing both takes the
		// "2000" branch.
		if (devName.contains("2000")) {
			if (scale < 0 || scale > 240)
			{
				resultCode = 1004L;
				return 1004L;
			}
		}else if(devName.contains("3000")){
			if (scale < 0 || scale > 160)
			{
				resultCode = 1004L;
				return 1004L;
			}
		}

		// Same model split for resolution: "2000" allows 0..64 and "3000" allows 0..32.
		if (devName.contains("2000")) {
			if (byteOfResolution < 0 || byteOfResolution > 64)
			{
				resultCode = 1004L;
				return 1004L;
			}
		}else if(devName.contains("3000")){
			if (byteOfResolution < 0 || byteOfResolution > 32)
			{
				resultCode = 1004L;
				return 1004L;
			}
		}

		DisplayEmul displayEmulator = DisplayEmul.getInstance();
		displayEmulator.BufferClear();
		
		displayEmulator.AddESCI_ImageDisplay(index, scale, byteOfResolution);

		return inputData(displayEmulator.PopAll());
	}
	
	public long displayString(String data)
	{
		if(!isOpen())
		{
			resultCode = 1006L;
			return 1006L;
		}
		
		DisplayEmul displayEmulator = DisplayEmul.getInstance();
		displayEmulator.BufferClear();
		// The screen is cleared first, so the text always starts on a blank display. If encoding
		// yields nothing, only the clear is sent.
		displayEmulator.AddFF_ClearScreen();

		// The text is encoded with the codepage last stored by setCharacterset.
		byte[] encodedData = BXLCharacterset.GetEncodingText(data, data.length(), codepage, (byte)63);
		if(encodedData != null && encodedData.length > 0)
		{
			displayEmulator.PushBack(encodedData, encodedData.length);
		}
		
		return inputData(displayEmulator.PopAll());
	}
	
	public long displayStringAtLine(int line, String data)
	{
		if(!isOpen())
		{
			resultCode = 1006L;
			return 1006L;
		}
		
		DisplayEmul displayEmulator = DisplayEmul.getInstance();
		displayEmulator.BufferClear();
		// Moves to column 1 of the given line without clearing, so the other lines stay as they
		// were. The line is narrowed to a byte.
		displayEmulator.AddUSDollar_MoveCursorPos((byte)1, (byte)line);
		
		byte[] encodedData = BXLCharacterset.GetEncodingText(data, data.length(), codepage, (byte)63);
		if(encodedData != null && encodedData.length > 0)
		{
			displayEmulator.PushBack(encodedData, encodedData.length);
		}
		
		return inputData(displayEmulator.PopAll());
	}
	
	@Override
	public long openService(Context context)
	{
		return openService(deviceId, context);
	}
	
	@Override
	public long setCharacterset(int codepage)
	{
		if(!isOpen())
		{
			resultCode = 1006L;
			return 1006L;
		}
		
		// The superclass stores the value first, and the command then sends this.codepage, the
		// stored value, rather than the raw argument.
		super.setCharacterset(codepage);
		
		DisplayEmul displayEmulator = DisplayEmul.getInstance();
		displayEmulator.BufferClear();
		displayEmulator.AddESCt_Codepage(this.codepage);
		
		return inputData(displayEmulator.PopAll());
	}
	
	@Override
	public long setInternationalCharacterset(int internationalCharacterset)
	{
		if(!isOpen())
		{
			resultCode = 1006L;
			return 1006L;
		}
		
		super.setInternationalCharacterset(internationalCharacterset);
		
		DisplayEmul displayEmulator = DisplayEmul.getInstance();
		displayEmulator.BufferClear();
		displayEmulator.AddESCR_InternationalCharSet((byte)this.internationalCharacterset);

		return inputData(displayEmulator.PopAll());
	}
	
	public long storeBase64Image(String base64, int scale, int index)
	{
		if(!isOpen())
		{
			resultCode = 1006L;
			return 1006L;
		}
		
		if(base64 == null || base64.isEmpty())
		{
			resultCode = 1004L;
			return 1004L;
		}
		
		if(index < 1 || index > 5)
		{
			resultCode = 1004L;
			return 1004L;
		}
		
		// Flag 0 is Base64.DEFAULT.
		byte[] blob = Base64.decode(base64, 0);
		InputStream is = new ByteArrayInputStream(blob);
		
		Bitmap bitmap = BitmapFactory.decodeStream(is);
		
		BCDImage BCDImageEmulator = BCDImage.getInstance();
		BCDImageEmulator.BufferClear();
		

		if(BCDImageEmulator.Load(bitmap))
		{
			// A scale of -1 stores the image at the bitmap's own width and height, and the range
			// checks are skipped.
			if(scale == -1)
			{
				BCDImageEmulator.MakeESCI(index, bitmap.getWidth(), bitmap.getHeight(), 0, 127, 50);
			}
			else
			{				
				// "2000K" is tested first because it also contains "2000". It is limited to 160,
				// while other "2000" and "3000" names allow 240.
				if (devName.contains("2000K")) {
					if (scale < 0 || scale > 160)
					{
						resultCode = 1004L;
						return 1004L;
					}
				}else if(devName.contains("2000") && !devName.contains("2000K")) {
					if (scale < 0 || scale > 240)
					{
						resultCode = 1004L;
						return 1004L;
					}
				} else if (devName.contains("3000")) {
					if (scale < 0 || scale > 240)
					{
						resultCode = 1004L;
						return 1004L;
					}
				}

				// The height keeps the aspect ratio with integer division. For example, a 400x200
				// bitmap at scale 160 gives 160*200/400 = 80.
				BCDImageEmulator.MakeESCI(index, scale, scale * bitmap.getHeight() / bitmap.getWidth(), 0, 127, 50);
			}
			
			// Falls through to 1000 when Load fails or no command bytes were produced.
			if(BCDImageEmulator.BufferSize() > 0)
			{
				return inputData(BCDImageEmulator.PopAll());
			}
		}
		
		resultCode = 1000L;
		return 1000L;			
	}
	
	public long storeImage(Bitmap bitmap, int scale, int index)
	{
		if(!isOpen())
		{
			resultCode = 1006L;
			return 1006L;
		}
		
		if(bitmap == null)
		{
			resultCode = 1004L;
			return 1004L;
		}
		
		if(index < 1 || index > 5)
		{
			resultCode = 1004L;
			return 1004L;
		}
		
		BCDImage BCDImageEmulator = BCDImage.getInstance();
		BCDImageEmulator.BufferClear();
		
		if(BCDImageEmulator.Load(bitmap))
		{
			if(scale == -1)
			{
				BCDImageEmulator.MakeESCI(index, bitmap.getWidth(), bitmap.getHeight(), 0, 127, 50);
			}
			else
			{	
				if (devName.contains("2000K")) {
					if (scale < 0 || scale > 160)
					{
						resultCode = 1004L;
						return 1004L;
					}
				}else if(devName.contains("2000") && !devName.contains("2000K")) {
					if (scale < 0 || scale > 240)
					{
						resultCode = 1004L;
						return 1004L;
					}
				} else if (devName.contains("3000")) {
					if (scale < 0 || scale > 240)
					{
						resultCode = 1004L;
						return 1004L;
					}
				}

				// A scale of 0 sends height 0 directly instead of computing it from the ratio.
				if (scale > 0)
				{
					BCDImageEmulator.MakeESCI(index, scale, scale * bitmap.getHeight() / bitmap.getWidth(), 0, 127, 50);
				}else {
					BCDImageEmulator.MakeESCI(index, scale, 0, 0, 127, 50);
				}
			}
			
			if(BCDImageEmulator.BufferSize() > 0)
			{
				return inputData(BCDImageEmulator.PopAll());
			}
		}
		
		resultCode = 1000L;
		return 1000L;		
	}
	
	public long storeImageFile(String filePath, int scale, int index)
	{
		if(!isOpen())
		{
			resultCode = 1006L;
			return 1006L;
		}
		
		if(filePath == null || filePath.isEmpty())
		{
			resultCode = 1004L;
			return 1004L;
		}
		
		if(index < 1 || index > 5)
		{
			resultCode = 1004L;
			return 1004L;
		}

		File file = null;
		FileInputStream fileInputStream = null;
		BitmapFactory.Options options = null;
		Bitmap bitmap = null;
		
		// Any decode or open error is only printed, so bitmap stays null and the result is left to
		// Load. The stream is closed in finally either way.
		try
		{
			file = new File(filePath);			
			options = new BitmapFactory.Options();
			// Requests ARGB_8888 pixels for the decoded bitmap.
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;			
			
			fileInputStream = new FileInputStream(file);			
			bitmap = BitmapFactory.decodeStream(fileInputStream, null, options); 
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if(fileInputStream != null)
			{
				try { fileInputStream.close(); } catch (Exception ce) { ce.printStackTrace(); }
			}
		}
		
		BCDImage BCDImageEmulator = BCDImage.getInstance();
		BCDImageEmulator.BufferClear();
		
		if(BCDImageEmulator.Load(bitmap))
		{
			if(scale == -1)
			{
				BCDImageEmulator.MakeESCI(index, bitmap.getWidth(), bitmap.getHeight(), 0, 127, 50);
			}
			else
			{				
				if (devName.contains("2000K")) {
					if (scale < 0 || scale > 160)
					{
						resultCode = 1004L;
						return 1004L;
					}
				}else if(devName.contains("2000") && !devName.contains("2000K")) {
					if (scale < 0 || scale > 240)
					{
						resultCode = 1004L;
						return 1004L;
					}
				} else if (devName.contains("3000")) {
					if (scale < 0 || scale > 240)
					{
						resultCode = 1004L;
						return 1004L;
					}
				}

				BCDImageEmulator.MakeESCI(index, scale, scale * bitmap.getHeight() / bitmap.getWidth(), 0, 127, 50);
			}
			
			if(BCDImageEmulator.BufferSize() > 0)
			{
				return inputData(BCDImageEmulator.PopAll());
			}
		}
		
		resultCode = 1000L;
		return 1000L;		
	}

	@Override
	public long openService(int model, Context context) {
		// In Bgate mode the model must lie in 110..deviceTypeMaxId. Otherwise the range is not
		// checked here.
		if( isBgateMode() && (model < 110 || model > deviceTypeMaxId))
		{
			resultCode = 1004L;
			return 1004L;
		}

		// Only after a successful open does the controller query the model name into devName and
		// fire status event 2001. devName is what the image limits depend on.
		resultCode = super.openService(model, context);
		if (resultCode == 0L) {
			devName = getModelName();
			eventCallbacks.fireStatusUpdateEvent(new StatusUpdateEvent(this, 2001));
		}
		return resultCode;
	}
	
	@Override
	public long openService(int model, int interfaceType, Context context) {
		if( isBgateMode() && (model < 110 || model > deviceTypeMaxId))
		{
			resultCode = 1004L;
			return 1004L;
		}

		resultCode = super.openService(model, interfaceType, context);
		if (resultCode == 0L) {
			devName = getModelName();
			eventCallbacks.fireStatusUpdateEvent(new StatusUpdateEvent(this, 2001));
		}
		return resultCode; 
	}
	
	/**
	 * Clears, moves to the given line and sends ESC R with the codepage argument. The text is
	 * encoded with the separate encoding argument. The stored codepage field is neither read nor
	 * changed.
	 */
	public long displayString(String data, int encoding, int codepage, int line)
	{
		if(!isOpen())
		{
			resultCode = 1006L;
			return 1006L;
		}
		
		DisplayEmul displayEmulator = DisplayEmul.getInstance();
		displayEmulator.BufferClear();
		displayEmulator.AddFF_ClearScreen();

		displayEmulator.AddUSDollar_MoveCursorPos((byte)1, (byte)line);
		displayEmulator.AddESCR_InternationalCharSet((byte)codepage);

		byte[] encodedData = BXLCharacterset.GetEncodingText(data, data.length(), encoding, (byte)63);
		if(encodedData != null && encodedData.length > 0)
		{
			displayEmulator.PushBack(encodedData, encodedData.length);
		}
		
		return inputData(displayEmulator.PopAll());
	}

	@Override
	public long setTextEncoding(int textEncoding) {
		return super.setTextEncoding(textEncoding);
	}
}
