package com.bixolon.commonlib.server;

import com.bixolon.commonlib.log.LogService;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * XTcpSocket class<br>
 * <pre>
 * 1. Init Tcp Socket(accept)
 * 2. send data to Tcpclient
 * 3. receive data from Tcpclient
 * 4. Close Socket
 * </pre>
 */
public class XTcpSocket {

	private final String TAG = XTcpSocket.class.getSimpleName();

	private Socket socket;
	private InputStream inputStream;
	private OutputStream outputStream;

	/**
	 * Close Socket
	 */
	public void closeSocket(boolean print) {
		
		try {

			if (print == true) {
				if (socket != null) {
					socket.shutdownOutput();
					socket.close();
				}
			} else {
				if (outputStream != null) {
					outputStream.close();
				}
				if (inputStream != null) {
					inputStream.close();
				}
				if (socket != null) {
					socket.close();
				}
			}

			inputStream = null;
			outputStream = null;

		} catch (Exception e) {
			LogService.LogE(3, TAG, "closeSocket : " + e.toString());
		}
	}

	/**
	 * Get the number of bytes to be read from the input stream
	 * 
	 * @return Available byte count
	 */
	public int getAvailable() {

		try {
			return inputStream.available();
		} catch (Exception e) {
			LogService.LogE(3, TAG, "getAvailable : " + e.toString());
		}

		return -1;
	}

	/**
	 * Get FileDescriptor
	 * 
	 * @return FileDescriptor
	 */
	public FileDescriptor getFileDescriptor() {

		FileDescriptor fd = null;

		if (isSocketValid()) {
			try {
				fd = ((FileInputStream) inputStream).getFD();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return fd;
	}

	/**
	 * Initialize Socket for Serving client
	 * 
	 * @param socket
	 *            (Scoket from client)
	 * @return TRUE (success to initialize)
	 */
	public boolean init(Socket socket) {

		try {

			this.socket = socket;

			inputStream = this.socket.getInputStream();
			outputStream = this.socket.getOutputStream();

			if (inputStream == null || outputStream == null) {

				LogService.LogE(3, TAG, "Invalid In/Out Stream");

				this.socket.close();

				this.socket = null;

				return false;
			}

		} catch (Exception e) {
			LogService.LogE(3, TAG, "init : " + e.toString());
			return false;
		}

		return true;
	}

	/**
	 * receive data from client
	 * 
	 * @param iTimeoutMsec
	 * @return null or the received bytes
	 */
	public byte[] recv(int iTimeoutMsec) {
		try {
			// check for receive
			long lBegin = System.currentTimeMillis();

			do {
				if (getAvailable() > 0) {

					int tmpData = inputStream.read();

					if (tmpData == -1) {
						LogService.LogE(2, TAG, "Connection loss : read -1");
						return null;
					}

					int nSize = getAvailable();
					byte[] buffer = new byte[nSize + 1];

					buffer[0] = (byte) tmpData;

					int nRecvd = 0;

					do {
						int nRet = inputStream.read(buffer, nRecvd + 1, nSize - nRecvd);

						if (nRet == -1) {
							return null;
						}
						nRecvd += nRet;
					} while (nRecvd < nSize);

					return buffer;
				}

				Thread.sleep(100);

			} while (System.currentTimeMillis() - lBegin < iTimeoutMsec);

			LogService.LogE(3, TAG, "Socket read timeout : " + iTimeoutMsec);

		} catch (Exception e) {
			LogService.LogE(3, TAG, "recv : " + e.toString());
		}

		return null;
	}

	/**
	 * send data to client
	 * 
	 * @param data
	 * @return count for sent data
	 */
	public int send(byte[] data) {
		try {
			if (data == null || data.length == 0) {
				return 0;
			}

			if (outputStream != null) {

				outputStream.write(data);
				outputStream.flush();

				return data.length;
			}

		} catch (Exception e) {
			LogService.LogE(3, TAG, "send : " + e.toString());
		}

		return 0;
	}

	/**
	 * Get the IP address of the connected remote peer.
	 * 
	 * @return Address
	 */
	public String getInetAddress() {
		if (socket == null)
			return "";
		return socket.getInetAddress().getHostAddress();
	}
	
	public int getPort() {
		if (socket == null)
			return 0;
		return socket.getPort();
	}
	
	/**
	 * Get Socket
	 */
	public Socket getSocket() {
		return socket;
	}
	
	/**
	 * Check if socket is valid.
	 * 
	 * @return TRUE(Socket is valid)
	 */
	public boolean isSocketValid() {
		
		if ((socket == null) || (socket.isClosed()) || (inputStream == null) || (outputStream == null)) {
			return false;
		}
		
		return true;
	}
}
