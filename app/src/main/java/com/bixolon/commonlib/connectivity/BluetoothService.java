/*
 * Connects to a Bluetooth device over an RFCOMM socket and moves bytes between that socket and the
 * receive queue of ConnectivityManager. connect resolves the device and runs ConnectionCallable on
 * the single-thread executor, with an optional timeout. It then registers a receiver for link-loss
 * broadcasts and runs ConnectedThread on the same executor, which polls the input stream into
 * bxlQueue. write sends data through ConnectedThread in chunks sized by the base class's packet
 * and delay settings. State goes from 0 to 1 while connecting and to 2 once connected; disconnect,
 * a read or write failure, or an ACL disconnect broadcast return it to 0 and release the socket,
 * streams and executor.
 */
package com.bixolon.commonlib.connectivity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bixolon.commonlib.common.BXLHelper;
import com.bixolon.commonlib.log.LogService;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class BluetoothService extends ConnectivityManager {
	private static final String TAG = "BluetoothService";
	
	/**
	 * Service record UUID used for both the secure and the insecure socket in ConnectionCallable.
	 */
	private static final UUID SERIAL_PORT_PROFILE = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	/**
	 * The socket and its streams are set by ConnectionCallable and closed and nulled by
	 * initializeResource; ConnectedThread reads from inputStream and writes to outputStream.
	 */
	private BluetoothSocket bluetoothSocket = null;
	private InputStream inputStream = null;
	private OutputStream outputStream = null;
	private ConnectionCallable connectionCallable = null;
	private ConnectedThread connectedThread = null;
	
	// broadcast receiver for connectivity status
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			
			// Broadcasts for other devices are ignored; only the address stored by a successful
			// connect matches.
			if (!mAddress.equals(device.getAddress())) {
				return; // valid client check
			}
			
			// A disconnect request is only logged; teardown happens on ACL_DISCONNECTED.
			if (BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED.equals(action)) {
				LogService.LogV(1, TAG, "mReceiver action : " + BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
			} 
			else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
				LogService.LogE(1, TAG, "mReceiver action : " + BluetoothDevice.ACTION_ACL_DISCONNECTED);

				LogService.LogE(1, TAG, "Device Address : " +  device.getAddress());
				LogService.LogE(1, TAG, "Device connection was lost");
				// Set before disconnect so that the power-state event disconnect fires carries
				// threadException true.
				threadException = true;
				disconnect();
			}
        }
    };
	
	public BluetoothService(Context context) {
		super(context);
		
		initializeResource();
	}
	
	@Override
	public int connect(String address, int port, int timeout_ms, boolean isSecureMode) {
		synchronized (this) {
			if(bluetoothAdapter == null) {
				LogService.LogE(2, TAG, "Bluetooth is not available");
				return 1021;
			}
			
			if(!bluetoothAdapter.isEnabled()) {
				LogService.LogE(2, TAG, "Bluetooth is not enabled");
				return 1022;
			}
			
			// State 2 is the connected state, so a second connect while connected returns 1 and
			// leaves the socket alone.
			if(getConnectionState() == 2) {
				LogService.LogE(2, TAG, "Device already opened");
				return 1;
			}
			
			if(address == null || address.isEmpty()) {
				LogService.LogE(2, TAG, "Invalid parameter");
				return 1004;
			}
			
			LogService.LogD(2, TAG, "Bluetooth Connect to : " + address + ", " + timeout_ms + ", " + isSecureMode);
			
			// Closes anything left from an earlier session. It also creates a new executor when
			// disconnect has set executorService to null, resets state to 0, and clears the
			// listeners held by the base class.
			initializeResource();
			
            try {
            	bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address.toUpperCase(Locale.getDefault()));
				// The callable creates the socket in its constructor from bluetoothDevice, so it
				// must be built after getRemoteDevice.
				connectionCallable = new ConnectionCallable(isSecureMode);
				
				boolean isConnect = false;
				
				try {
					setConnectionState(1);
					
					// A positive timeout bounds the wait, e.g. 5000 waits up to 5 s and a
					// TimeoutException lands in the catch below; zero or negative waits until the
					// socket connect returns.
					if(timeout_ms > 0) {
						isConnect = executorService.submit(connectionCallable).get(timeout_ms, TimeUnit.MILLISECONDS);
					} else {
						isConnect = executorService.submit(connectionCallable).get();
					}
				} catch (Exception e) {
					LogService.LogE(2, TAG, "Connection fail : " + e);
					isConnect = false;
				}
				
				if(isConnect == false) {
					// Closes the socket and streams created by the failed attempt and resets state
					// from 1 back to 0.
					initializeResource();				
					return 1000;
				}
				
				// broadcast receiver for connectivity status
		        IntentFilter filter = new IntentFilter();		        
		        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
		        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);        
		        // Registered only after a successful connect; disconnect unregisters it and only
		        // logs if that throws.
		        mContext.registerReceiver(mReceiver, filter);
				
				setConnectionState(2);
				// Stored after initializeResource emptied it; mReceiver compares broadcasts
				// against this value.
				mAddress = bluetoothDevice.getAddress();
				
				connectedThread = new ConnectedThread();
				// Runs on the same single-thread executor that ran ConnectionCallable, so the read
				// loop occupies that thread until the connection ends.
				executorService.execute(connectedThread);
				threadException = false;
				// Event 1000 is sent on connect; disconnect sends 1001.
				firePowerStateEvent(1000, false);
				
				return 0;
				
			} catch (Exception e) {
				LogService.LogE(2, TAG, "Connection fail : " + e);
				
				return 1000;
			}
		}
	}

	@Override
	public int getConnectionType() {
		return 0;
	}

	@Override
	public int disconnect() {
		synchronized (this) {
			if(getConnectionState() != 2) {
				LogService.LogE(1, TAG, "Device not connected");
				return 1006;
            }
			
            LogService.LogD(2, TAG, "Disconnect to " + mAddress);
            // State drops to 0 first, so the read loop and the chunk loop in ConnectedThread.write
            // stop on their next state check.
            setConnectionState(0);
            // Fired before initializeResource, because that call sets powerStateListener to null.
            firePowerStateEvent(1001, threadException);            
			initializeResource();
            
			try {
				// The executor is shut down after waiting up to 1 s and is then discarded; the
				// next connect creates a fresh one through initializeResource.
				executorService.shutdown();
				executorService.awaitTermination(1000, TimeUnit.MILLISECONDS);
			} catch (InterruptedException ie) {
				LogService.LogE(1, TAG, "stop : " + ie.toString());
			} finally {
				if(!executorService.isTerminated()) { 
					executorService.shutdownNow();
				}
				executorService = null;
			}
			
			try {
				mContext.unregisterReceiver(mReceiver);
			}
			catch(Exception e) {
				LogService.LogE(1, TAG, "unregisterReceiver : " + e);
			}
			
			return 0;
		}
	}

	@Override
	public int write(String data) {
		synchronized (this) {
			// A null or empty string returns 1004; any other string is sent as its bytes in the
			// platform default charset.
			if(data == null || data.length() == 0)
				return 1004;
				
			return write(data.getBytes());
		}
	}

	@Override
	public int write(byte[] data) {
		synchronized (this) {
			if(getConnectionState() != 2) 
				return 1006;
			
			if(connectedThread == null) 
				return 1006;
				
			if(data == null || data.length == 0)
				return 1004;
				
			// Line chunking applies only when maxPacketPerLine is positive and the data is shorter
			// than maxPacketSize. For example, 500 bytes with maxPacketPerLine 200 go out as 200,
			// 200 and 100, each through ConnectedThread.write, so delayLine is slept after every
			// chunk. A nonzero result stops the loop and is returned.
			if(maxPacketPerLine > 0 && data.length < maxPacketSize) {
				int result = 0;
				int total_len = 0;
				int remain = 0;
				int packetSize = 0;
				
				do {
					remain = data.length - total_len;
					packetSize = (remain > maxPacketPerLine) ? maxPacketPerLine : remain;
					
					byte[] chunk = BXLHelper.Copy(data, data.length, total_len, packetSize);
					// Returns 50 when the copy does not yield exactly packetSize bytes.
					if(chunk == null || chunk.length != packetSize) {
						return 50;
					}
					
					result = connectedThread.write(chunk);
					total_len += packetSize;
				}while(total_len < data.length && result == 0);
				
				return result;
			} else {
				// Longer data, or data with no line limit set, is split only by maxPacketSize
				// inside ConnectedThread.write.
				return connectedThread.write(data);
			}
		}
	}

    @Override
    public void initializeResource() {
        // If any close throws, finally still nulls every field and runs the base reset, so no
        // reference to the old session is kept.
        try {
            // The adapter is looked up once and kept across sessions; it stays null without
            // Bluetooth hardware, which connect reports as 1021.
            if(bluetoothAdapter == null) {
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }

            if(connectedThread != null) {
                connectedThread.interrupt();
            }

            if(inputStream != null) {
                inputStream.close();
            }

            if(outputStream != null) {
                outputStream.close();
            }

            if(bluetoothSocket != null) {
                bluetoothSocket.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            bluetoothDevice = null;
            bluetoothSocket = null;
            inputStream = null;
            outputStream = null;
            connectionCallable = null;
            connectedThread = null;

            super.initializeResource();
        }
    }

    @Override
    public String getBluetoothDeviceName() {
        // The name is returned only while connected; in any other state the result is null.
        if (getConnectionState() == 2) {
            if ( bluetoothDevice != null ){
                return bluetoothDevice.getName();
            }
        }

        return null;
    }

	private class ConnectionCallable implements Callable<Boolean> {
        /**
         * If socket creation throws, bluetoothSocket stays null (connect's initializeResource
         * cleared it) and call returns false.
         */
        public ConnectionCallable(boolean isSecureMode) {
            try {
                if(isSecureMode) {
                    bluetoothSocket = bluetoothDevice.createRfcommSocketToServiceRecord(SERIAL_PORT_PROFILE);
                } else {
                    bluetoothSocket = bluetoothDevice.createInsecureRfcommSocketToServiceRecord(SERIAL_PORT_PROFILE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

		@Override
		public Boolean call() {
			try {
				if(bluetoothSocket == null) 
					return false;
				
				// Discovery is cancelled first because an ongoing discovery slows connection
				// attempts.
				if(bluetoothAdapter.isDiscovering()) {
					bluetoothAdapter.cancelDiscovery();
				}
				
				// Blocks until the link is up or fails; the streams are fetched only after this
				// succeeds.
				bluetoothSocket.connect();
				
				inputStream = bluetoothSocket.getInputStream();
				outputStream = bluetoothSocket.getOutputStream();
			} catch (Exception e) {
				LogService.LogE(3, TAG, e.toString());
				
				return false;
			}

			return true;
		}
	}
	
	private class ConnectedThread extends Thread {		
		@Override
		public void run() {
			android.os.Process.setThreadPriority(10);

            byte[] inputBuffer = null;
			
			// Polls instead of blocking in read: available() sizes the buffer, and the thread
			// sleeps 50 ms when nothing is waiting. The loop ends on interrupt, once
			// initializeResource nulls inputStream, or once state leaves 2.
			while(!Thread.currentThread().isInterrupted()) {
				try {
					if(inputStream == null || getConnectionState() != 2) 
						break;
					
					int length = inputStream.available();
					
					if(inputStream != null && length > 0) {
						int rcvLen = 0;
                        inputBuffer = new byte[length];

						// read may return fewer bytes than requested, so it repeats until exactly
						// length bytes are in the buffer.
						do {
							rcvLen += inputStream.read(inputBuffer, rcvLen, length - rcvLen);
						}while(rcvLen < length);
						
						if(bxlQueue != null) {
							bxlQueue.pushBack(inputBuffer);
						}

						LogService.DumpRx("[" + mAddress + "->HOST]", inputBuffer, length);
                        // The local buffer is overwritten after it has been queued and logged.
                        bufferClear(inputBuffer);
					} else {
						Thread.sleep(50);
					}
				} catch (Exception e) {					
					LogService.LogE(2, TAG, "ReadThread Exception : " + e.toString());
					threadException = true;
					disconnect();
					break;
				}
			}
		}
		
		/**
		 * Sends output in pieces of at most maxPacketSize, flushing each one, sleeping delayTime
		 * between pieces and delayLine after the last. For example, 5000 bytes with maxPacketSize
		 * 2048 go out as 2048, 2048 and 904 with two delayTime pauses. Returns 0 once everything
		 * is sent, 4 if state leaves 2 between pieces, and 50 after an exception, which also
		 * disconnects.
		 */
		int write(byte[] output) {
            try {
                int total_len = 0;
                int remain = 0;
                int packetSize = 0;

                do {
                    remain = output.length - total_len;
                    packetSize = (remain > maxPacketSize) ? maxPacketSize : remain;

                    outputStream.write(output, total_len, packetSize );
                    outputStream.flush();

                    total_len += packetSize;

                    if (total_len < output.length) {
                        Thread.sleep(delayTime);
                    } else {
                        Thread.sleep(delayLine);
                        LogService.DumpTx("[HOST->" + mAddress + "]", output, output.length);
                        return 0;
                    }
                }while(getConnectionState() == 2);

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
}
