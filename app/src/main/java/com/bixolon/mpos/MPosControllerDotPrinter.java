/*
 * Drives an ESC/POS dot printer. Each public method first checks that the device is open; the
 * query methods also refuse to run during a transaction or in page mode. Commands are built in the
 * shared EscPosEmul or PosImage buffers and then either queued through inputData or written
 * directly. Queries are wrapped in a BgateEmul wait-for-response frame in Bgate mode, and they
 * switch printerControl to direct read around a single read bounded by READ_TIMEOUT. Outcomes are
 * kept in resultCode, which every path sets or leaves as the last result.
 */
package com.bixolon.mpos;

import android.content.Context;
import android.graphics.Bitmap;

import com.bixolon.commonlib.common.BXLHelper;
import com.bixolon.commonlib.emul.BgateEmul;
import com.bixolon.commonlib.emul.EscPosEmul;
import com.bixolon.commonlib.emul.charset.BXLCharacterset;
import com.bixolon.commonlib.emul.image.PosImage;
import com.bixolon.commonlib.log.LogService;
import com.bixolon.mpos.event.StatusUpdateEvent;
import com.bixolon.mpos.print.EscapeSequenceBuilder;
import com.bixolon.mpos.print.FontAttribute;

/**
 * <b> [DotPrinter] </b>
 * 
 * <p>
 * <b> @see com.bixolon.mpos.MPosControllerDevices </b>
 */
public class MPosControllerDotPrinter extends MPosControllerDevices {
	private String TAG = MPosControllerDotPrinter.class.getSimpleName();

	/** Connectable device list for DotPrinter */
	private String[] devList = { "SRP-275" };

	/** Printer status */
	private boolean isNormal = true;
	/**
	 * These flags are overwritten by statusProcess from each 4-byte status reply, and
	 * checkPrinterStatus reads them to choose its result code.
	 */
	private boolean isCoverOpen = false;
	private boolean isPaperEmpty = false;
	private boolean isPaperNearend = false;
	private boolean isOffline = false;
	private boolean isCutterError = false;
	/**
	 * Holds 64 when bit 0x01 of the second status byte is set and 16 otherwise; 64 becomes the
	 * status result only when no other condition is raised.
	 */
	private long batteryStatus = 0;
	/**
	 * Holds 256 when bit 0x04 of the first status byte is set and 128 otherwise, so it starts at
	 * the bit-set value.
	 */
	private long drawerStatus = 256L;

	/**
	 * Holds the drawer value from the previous status check. It starts equal to drawerStatus, so
	 * no drawer event fires until a reply gives a value other than 256.
	 */
	private long oldDrawerState = drawerStatus;

	/**
	 * Sets this class's device type and id to 10, with deviceTypeMaxId bounding the ids
	 * openService accepts in Bgate mode. textEncoding is what printText uses when it gets no
	 * FontAttribute.
	 */
	public MPosControllerDotPrinter() {
		deviceType = 10;
		deviceId = 10;
		deviceTypeMaxId = POSPRINTER_END;
		textEncoding = 437;
		printerControl = null;
		resultCode = 0;
		interfaceType = 0;
		commandMode = 0;
		transactionMode = 0;
		address = "";
		port = DEFAULT_PORT;
	}

	/**
	 * Set printing text option.
	 * 
	 * @param fontAttribute
	 * @return print text option.
	 */
	private byte[] getTextOption(FontAttribute fontAttribute) {
		// Builds the font, size, bold, underline, reverse and alignment commands in that order and
		// returns them as one array. A null attribute yields null.
		if (null == fontAttribute)
			return null;

		// The buffer is cleared first so that PopAll returns only the six commands added here.
		EscPosEmul escPosEmul = EscPosEmul.getInstance();
		escPosEmul.BufferClear();
		escPosEmul.AddESCM_FontSelect((byte) fontAttribute.getFontType());
		escPosEmul.AddGSExMark_Size((byte) fontAttribute.getFontSize());
		escPosEmul.AddESCE_Emphasized((byte) (fontAttribute.isBold() ? 1 : 0));
		escPosEmul.AddESCDash_UnderLinethick((byte) fontAttribute.getUnderline());
		escPosEmul.AddGSB_Reverse((byte) (fontAttribute.isReverse() ? 1 : 0));
		escPosEmul.AddESCa_Alignment((byte) fontAttribute.getAlignment());

		return escPosEmul.PopAll();
	}

