/*
 * Manages one printer connection. openPrinter chooses a connectivity service from a port code,
 * connects, builds a BXLParser and registers this object for power, port-read and, for bgate,
 * alarm and PnP callbacks. Incoming bytes either become events fired on the matching device from
 * the shared MPosDeviceList or, when direct read is on, are queued for getReadData and getPnpData
 * to poll. write optionally wraps data in bgate packets and sends it over the connection. Most
 * methods return numeric codes with 0 for success, and openPrinter must run before the
 * connection-based calls.
 */
package com.bixolon.mpos.printer;

import android.content.Context;

import com.bixolon.commonlib.connectivity.BluetoothLEService;
import com.bixolon.commonlib.connectivity.BluetoothService;
import com.bixolon.commonlib.connectivity.ConnectivityManager;
import com.bixolon.commonlib.connectivity.NetworkService;
import com.bixolon.commonlib.connectivity.USBService;
import com.bixolon.commonlib.emul.BgateEmul;
import com.bixolon.commonlib.emul.EscPosEmul;
import com.bixolon.commonlib.listener.BgateAlarmEvent;
import com.bixolon.commonlib.listener.BgateAlarmListener;
import com.bixolon.commonlib.listener.BgatePnPEvent;
import com.bixolon.commonlib.listener.BgatePnPListener;
import com.bixolon.commonlib.listener.PortReadEvent;
import com.bixolon.commonlib.listener.PortReadListener;
import com.bixolon.commonlib.listener.PowerStateEvent;
import com.bixolon.commonlib.listener.PowerStateListener;
import com.bixolon.commonlib.log.LogService;
import com.bixolon.commonlib.parser.BXLParser;
import com.bixolon.commonlib.queue.BXLQueue;
import com.bixolon.mpos.MPosControllerDevices;
import com.bixolon.mpos.MPosControllerPrinter;
import com.bixolon.mpos.event.DataEvent;
import com.bixolon.mpos.event.StatusUpdateEvent;
import com.bixolon.mpos.service.MPosDeviceList;

import java.util.Set;

