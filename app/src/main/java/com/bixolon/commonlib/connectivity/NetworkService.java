/*
 * Carries a byte stream to a TCP host: connect opens a socket on the executor inherited from
 * ConnectivityManager and waits for it, then starts ConnectedThread, which reads incoming bytes
 * into bxlQueue until the stream ends or fails. Writes go through the same thread object's write,
 * split into maxPacketSize chunks. The socket, its streams and both helper objects are shared
 * fields; initializeResource closes and nulls them, and connect, disconnect and the reader's error
 * paths all reach it. Connection state 1 marks an attempt in progress, 2 an open link and 0 a
 * closed one, and the public methods synchronize on this instance.
 */
package com.bixolon.commonlib.connectivity;

import android.content.Context;
import android.os.Process;

import com.bixolon.commonlib.log.LogService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class NetworkService extends ConnectivityManager{
	private static final String TAG = "NetworkService";
	private ConnectionCallable connectionCallable = null;
	private ConnectedThread connectedThread = null;
	/**
	 * Set only by ConnectionCallable once the socket has connected; the two streams below come
	 * from it and are closed with it in initializeResource.
	 */
	private Socket mSocket = null;
	private InputStream inputStream = null;
	private OutputStream outputStream = null;


	public NetworkService(Context context) {
		super(context);
		// Starts from a cleared state so the first connect finds no leftover socket or thread.
		initializeResource();
	}

	/**
	* Get connection type
	* @return 1 for a network connection
   	*/
	@Override
	public int getConnectionType() {
		return 1;
	}

	@Override
	public String getBluetoothDeviceName(){
		return null;
	}

	/**
	 * Tries to connect Network of {@code host} and {@code port}
	 * @param host i.p address.
	 * @param port port number
	 * @return if it returns 0 for success, otherwise returns a error code.
	 */
	@Override
	public int connect(String host, int port, int timeout, boolean overHidPort) {
		// Returns 1 if already connected, 1004 for a null or empty host, 1000 when the socket
		// cannot be opened in time, and 0 once the reader is running; overHidPort is not read.
		synchronized(this){
			if(getConnectionState() == 2){
				LogService.LogE(2,TAG,"Device already opened");
				return 1;
            }
            if(host == null || host.isEmpty()) {
				LogService.LogE(2,TAG,"Invalid parameter");
				return 1004;
			}

            LogService.LogD(2, TAG, "Network Connect to : " + host + ", " + port + ", " + timeout);

			// Drops any half-open socket left by an earlier failed attempt before a new one is
			// made.
			initializeResource();

			connectionCallable = new ConnectionCallable(host, port);

			boolean result;
			try {
				setConnectionState(1);
				// A positive timeout bounds the wait in milliseconds, e.g. 3000 gives up after
				// three seconds with a TimeoutException; zero or less waits until the socket call
				// itself returns or fails.
				if (timeout > 0)
					result = executorService.submit(connectionCallable).get(timeout, TimeUnit.MILLISECONDS);
				else
					result = executorService.submit(connectionCallable).get();
			} catch (Exception e) {
				LogService.LogE(2,TAG,"Connection fail : " + e);
				// Marks the callable cancelled so that, if its blocking Socket constructor
				// succeeds after this timeout, it closes that socket instead of storing it into
				// the fields just reset.
				connectionCallable.cancel();
				initializeResource();
				return 1000;
			}
			if (result == false) {
				initializeResource();
				return 1000;
			}

			// mAddress is the peer label used in the Rx and Tx dumps and the disconnect log.
			mAddress = host;
			mPort = port;
            // Cleared so the connect event reports a normal start; the reader and writer error
            // paths set it true before calling disconnect.
            threadException = false;

			setConnectionState(2);
            firePowerStateEvent(1000, threadException);

			// The reader starts only after state is 2, because its loop exits as soon as the state
			// is anything else.
			connectedThread = new ConnectedThread();
			executorService.execute(connectedThread);

            return 0;
        }
    }


	 /**
	* Tries to disconnect the connected Network. This function is called when it gets a connection exception.
	* @return 0 for success, 1006 if the device is not connected
    */
	@Override
	public int disconnect() {
		synchronized (this) {

			// Only an open link is torn down, in this order: state goes to 0 so the reader and
			// writer loops stop, listeners get event 1001 with threadException, resources close,
			// then the executor is shut down, waited on for up to one second and forced down if
			// still running.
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

	@Override
	public void disableInactivityTime(boolean disable) {
		// Passing true turns TCP keep-alive on for the current socket; with no socket the call
		// does nothing.
		try {
			if (mSocket != null)
				mSocket.setKeepAlive(disable);
		} catch (IOException e) {
			LogService.LogE(2, TAG, "setKeepAlive : " + e);
		}
	}

	@Override
	public void initializeResource(){
		try{
			// Closes thread, input, output and socket in that order; an exception skips the
			// remaining closes, but the finally block still nulls every field and runs the parent
			// reset.
			if(connectedThread != null)
				connectedThread.interrupt();

			if(inputStream != null)
				inputStream.close();

			if(outputStream != null)
				outputStream.close();

			if(mSocket != null)
				mSocket.close();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			connectionCallable = null;
			connectedThread = null;
			mSocket = null;
			inputStream = null;
			outputStream = null;
			super.initializeResource();
		}
	}

    @Override
    public int write(byte[] buffer){
		synchronized (this) {

			// 작업 중에 close 될 경우를 대비.
			if(getConnectionState() != 2)
				return 1006;

			// Returns 1004 for null or empty data and otherwise the code from
			// ConnectedThread.write: 0, 4 or 50.
			if (connectedThread != null) {
				if (buffer != null && buffer.length != 0)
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

			// getBytes uses the platform default charset, and the nested write call re-enters this
			// same monitor, which Java allows.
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

			int command;
			byte[] buffer = null;
			int ret;

			Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

			// Keep listening to the InputStream while connected
			while (!Thread.currentThread().isInterrupted()) {
				try {
					// The loop also ends once disconnect has nulled the stream or moved the state
					// off 2.
					if ((inputStream == null) || (getConnectionState() != 2))
						break;

					// Blocks for the first byte; -1 means the peer closed the connection.
					command = inputStream.read();
					if (command == -1) {
						LogService.LogE(2, TAG, "Connection loss : read -1");
						threadException = true;
						disconnect();
						break;
					}
					// Sizes the packet as the first byte plus whatever is already available, e.g.
					// available() returning 4 gives a 5-byte buffer with the first byte at index 0
					// and four more read from index 1.
					ret = inputStream.available();
					buffer = new byte[ret + 1];
					buffer[0] = (byte)command;

					// Read from the InputStream
					int readSize = 0;

					do {
						// readSize counts only bytes after index 0, so the loop keeps reading
						// short pieces until buffer.length-1 of them have arrived.
						ret = inputStream.read(buffer, readSize+1, buffer.length-1-readSize);
						if(ret == -1) {
							disconnect();
							return;
						}
						readSize += ret;
					} while(readSize < buffer.length-1);

					if(bxlQueue != null)
						bxlQueue.pushBack(buffer);

					LogService.DumpRx("["+ mAddress + "->HOST]", buffer, buffer.length);

					bufferClear(buffer);
				} catch (IOException e) {
					LogService.LogE(2, TAG, "ReadThread Exception : " +e.toString());
					threadException = true;
					disconnect();
					break;
				}
			}
		}

		/**
		 * Write to the connected OutStream.
		 */
		int write(byte[] buffer) {
			int writeSize = 0;
			int dataSize = 0;
			try {

				do {

					// Sends chunks of at most maxPacketSize with delayTime ms between them; e.g.
					// 1000 bytes with a packet size of 512 go as 512 then 488, and it returns 0
					// after the last chunk without sleeping.
					if (buffer.length - writeSize <= maxPacketSize)
						dataSize = buffer.length - writeSize;
					else
						dataSize = maxPacketSize;

					outputStream.write(buffer, writeSize, dataSize);
					outputStream.flush();

					writeSize += dataSize;

					if (writeSize >= buffer.length) {
						LogService.DumpTx("[HOST->" + mAddress + "]", buffer, buffer.length);
						return 0;
					}

					Thread.sleep(delayTime);

				} while (getConnectionState() == 2);

				// Reached only when the state leaves 2 between chunks, so part of the buffer may
				// already have gone out.
				LogService.LogE(2, TAG, "Device connection loss");

				return 4;
			} catch (IOException | InterruptedException e) {
				LogService.LogE(2, TAG, "Write fail : " + e);
				threadException = true;
				disconnect();
				return 50;
			}

        }
    }

    /**
     * Runs the blocking socket connect on the executor; cancel and the block that stores the
     * socket share this object's lock, so a socket finished after cancel is closed instead of
     * stored.
     */
    private class ConnectionCallable implements Callable<Boolean> {

        final String address;
        final int port;
        private boolean cancelled = false;

        public ConnectionCallable(String address, int port) {
            this.address = address;
            this.port = port;
        }

        synchronized void cancel() {
            cancelled = true;
        }

        @Override
        public Boolean call() {
            try {
                Socket socket = new Socket(address, port);
                synchronized (this) {
                    if (cancelled) {
                        socket.close();
                        return false;
                    }
                    mSocket = socket;
                    inputStream = mSocket.getInputStream();
                    outputStream = mSocket.getOutputStream();
                }
            } catch (Exception e) {
                LogService.LogE(2, TAG, "Socket connection error : " + e);
                return false;
            }

            return true;
        }
    }
}