	/**
	 * Gets a new status of printer.
	 * 
	 * @param array status bytes read from the printer
	 */
	private long statusProcess(byte[] array) {
		// The caller must supply at least four bytes, because indices 0 to 3 are read. Each mask
		// is positive, so a byte with its sign bit set still gives a non-negative AND, and the
		// test reduces to "any masked bit set".
		isCoverOpen = (array[1] & (byte) 0x04) > 0 ? true : false;
		isCutterError = (array[2] & (byte) 0x08) > 0 ? true : false;
		isPaperEmpty = (array[3] & (byte) 0x60) > 0 ? true : false;
		isPaperNearend = (array[3] & (byte) 0x0c) > 0 ? true : false;
		batteryStatus = (array[1] & (byte) 0x01) > 0 ? 64L
				: 16L;
		drawerStatus = (array[0] & (byte) 0x04) > 0 ? 256L : 128L;
		// isOffline is updated only when bit 0x08 of the second byte is clear; when that bit is
		// set, the previous offline value is kept.
		if ((array[1] & (byte) 0x08) != (byte) 0x08) {
			isOffline = (array[0] & (byte) 0x08) > 0 ? true : false;
		}
		return 0L;
	}

	/**
	 * Returns 1006 when the device is not open. The ASB mode is recorded on printerControl for
	 * this deviceId before the GS a command is queued, so the two stay in step.
	 */
	public long asbEnable(boolean enable) {
		if (!isOpen()) {
			return (resultCode = 1006L);
		}
		EscPosEmul escPosEmul = EscPosEmul.getInstance();

		escPosEmul.BufferClear();
		escPosEmul.AddGSa_AutoStatusBack(enable);

		printerControl.setAsbMode(enable, deviceId);
		
		return inputData(escPosEmul.PopAll());
	}

	/**
	 * Writes status requests and decodes a 4-byte reply. It fires a StatusUpdateEvent carrying the
	 * chosen code, and fires a second event with drawerStatus when the printer is otherwise fine
	 * and the drawer value changed.
	 */
	public long checkPrinterStatus() {
		if (!isOpen()) {
			return (resultCode = 1006L);
		} else if (isTransaction()) {
			return (resultCode = 1015L);
		} else if (isPageMode()) {
			return (resultCode = 1014L);
		}

		// This stays as the result when the write fails, when no reply arrives, or when the reply
		// is not exactly four bytes long.
		resultCode = 1000L;

		// DLE EOT 1..4 real-time status requests
		byte[] buffer = { 0x10, 0x04, 0x01, 0x10, 0x04, 0x02, 0x10, 0x04, 0x03, 0x10, 0x04, 0x04 };

		// In Bgate mode the raw requests are wrapped in a frame that waits for the response from
		// this deviceId.
		if (isBgateMode()) {
			BgateEmul bgateEmul = BgateEmul.getInstance();
			bgateEmul.BufferClear();
			bgateEmul.AddWaitForResponse(deviceId, 0, buffer, buffer.length);
			buffer = bgateEmul.PopAll();
		}

		// Direct read is turned on only for this exchange and is turned off again on every path
		// below.
		printerControl.setDirectRead(true);
		if (0L == printerControl.write(buffer)) {
			byte[] recvBuffer = printerControl.getReadData(READ_TIMEOUT);

			if (recvBuffer != null && recvBuffer.length == 4) {
				statusProcess(recvBuffer);

				resultCode = 0L;

				// Only the first matching condition is reported. For example, if the cover is open
				// and the paper is also near its end, the result is 1, not 4.
				if (isCoverOpen) {// cover open
					resultCode = 1L;
				} else if (isPaperEmpty) { // paper empty
					resultCode = 2L;
				} else if (isOffline || isCutterError) { // offline or cutter
															// error
					resultCode = 8L;
				} else if (isPaperNearend) { // paper near end
					resultCode = 4L;
				} else if (batteryStatus == 64L) {
					resultCode = 64L;
				} else {
					resultCode = 0L;
				}

				eventCallbacks.fireStatusUpdateEvent(new StatusUpdateEvent(this, (int) resultCode));
				
				// A drawer change is reported only when the status result is 0, so it cannot hide
				// a fault event.
				if (resultCode == 0L) {
					if (oldDrawerState != drawerStatus){
						eventCallbacks.fireStatusUpdateEvent(new StatusUpdateEvent(this, (int)drawerStatus));
					}
				}
				// This update runs even when a fault was reported, so a drawer change seen during
				// a fault is not raised later.
				oldDrawerState = drawerStatus;
			}
		}
		
		printerControl.setDirectRead(false);

		return resultCode;
	}