public class PrinterControl implements PortReadListener, PowerStateListener,
		BgateAlarmListener, BgatePnPListener {
	private String TAG = PrinterControl.class.getSimpleName();

	private Context context;
	
	private BXLParser bxlParser;
	private ConnectivityManager connectivityManager;

	private int BGT_COMMAND = 0x00;
	private int BGT_PNP = 0xFF;
	/**
	 * Static, so the 255 slots are shared by every instance in the process; true marks a slot as
	 * taken.
	 */
	public static boolean[] isParser = new boolean[255];

	/**
	 * Holds the slot last claimed by getParserIndex; closePrinter sets it back to -1 when it
	 * deletes a parser.
	 */
	public int parserIndex = -1;

	public MPosDeviceList mPosDeviceList = MPosDeviceList.getInstance();

	/**
	 * Changed only through plusCount and minusCount; nothing in this class reads it except
	 * getCount.
	 */
	private int count = 0;

	/**
	 * Filled from port-read callbacks only while isDirectRead is true, and drained by getReadData.
	 */
	private BXLQueue portReadQ = new BXLQueue();
	/**
	 * Filled from PnP callbacks only while isDirectRead is true, and drained by getPnpData.
	 */
	private BXLQueue pnpReadQ = new BXLQueue();
	private boolean isDirectRead=false;

	public PrinterControl(Context context) {
		this.context = context;
	}

	/**
	 * Returns 1002 when not open and 1004 when timeOut is outside 1..255; otherwise waits,
	 * disconnects, then deletes the parser with the caller's parserID.
	 */
	public long closePrinter(int timeOut, int parserID) {

		if (isOpen() == false) {
			return 1002;
		}

		if (timeOut < 1 || timeOut > 255) {
			return 1004;
		}

		long sTime = System.currentTimeMillis();
		long cTime = 0;

		// Spins without sleeping until more than timeOut milliseconds pass, so timeOut 100 holds
		// the thread just over 100 ms.
		for (;;) {
			cTime = System.currentTimeMillis();
			if ((cTime - sTime) > (long) timeOut) {
				break;
			}
		}

		connectivityManager.disconnect();
		// Clearing the manager makes isOpen false, so later writes return 1002 until openPrinter
		// runs again.
		connectivityManager = null;

		if (bxlParser != null) {
			bxlParser.DeleteParser(parserID);
			bxlParser = null;
			parserIndex = -1;
		}

		return 0;
	}

	/**
	 * Claims the lowest free slot in 0..254 and records it in parserIndex; returns -1 when all 255
	 * are taken.
	 */
	public int getParserIndex() {
		for (int i = 0; i < 255; i++) {
			if (isParser[i] == false) {
				isParser[i] = true;
				parserIndex = i;
				return i;
			}
		}

		return -1;
	}

	/**
	 * Treats null from popAll as nothing queued and retries every 100 ms; with timeOut 350 it
	 * polls at about 0, 100, 200 and 300 ms, then returns null at about 400 ms.
	 */
	public byte[] getPnpData(int timeOut) {

		long sTime = System.currentTimeMillis();
		long cTime = 0;
		byte[] receiveData = null;

		for (;;) {
			receiveData = pnpReadQ.popAll();
			if (receiveData != null) {
				break;
			}

			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			cTime = System.currentTimeMillis();
			// Time-out
			if ((cTime - sTime) >= (long) timeOut) {
				return null;
			}
		}

		return receiveData;
	}

	/**
	 * Same polling as getPnpData but on portReadQ, so it only sees data while direct read is
	 * enabled.
	 */
	public byte[] getReadData(int timeOut) {

		long sTime = System.currentTimeMillis();
		long cTime = 0;
		byte[] receiveData = null;

		for (;;) {
			receiveData = portReadQ.popAll();
			if (receiveData != null) {
				break;
			}

			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			cTime = System.currentTimeMillis();
			// Time-out
			if ((cTime - sTime) >= (long) timeOut) {
				return null;
			}
		}

		return receiveData;
	}

	public boolean isOpen() {

		if (connectivityManager == null) {
			return false;
		}

		// Only connection state 2 counts as open; any other state, or no manager, gives false.
		if (connectivityManager.getConnectionState() != 2) {
			return false;
		}

		return true;
	}

	/**
	 * Port codes 1 and 2 select network, 4 Bluetooth, 8 Bluetooth LE and 16 USB; any other code
	 * returns 1001 and a failed connect returns 1010.
	 */
	public long openPrinter(int portInfo, String address, int speed,
			int readTimeout, boolean isBgate, int parserType) {

		if (portInfo == 1
				|| portInfo == 2) {
			connectivityManager = new NetworkService(context);
		} else if (portInfo == 4) {
			connectivityManager = new BluetoothService(context);
		} else if (portInfo == 8) {
			connectivityManager = new BluetoothLEService(context);
		} else if (portInfo == 16) {
			connectivityManager = new USBService(context);
		} else {
			return 1001;
		}

		int ret = connectivityManager.connect(address, speed, readTimeout,
				false);

		if (ret != 0) {
			return 1010;
		}

		try {
			// Waits 500 ms after a successful connect before the parser is built and listeners are
			// attached.
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		int nPrinterModel = 0;

		// Parser model is 1 for a plain printer and 2 for bgate.
		if (isBgate == false) {
			nPrinterModel = 1;
		} else {
			nPrinterModel = 2;
		}

		bxlParser = new BXLParser(nPrinterModel, parserType);

		// power state listener
		connectivityManager.addPowerStateListener(this);

		// port read listener
		connectivityManager.addPortReadListener(this);

		// bgate alarm and PnP listeners
		if (isBgate == true) {
			connectivityManager.addBgateAlarmListener(this);
			connectivityManager.addBgatePnpListener(this);
		}

		// The parser is handed to the manager only after all listeners are registered.
		connectivityManager.setBxlParserEnable(bxlParser);

		return 0;
	}

	@Override
	public void portReadOccurred(PortReadEvent event) {

		try {
			// Locks this instance, so port-read and power-state handling never run at the same
			// time.
			synchronized (this) {

				byte[] readData = null;
				int type = event.getDataType();

				readData = (byte[]) event.getObject();
				Object device = null;

				// A device id of 0 falls back to the id the parser holds.
				if (event.getDeviceId() == 0) {
					device = mPosDeviceList.getAt(bxlParser.deviceId);
				} else {
					device = mPosDeviceList.getAt(event.getDeviceId());
				}

				// Type 0 carries an automatic status report; it is converted to a single code,
				// stored on the device and sent as a StatusUpdateEvent.
				if (type == 0) { // auto
									// back
									// status
									// data
					if (device != null) {
						long nBack = autoStatusBackAnalysis(readData);
						((MPosControllerPrinter) device)
								.setAutoStatusBack(nBack);
						StatusUpdateEvent statusUpdateEvent = new StatusUpdateEvent(
								device, (int) nBack);
						((MPosControllerDevices) device).getEventCallbacks()
								.fireStatusUpdateEvent(statusUpdateEvent);
					}

				} else if (type == 1) { // read data

					if (readData == null) {
						return;
					}

					// With direct read on, data goes to the queue instead of the device's
					// DataEvent callback.
					if(isDirectRead){
						portReadQ.pushBack(readData);						
					}else{						
						if (device != null) {
							DataEvent event_DataReceived = new DataEvent(device, readData);
							((MPosControllerDevices) device).getEventCallbacks()
							.fireDataEvent(event_DataReceived);
						}
					}
				}
			}
		} catch (Exception e) {
			// Any failure here, such as a device that cannot be cast, is logged and the event is
			// dropped.
			LogService.LogE(3, TAG,
					"portReadOccurred : " + e.toString());
		}
	}

	/**
	 * Maps the status bits to one code by priority; 0x406 gives 1 because bit 0x04 is checked
	 * before 0x400, and 0x0A gives 0 because cover-open with the cutter bit set matches no rule.
	 */
	private long autoStatusBackAnalysis(byte[] readData) {
		long nErrorStatus = 0;
		long ret = 0;

		nErrorStatus = EscPosEmul.getInstance().AutoStatusBackAnalysis(
				readData);

		boolean bCoverOpenMask = ((nErrorStatus & 0x02L) == 0x02L);
		boolean bPaperMask = ((nErrorStatus & 0x04L) == 0x04L);
		boolean bAutoCutterMask = ((nErrorStatus & 0x08L) == 0x08L);
		boolean bStatus0010Mask = ((nErrorStatus & 0x10L) == 0x10L);
		boolean bStatus0200Mask = ((nErrorStatus & 0x200L) == 0x200L);
		boolean bNoPaperMask = ((nErrorStatus & 0x400L) == 0x400L);

		// checked in priority order; the first matching bit decides the result
		if (bPaperMask) {
			ret = 1;
		} else if (bNoPaperMask) {
			ret = 2;
		} else if (bCoverOpenMask && !bAutoCutterMask) { 
			ret = 8;
		} else if (bStatus0200Mask) { 
			ret = 4; 
		} else if (bStatus0010Mask) {
			ret = 64;
		} else {
			ret = 0;
		}

		return ret;
	}

	@Override
	public void powerStateOccurred(PowerStateEvent event) {
		try {
			synchronized (this) {
				LogService.LogD(1, TAG, "PowerState : "
						+ event.getPowerState());

				// Only state 1001 with a thread exception is reported, as status 2000, to every
				// device in the shared list, not just this connection's devices.
				if (event.getPowerState() == 1001) {
					if (event.getThreadException() == true) {
						Set<Object> deviceSet = getDeviceAll();
						// getDeviceAll returns null for an empty list, so both null and size are
						// checked.
						if (deviceSet != null && deviceSet.size() > 0) {

							for (Object device : deviceSet) {
								StatusUpdateEvent statusUpdateEvent = new StatusUpdateEvent(
										(Object) device, 2000);
								((MPosControllerDevices) device)
										.getEventCallbacks()
										.fireStatusUpdateEvent(
												statusUpdateEvent);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns false without effect when the connection is closed or no parser exists.
	 */
	public boolean setAsbMode(boolean isUse, int mask) {

		if (isOpen() == false) {
			return false;
		}

		if (bxlParser == null) {
			return false;
		}

		bxlParser.SetAsbMode(isUse, mask);
		return true;
	}

	/**
	 * Does nothing when the connection is not open; setLimitLine behaves the same.
	 */
	public void setLimit(int nByte, int nDelay) {

		if (isOpen()) {
			connectivityManager.setMaxPacketSize(nByte);
			connectivityManager.setDelayTime(nDelay);
		}
	}

	public void setLimitLine(int nByte, int nDelay) {

		if (isOpen()) {
			connectivityManager.setMaxPacketPerLine(nByte);
			connectivityManager.setDelayLine(nDelay);
		}
	}

	public long write(byte[] data, int qIndex, boolean isBgate) {
		byte[] writeData = null;

		if (isOpen() == false) {
			return 1002;
		}

		if (data == null || data.length <= 0) {
			return 1004;
		}

		BgateEmul bgate = BgateEmul.getInstance();
		// The bgate buffer is a shared singleton, so it is cleared first to keep earlier content
		// out of this send.
		bgate.BufferClear();
		if (isBgate == true) {

			// Command (0x00) and PnP (0xFF) queues get no page markers; qIndex 3 is sent as page
			// start 3, packet, page end 3.
			if ((qIndex != BGT_COMMAND) && (qIndex != BGT_PNP)) {
				bgate.AddPageStart(qIndex);
			}

			bgate.AddBgatePacket(data, data.length, qIndex);

			if ((qIndex != BGT_COMMAND) && (qIndex != BGT_PNP)) {
				bgate.AddPageEnd(qIndex);
			}
			writeData = bgate.PopAll();
		} else {
			writeData = data;
		}

		return write(writeData);
	}

	public long write(byte[] data) {

		if (isOpen() == false) {
			return 1002;
		}

		if (data == null || data.length <= 0) {
			return 1004;
		}

		// Any non-zero result from the manager is reported as 1000.
		int nRet = connectivityManager.write(data);
		if (nRet != 0) {
			return 1000;
		}

		return 0;
	}

	@Override
	public void bgateAlarmOccurred(BgateAlarmEvent event) {

	}

	/**
	 * Returns null, not an empty set, when no devices are registered.
	 */
	private Set<Object> getDeviceAll() {
		return mPosDeviceList.getAll();
	}

	public void addDevice(Object device) {
		mPosDeviceList.add(device);
	}

	public int getCount() {
		return count;
	}

	public MPosControllerDevices getDevice(int deviceId) {
		Object tempControllerPrinter = null;

		tempControllerPrinter = mPosDeviceList.getAt(deviceId);

		// Returns null when no device has this id.
		return (MPosControllerDevices) tempControllerPrinter;
	}

	public void minusCount() {
		count--;
	}

	public void plusCount() {
		count++;
	}

	public void removeDevice(int deviceId) {
		mPosDeviceList.remove(deviceId);
	}

	public void setDirectRead(boolean isDirectRead){
		this.isDirectRead = isDirectRead;
	}

	@Override
	public void bgatePnPOccurred(BgatePnPEvent event) {
		event.getDeviceId();
		event.getPnpCount();

		byte[] readData = null;

		readData = (byte[]) event.getObject();

		// PnP data is always routed to the device whose id is 10.
		Object device = mPosDeviceList.getAt(10);

		if (isDirectRead) {
			pnpReadQ.pushBack(readData);

		} else {
			if (device != null) {
				DataEvent event_DataReceived = new DataEvent(device, readData);
				((MPosControllerDevices) device).getEventCallbacks()
						.fireDataEvent(event_DataReceived);
			}
		}
	}
	
	/**
	 * Requires openPrinter first, since the manager is null before opening and after closePrinter.
	 */
	public void setInactivityTime(boolean isInactiveTime){
		connectivityManager.disableInactivityTime(isInactiveTime);
	}
}
