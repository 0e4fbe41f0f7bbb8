/*
 * Exchanges bytes with a USB device over bulk endpoints: connect runs ConnectionCallable on the
 * inherited executor to find a device whose vendor id and interface class, subclass and protocol
 * match the constants below, open it, claim that interface and record its bulk in and out
 * endpoints. Once both endpoints are set, state becomes 2 and ConnectedThread polls the in
 * endpoint, queueing each read into bxlQueue, while writes pass through the same object in
 * maxPacketSize chunks. The connection, interface, endpoints and helper objects are shared fields
 * cleared by initializeResource, which connect, disconnect and the error paths reach. Public
 * methods synchronize on this instance.
 */
package com.bixolon.commonlib.connectivity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Process;

import com.bixolon.commonlib.common.BXLHelper;
import com.bixolon.commonlib.log.LogService;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class USBService extends ConnectivityManager {

	private static final String TAG = "USBService";
	
	// USB info.
    private final int VENDOR_ID = 0x1504;
	/**
	 * An interface is accepted only when its class, subclass and protocol equal these three values
	 * and its device's vendor id equals VENDOR_ID.
	 */
	private final int INTERFACE_CLASS = 7;
	private final int INTERFACE_SUBCLASS = 1;
	private final int INTERFACE_PROTOCOL = 2;

    /**
     * Action of the broadcast PendingIntent handed to requestPermission.
     */
    private static final String ACTION_USB_PERMISSION =
                    "com.android.example.USB_PERMISSION";

	/**
	 * Filled lazily by initializeResource from the context; connect reports 202 while it is still
	 * null.
	 */
	private UsbManager usbManager = null;
	private ConnectedThread connectedThread;
	private UsbDeviceConnection usbDeviceConnection = null;
	private UsbInterface usbInterface = null;
	private UsbEndpoint endpointOut = null;
	private UsbEndpoint endpointIn = null;
	private ConnectionCallable connectionCallable = null;

	public USBService(Context context) {
		super(context);
        usbManager = null;

        // This reset fetches the UsbManager, so construction is where USB availability is first
        // decided.
        initializeResource();
	}

	/**
	* Get connection type
	* @return 2 for a USB connection
   	*/
	@Override
	public int getConnectionType() {
		return 2;
	}

	@Override
	public String getBluetoothDeviceName(){
		return null;
	}

	/**
	 * Opens a Bixolon USB device; if {@code name} is given, only the device with that product id.
	 * @param	name product id of the device, or empty for any
	 * @return	int
     *               202 if USB is not available
     *               1 if the device is already opened
     *               1000 if the device could not be opened
     *               0 for success
     *               
     */
	@Override
	public int connect(String name, int port, int timeout, boolean overHidPort) {
		// Returns 202 without a UsbManager, 1 if already connected, 1000 if no usable device was
		// opened, else 0; a non-empty name is turned into a product id the device must match,
		// while port and overHidPort are not read.
		synchronized(this){
	    	if(usbManager == null)
	    	{
				LogService.LogE(2,TAG,"USB is not available");
                return 202;
        	}
            
            if(getConnectionState() == 2){
                LogService.LogE(2,TAG,"Device already opened");
                return 1;
            }

            initializeResource();

			connectionCallable = new ConnectionCallable(name);

			try {
				setConnectionState(1);
				boolean result;
				// A positive timeout bounds the wait in milliseconds; otherwise it waits for the
				// device search to finish.
				if (timeout > 0)
					result = executorService.submit(connectionCallable).get(timeout, TimeUnit.MILLISECONDS);
				else
					result = executorService.submit(connectionCallable).get();
				// Failure counts only if an endpoint is missing: a false result with both
				// endpoints already set still goes on to connect.
				if(result == false && (endpointOut == null || endpointIn == null)) {
					initializeResource();
					return 1000;
				}
			}catch (Exception e) {
				LogService.LogE(2,TAG,"Connection fail : " + e);
				// A timeout or other wait failure is likewise tolerated when the callable has
				// already stored both endpoints, e.g. when it claimed the device just before the
				// deadline.
				if(endpointOut == null || endpointIn == null) {
					initializeResource();
					return 1000;
				}
			}
			threadException = false;

			setConnectionState(2);
            firePowerStateEvent(1000, threadException);
			connectedThread = new ConnectedThread();
			executorService.execute(connectedThread);

			// Sends one zero byte through the normal write path right after the reader starts; its
			// return code is ignored, so connect reports 0 even if that write fails.
			byte[] data = new byte[1];
			write(data);

            return 0;
        }
    }

    /**
	* Tries to disconnect the connected device.
	* @return 0 for success, 1006 if the device is not connected
    */
    @Override
    public int disconnect() {

        synchronized (this) {

            // Same teardown order as the network transport: state to 0 so both loops stop, event
            // 1001 carrying threadException, resource release, then executor shutdown with a
            // one-second wait before shutdownNow.
            if (getConnectionState() == 2) {
                LogService.LogD(2, TAG, "Disconnect to " + mAddress);

				setConnectionState(0);
		        firePowerStateEvent(1001, threadException);

				initializeResource();

				try {
					executorService.shutdown();
					executorService.awaitTermination(1000L, TimeUnit.MILLISECONDS);
				} catch (InterruptedException e) {
					LogService.LogE(1, TAG, "stop : " + e.toString());
				} finally {
					if (!executorService.isTerminated()) {
						executorService.shutdownNow();
					}
					executorService = null;
				}

				return 0;
            } else {
                LogService.LogE(1, TAG, "Device not connected");
            }

            return 1006;
        }
    }

    /**
	* Releases the USB interface and connection and resets the connection state.
    */
	@Override
	public void initializeResource(){
		try{
			// The UsbManager is fetched only once and kept across resets; the finally block leaves
			// it alone.
			if(usbManager == null)
				usbManager = (UsbManager)mContext.getSystemService(Context.USB_SERVICE);

			if(connectedThread != null)
				connectedThread.interrupt();

			// The claimed interface is released before the connection closes; an exception here
			// skips the rest, but the finally block still clears every other field.
			if(usbDeviceConnection != null){
				if(usbInterface != null)
					usbDeviceConnection.releaseInterface(usbInterface);

				usbDeviceConnection.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			usbDeviceConnection = null;
			usbInterface = null;
			endpointOut = null;
			endpointIn = null;
			connectionCallable = null;
			connectedThread = null;
			super.initializeResource();
		}
	}

    @Override
    public int write(byte[] buffer){

    	synchronized (this) {

	    	// 작업 중에 close 될 경우를 대비.
	    	if(getConnectionState() != 2)
	    		return 1006;

	    	// Returns 1004 for null or empty data, 1006 when not connected, otherwise
	    	// ConnectedThread.write's 0, 4 or 50.
	    	if (connectedThread != null) {

				if(buffer != null && buffer.length != 0)
					return connectedThread.write(buffer);
				else
					return 1004;
            } else
                return 1006;
		}
    }

	@Override
	public int write(String str){
		synchronized (this) {

			byte[] data = null;

			// Text goes out in the platform default charset, re-entering this monitor through
			// write(byte[]).
			if (str != null && str.length() != 0)
				data = str.getBytes();
			else
				return 1004;

			return write(data);

		}
	}

    /**
	 * This thread runs during a connection with a remote device.
	 * It handles all incoming and outgoing transmissions.
	*/
    private class ConnectedThread extends Thread {
		
		@Override 
        public void run() {
			
            int readSize = 0;
            // One 2048-byte buffer is reused for every read, so what BXLHelper.Copy returns is
            // what gets queued.
            byte[] buffer = new byte[2048];
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            
            // Keep listening to the bulk in endpoint while connected
            while (!Thread.currentThread().isInterrupted()) {
                try {
					if(endpointIn == null || getConnectionState() != 2)
						break;

					// Read from the bulk in endpoint
					readSize = usbDeviceConnection.bulkTransfer(endpointIn, buffer, buffer.length, 0);

					if(readSize < 0) {
						LogService.LogE(2, TAG, "Fail to read from USB end point");
						threadException = true;
						disconnect();
						break;
					}
					else if(readSize > 0) {
						byte[] data = BXLHelper.Copy(buffer, buffer.length, 0, readSize);
						if(data != null && data.length > 0) {
							if(bxlQueue != null)
								bxlQueue.pushBack(data);

							LogService.DumpRx("["+ mAddress + "->HOST]", data, data.length);
							bufferClear(buffer);
						}
					}

					// Pauses 100 ms after every read, whether or not it returned data.
					Thread.sleep(100);

                } catch (Exception e) {
					// Any exception, including an interrupt during the sleep, counts as abnormal
					// loss and disconnects.
					LogService.LogE(2,TAG, "ReadThread Exception : " +e.toString());
					threadException = true;
					disconnect();
					break;
                }
            }
        }
         
        /**
        * Write to the bulk out endpoint.
          */
		int write(byte[] buffer) {
            try {
				int writeSize = 0;
				int dataSize;
				int ret;

				do {

					// Chunks as the network writer does, e.g. 1000 bytes with a packet size of 512
					// go as 512 then 488, each transfer with a 3000 ms timeout.
					if (buffer.length - writeSize <= maxPacketSize)
						dataSize = buffer.length - writeSize;
					else
						dataSize = maxPacketSize;

					ret = usbDeviceConnection.bulkTransfer(endpointOut, buffer, writeSize, dataSize, 3000);

					// A positive return advances by the whole chunk; a zero return neither
					// advances nor fails, so the same chunk is retried while the state stays 2.
					if(ret > 0) {
						writeSize += dataSize;

						if (writeSize >= buffer.length) {
							LogService.DumpTx("[HOST->" + mAddress + "]", buffer, buffer.length);
							return 0;
						}

						Thread.sleep(delayTime);
					}

					// A negative return is a transfer error: it flags the loss, disconnects and
					// reports 50.
					if(ret < 0){
						LogService.LogE(2, TAG, "Write fail : " + -1);
						threadException = true;
						disconnect();
						return 50;
					}

				} while (getConnectionState() == 2);

				// Reached when the state leaves 2 mid-buffer, after some chunks may already have
				// gone out.
				LogService.LogE(2, TAG, "Device connection loss");
				return 4;
            } catch (Exception e) {
                LogService.LogE(2, TAG, "Write fail : " + e);
				threadException = true;
				disconnect();
				return 50;
            }
            
        }
    }

    private class ConnectionCallable implements Callable<Boolean> {

        private final String address;

        public ConnectionCallable(String address) {
            this.address = address;
        }

        /**
         * Returns the first interface of a device with vendor id VENDOR_ID whose class, subclass
         * and protocol all match, or null for any other device.
         */
        private UsbInterface isBixolonDevice(UsbDevice usbDevice){
            UsbInterface usbInterface = null;

            if(usbDevice.getVendorId() == VENDOR_ID){
                for(int i = 0, nSize = usbDevice.getInterfaceCount(); i < nSize; i++)
                {
                    usbInterface = usbDevice.getInterface(i);
                    if(usbInterface.getInterfaceClass() == INTERFACE_CLASS &&
                            usbInterface.getInterfaceSubclass() == INTERFACE_SUBCLASS &&
                            usbInterface.getInterfaceProtocol() == INTERFACE_PROTOCOL)
                        return usbInterface;
                }
            }

            return null;
        }

        @Override
        public Boolean call() {
            try {
                int productId = 0;
                PendingIntent mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE);
                // A null or empty name leaves productId unused so any matching device is taken;
                // otherwise BXLHelper.ToInt converts it for comparison with getProductId.
                if (address != null && !address.isEmpty())
                    productId = BXLHelper.ToInt(address);

                HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
                for (UsbDevice usbDevice : deviceList.values()) {
                    // Assigns the outer usbInterface field, which initializeResource later
                    // releases.
                    usbInterface = isBixolonDevice(usbDevice);
                    if (usbInterface == null)
                        continue;

                    if (address == null || address.isEmpty() || productId == usbDevice.getProductId()) {
                        // requestPermission only posts a request answered by broadcast; openDevice
                        // is called right away and a null result ends the attempt with false.
                        usbManager.requestPermission(usbDevice, mPermissionIntent);

                        usbDeviceConnection = usbManager.openDevice(usbDevice);
                        if (usbDeviceConnection == null) {
                            LogService.LogE(1, TAG, "USB open failed");
                            return false;
                        }

                        if (!usbDeviceConnection.claimInterface(usbInterface, true)) {
                            LogService.LogE(1, TAG, "USB claim interface failed");
                            return false;
                        }

                        // Label used in logs and dumps, e.g. product id 0x1234 gives PID_1234.
                        mAddress = String.format("PID_%04X", usbDevice.getProductId());

                        UsbEndpoint ep;
                        for (int i = 0, nSize = usbInterface.getEndpointCount(); i < nSize; i++) {
                            ep = usbInterface.getEndpoint(i);

                            // Only bulk endpoints count; any bulk endpoint not OUT becomes
                            // endpointIn, and with several of one direction the last one wins.
                            if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                                if (ep.getDirection() == UsbConstants.USB_DIR_OUT)
                                    endpointOut = ep;
                                else
                                    endpointIn = ep;
                            }
                        }

                        // A claimed interface lacking either bulk direction fails the attempt,
                        // leaving the open connection for initializeResource in connect to close.
                        if (endpointOut == null || endpointIn == null)
                            return false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            // Reaching here means no step failed; the result is true only if some matching device
            // was opened.
            return usbDeviceConnection != null;
        }
    }
}