	/**
	 * Accepts only mode 1 or 65 and returns 1004 for anything else. setSecurityCode is called with
	 * the model name before the cut command is queued.
	 */
	public long cutPaper(int mode) {
		if (!isOpen()) {
			return (resultCode = 1006L);
		}
		if ((mode != 1 && mode != 65)) {
			return (resultCode = 1004L);
		}

		setSecurityCode(true, devName);

		EscPosEmul escPosEmul = EscPosEmul.getInstance();
		escPosEmul.BufferClear();

		escPosEmul.AddGSV_Cutting();

		return inputData(escPosEmul.PopAll());
	}

	public String getCodePage() {
		if (!isOpen()) {
			resultCode = 1006L;
			return null;
		} else if (isTransaction()) {
			resultCode = 1015L;
			return null;
		} else if (isPageMode()) {
			resultCode = 1014L;
			return null;
		}

		String result = null;
		byte[] buffer = null;
		byte[] recvBuffer = null;

		EscPosEmul escPosEmul = EscPosEmul.getInstance();
		escPosEmul.BufferClear();
		escPosEmul.AddGSI_Information((byte) 0x45);

		buffer = escPosEmul.PopAll();

		if (isBgateMode()) {
			BgateEmul bgateEmul = BgateEmul.getInstance();
			bgateEmul.BufferClear();
			bgateEmul.AddWaitForResponse(deviceId, 0, buffer, buffer.length);
			buffer = bgateEmul.PopAll();
		}
		
		printerControl.setDirectRead(true);
		if (0L == printerControl.write(buffer)) {

			// Only a non-null, non-empty reply is used. BXLHelper.Copy receives the arguments 1
			// and length − 2, and the resulting bytes become the string.
			if ((recvBuffer = printerControl.getReadData(READ_TIMEOUT)) != null && recvBuffer.length > 0) {
				result = new String(BXLHelper.Copy(recvBuffer, recvBuffer.length, 1, recvBuffer.length - 2));
				LogService.LogD(2, TAG, "CodePage : " + result);
			}
		}
		
		printerControl.setDirectRead(false);

		return result;
	}

	/**
	 * Follows the same request, wrap, direct-read and reply path as getCodePage, using information
	 * byte 0x41.
	 */
	public String getFirmwareVersion() {
		if (!isOpen()) {
			resultCode = 1006L;
			return null;
		} else if (isTransaction()) {
			resultCode = 1015L;
			return null;
		} else if (isPageMode()) {
			resultCode = 1014L;
			return null;
		}

		String result = null;
		byte[] buffer = null;
		byte[] recvBuffer = null;

		EscPosEmul escPosEmul = EscPosEmul.getInstance();
		escPosEmul.BufferClear();
		escPosEmul.AddGSI_Information((byte) 0x41);

		buffer = escPosEmul.PopAll();

		if (isBgateMode()) {
			BgateEmul bgateEmul = BgateEmul.getInstance();
			bgateEmul.BufferClear();
			bgateEmul.AddWaitForResponse(deviceId, 0, buffer, buffer.length);
			buffer = bgateEmul.PopAll();
		}

		printerControl.setDirectRead(true);
		
		if (0L == printerControl.write(buffer)) {

			if ((recvBuffer = printerControl.getReadData(READ_TIMEOUT)) != null && recvBuffer.length > 0) {
				result = new String(BXLHelper.Copy(recvBuffer, recvBuffer.length, 1, recvBuffer.length - 2));
				LogService.LogD(2, TAG, "Firmware version : " + result);
			}
		}
		
		printerControl.setDirectRead(false);

		return result;
	}

	/**
	 * Follows the same path with information byte 0x42. openService compares this result with
	 * BXL_MANUFACTURER.
	 */
	public String getManufacturer() {
		if (!isOpen()) {
			resultCode = 1006L;
			return null;
		} else if (isTransaction()) {
			resultCode = 1015L;
			return null;
		} else if (isPageMode()) {
			resultCode = 1014L;
			return null;
		}

		String result = null;
		byte[] buffer = null;
		byte[] recvBuffer = null;

		EscPosEmul escPosEmul = EscPosEmul.getInstance();
		escPosEmul.BufferClear();
		escPosEmul.AddGSI_Information((byte) 0x42);

		buffer = escPosEmul.PopAll();

		if (isBgateMode()) {
			BgateEmul bgateEmul = BgateEmul.getInstance();
			bgateEmul.BufferClear();
			bgateEmul.AddWaitForResponse(deviceId, 0, buffer, buffer.length);
			buffer = bgateEmul.PopAll();
		}
		
		printerControl.setDirectRead(true);
		if (0L == printerControl.write(buffer)) {

			if ((recvBuffer = printerControl.getReadData(READ_TIMEOUT)) != null && recvBuffer.length > 0) {
				result = new String(BXLHelper.Copy(recvBuffer, recvBuffer.length, 1, recvBuffer.length - 2));
				LogService.LogD(2, TAG, "Manufacturer : " + result);
			}
		}
		
		printerControl.setDirectRead(false);

		return result;
	}

	/**
	 * Follows the same path with information byte 0x43. openService stores the result in devName
	 * and checks it against devList.
	 */
	public String getModelName() {
		if (!isOpen()) {
			resultCode = 1006L;
			return null;
		} else if (isTransaction()) {
			resultCode = 1015L;
			return null;
		} else if (isPageMode()) {
			resultCode = 1014L;
			return null;
		}

		String result = null;
		byte[] buffer = null;
		byte[] recvBuffer = null;

		EscPosEmul escPosEmul = EscPosEmul.getInstance();
		escPosEmul.BufferClear();
		escPosEmul.AddGSI_Information((byte) 0x43); // 'C' // Device Name

		buffer = escPosEmul.PopAll();

		if (isBgateMode()) {
			BgateEmul bgateEmul = BgateEmul.getInstance();
			bgateEmul.BufferClear();
			bgateEmul.AddWaitForResponse(deviceId, 0, buffer, buffer.length);
			buffer = bgateEmul.PopAll();
		}
		
		printerControl.setDirectRead(true);
		if (0L == printerControl.write(buffer)) {

			if ((recvBuffer = printerControl.getReadData(READ_TIMEOUT)) != null && recvBuffer.length > 0) {
				result = new String(BXLHelper.Copy(recvBuffer, recvBuffer.length, 1, recvBuffer.length - 2));
				LogService.LogD(2, TAG, "Device name : " + result);
			}
		}

		printerControl.setDirectRead(false);
		
		return result;
	}

	/**
	 * Accepts only pin 0 or 1 and returns 1004 otherwise. The pulse command is queued with both
	 * timing arguments set to 0xFF.
	 */
	public long openDrawer(int pin) {
		if (!isOpen()) {
			return (resultCode = 1006L);
		}

		if ((pin != 0 && pin != 1)) {
			return (resultCode = 1004L);
		}

		EscPosEmul escPosEmul = EscPosEmul.getInstance();
		escPosEmul.BufferClear();

		escPosEmul.AddESCp_GeneratePulse(pin, 0xFF, 0xFF);

		return inputData(escPosEmul.PopAll());
	}

	/**
	 * Opens with the id set in the constructor, 10.
	 */
	@Override
	public long openService(Context context) {
		return openService(deviceId, context);
	}

	/**
	 * Validates the file name, an alignment of 0 to 2 and a brightness of 0 to 100; each failure
	 * returns 1004. width is not checked here and goes straight to MakeESCStar.
	 */
	public long printBitmap(String fileName, int width, int alignment, int brightness, boolean compress,
			boolean dither) {
		if (!isOpen()) {
			return (resultCode = 1006L);
		}

		if (fileName == null || fileName.isEmpty()) {
			return (resultCode = 1004L);
		}

		if ((alignment < 0 || alignment > 2)) {
			return (resultCode = 1004L);
		}

		if ((brightness < 0 || brightness > 100)) {
			return (resultCode = 1004L);
		}

		PosImage posImage = PosImage.getInstance();

		posImage.BufferClear();
		// Returns 1000 when the file cannot be loaded. The same code is returned when image
		// conversion produces no bytes.
		if (!posImage.Load(fileName))
			return (resultCode = 1000L);

		posImage.MakeESCStar(width, alignment, compress ? 1 : 0, 0, 240, 40, brightness);

		if (posImage.BufferSize() > 0) {
			return inputData(posImage.PopAll());
		} else {
			return (resultCode = 1000L);
		}
	}

	/**
	 * Returns 1004 for null or empty text and 1000 when no bytes result. A FontAttribute adds
	 * option and code page commands and encodes the text with that attribute's encoding; without
	 * one, EscapeSequenceBuilder uses textEncoding.
	 */
	public long printText(String data, FontAttribute fontAttribute) {
		if (!isOpen()) {
			return (resultCode = 1006L);
		}

		if (null == data || data.isEmpty()) {
			return (resultCode = 1004L);
		}

		byte[] buffer = null;

		if (null != fontAttribute) {

			/** 1. Set printing text option. */
			byte[] textOption = getTextOption(fontAttribute);

			EscPosEmul escPosEmul = EscPosEmul.getInstance();
			escPosEmul.BufferClear();
			escPosEmul.PushBack(textOption, textOption.length);

			/** 2. Set printing text encode mode. */
			escPosEmul.AddESCt_Codepage(fontAttribute.getEncoding());

			/** 3. Get printing text after converting. */
			byte[] bytes = BXLCharacterset.GetEncodingText(data, data.length(), fontAttribute.getEncoding(),
					(byte) '?');
			// Characters that cannot be encoded are replaced with '?'. If encoding gives no bytes,
			// buffer stays null and the method returns 1000.
			if (null != bytes && bytes.length > 0) {
				escPosEmul.PushBack(bytes, bytes.length);
				buffer = escPosEmul.PopAll();
			}
		} else {
			EscapeSequenceBuilder escapeSequenceBuilder = new EscapeSequenceBuilder();
			buffer = escapeSequenceBuilder.build(data, textEncoding);
		}

		if (null != buffer && buffer.length > 0) {
			/** 4. Call inputData(Data) */
			return inputData(buffer);
		} else {
			return (resultCode = 1000L);
		}
	}

	@Override
	public long setCharacterset(int characterset) {
		if (!isOpen()) {
			return (resultCode = 1006L);
		}

		super.setCharacterset(characterset);

		EscPosEmul escPosEmul = EscPosEmul.getInstance();
		escPosEmul.BufferClear();

		// Bixolon Code Page Setup
		escPosEmul.AddESCt_Codepage(codepage);

		return inputData(escPosEmul.PopAll());
	}

	@Override
	public long setInternationalCharacterset(int characterset) {
		if (!isOpen()) {
			return (resultCode = 1006L);
		}

		super.setInternationalCharacterset(characterset);

		EscPosEmul escPosEmul = EscPosEmul.getInstance();
		escPosEmul.BufferClear();
		escPosEmul.AddESCR_IntlCharSet((byte) internationalCharacterset);

		return inputData(escPosEmul.PopAll());
	}

	@Override
	public long openService(int deviceId, Context context) {
		if (isBgateMode()
				&& (deviceId < 10 || deviceId > deviceTypeMaxId)) {
			return resultCode = 1004L;
		}

		// Any non-zero code from the superclass open is returned unchanged, and no identity check
		// is run.
		if ((resultCode = super.openService(deviceId, context)) != 0L) {
			return resultCode;
		}

		String manufacturer = getManufacturer();
		if (null == manufacturer || manufacturer.isEmpty()) {
			LogService.LogE(1, TAG, "Not supported device!!");

			// The connection is closed before 1007 is returned, so a rejected device is not left
			// open.
			closeService(0);
			return (resultCode = 1007L);
		} else if (!manufacturer.equals(BXL_MANUFACTURER)) {
			LogService.LogE(1, TAG, "Not supported device!!");

			closeService(0);

			return (resultCode = 1007L);
		} else {
			devName = getModelName();

			if (!isValidDevice(devName, devList)) {
				LogService.LogE(1, TAG, "Not supported device : " + devName);

				closeService(0);

				return (resultCode = 1007L);
			}

			setSecurityCode(true, devName);
		}

		// The 2001 event fires only after the manufacturer and model checks pass.
		eventCallbacks.fireStatusUpdateEvent(new StatusUpdateEvent(this, 2001));

		return resultCode;
	}

	/**
	 * Uses the same checks and conversion as the file-name version, but a null Bitmap returns 1004
	 * and a failed load returns 1000.
	 */
	public long printBitmap(Bitmap bitmap, int width, int alignment, int brightness, boolean compress, boolean dither) {
		if (!isOpen()) {
			return (resultCode = 1006L);
		}

		if (bitmap == null) {
			return (resultCode = 1004L);
		}

		if ((alignment < 0 || alignment > 2)) {
			return (resultCode = 1004L);
		}

		if ((brightness < 0 || brightness > 100)) {
			return (resultCode = 1004L);
		}

		PosImage posImage = PosImage.getInstance();

		posImage.BufferClear();
		if (!posImage.Load(bitmap))
			return (resultCode = 1000L);

		posImage.MakeESCStar(width, alignment, compress ? 1 : 0, 0, 240, 40, brightness);

		if (posImage.BufferSize() > 0) {
			return inputData(posImage.PopAll());
		} else {
			return (resultCode = 1000L);
		}
	}

	@Override
	public long openService(int deviceId, int interfaceType, Context context) {
		if (isBgateMode()
				&& (deviceId < 10 || deviceId > deviceTypeMaxId)) {
			return resultCode = 1004L;
		}

		if ((resultCode = super.openService(deviceId, interfaceType, context)) != 0L) {
			return resultCode;
		}

		String manufacturer = getManufacturer();
		if (null == manufacturer || manufacturer.isEmpty()) {
			LogService.LogE(1, TAG, "Not supported device!!");

			closeService(0);
			return (resultCode = 1007L);
		} else if (!manufacturer.equals(BXL_MANUFACTURER)) {
			LogService.LogE(1, TAG, "Not supported device!!");

			closeService(0);

			return (resultCode = 1007L);
		} else {
			devName = getModelName();

			if (!isValidDevice(devName, devList)) {
				LogService.LogE(1, TAG, "Not supported device : " + devName);

				closeService(0);

				return (resultCode = 1007L);
			}

			setSecurityCode(true, devName);
		}

		eventCallbacks.fireStatusUpdateEvent(new StatusUpdateEvent(this, 2001));

		return resultCode;
	}
	
	@Override
	public long setTextEncoding(int encoding) {
		return super.setTextEncoding(encoding);
	}

}
