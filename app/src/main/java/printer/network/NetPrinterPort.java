/*
 * Talks to a networked printer over two channels to port 9100 on the host: UDP datagrams, which
 * tell whether the printer is free and carry its status, and a TCP socket for the data stream.
 * openSocket has to run first, because it fills host from the port name and opens the streams that
 * readAvailable and the wait methods read. readAvailable and queryStatus call openSocket again
 * when the socket reports it is not connected. waitForPrintEnd stores a counter in printCounter,
 * which waitForPrintCounter then uses as its timeout, and failures reach callers as
 * StarIOPortException.
 */
package printer.network;

import com.starmicronics.stario.StarIOPortException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Random;
import java.util.concurrent.TimeoutException;

class NetPrinterPort extends BasePrinterPort {
	/**
	 * Host part of the port name, set by openSocket and used by queryStatus for its UDP lookups;
	 * it stays null until openSocket has run.
	 */
	private String host = null;

	NetPrinterPort(String portName, String model, int timeout)
			throws StarIOPortException {
		super(portName, model, timeout);
	}

	/**
	 * Copies bytes the TCP stream already holds into buffer from index 0, up to length bytes,
	 * without waiting for more; offset takes part only in the bounds check.
	 */
	private synchronized int readAvailable(byte[] buffer, int offset,
			int length) {
		// A range that does not fit the buffer yields 0, the same value as when no data is
		// waiting.
		if (buffer.length < offset + length) {
			return 0;
		}

		if (socket.isConnected() == false) {
			try {
				openSocket();
			} catch (StarIOPortException e) {
				// A failed reconnect also reports 0 bytes instead of throwing.
				return 0;
			}
		}

		int readBytes = 0;
		int restBytes = length - readBytes;
		int readSize = 0;
		while (0 < restBytes) {
			try {
				// Stops as soon as nothing is buffered, so with 20 bytes waiting and length 512
				// the loop reads 20 and returns 20.
				if (inputStream.available() == 0) {
					break;
				}
				readSize = inputStream.read(buffer, readBytes,
						restBytes);
				readBytes += readSize;
			} catch (IOException e) {
				// A read error discards the count, even if some bytes were already copied.
				return 0;
			}

			restBytes = length - readBytes;
		}

		return readBytes;
	}

	// for Print end
	@Override
	public synchronized PrinterStatus waitForPrintEnd() throws StarIOPortException {
		// Waits in two phases, first for a seven-byte reply that carries a counter byte and then
		// for PrinterProtocol.checkCounter to report zero, and fails early whenever queryStatus
		// finds the printer offline.
		PrinterStatus status = queryStatus();
		
		if (status.offline) {
			throw new StarIOPortException("Failed because printer is offline.");
		}
		
		byte[] dummy = {};

		try {
			write(dummy, 0, 22);
		} catch (StarIOPortException e) {
			// Rewrapped so that only the message of the original exception reaches the caller.
			throw new StarIOPortException(e.getMessage());
		}
		
		// The wait lasts at least 10 seconds: a timeout of 3000 ms still waits 10000 ms, while
		// 15000 ms is used as is.
		int localTimeout = 10000;
		
		if(timeout > localTimeout){
			localTimeout = timeout;
		}
		
		
		long startTime = System.currentTimeMillis();
		
		
		// readDataSize marks where the next read appends, dataIndex counts appended bytes the scan
		// has not yet passed, and startIndex is where the scan stands, so bytes arriving over
		// several polls are each scanned once.
		byte[] readData = new byte[512];
		int readDataSize = 0;
		
		int dataIndex = 0;
		int startIndex = 0;
		boolean mBreakFlag = false;
		
		try{
			while (true) {
				int availableBytes = 0;
				
				if (inputStream.available() > 0) {
					availableBytes = inputStream.read(readData, readDataSize, 512 - readDataSize);
					readDataSize += availableBytes;
					dataIndex += availableBytes;
				}
				
				// Slides one byte at a time while at least seven unscanned bytes remain, with
				// offset 4 left out of the match because it holds the counter; with 9 unscanned
				// bytes, three start offsets are tried before waiting for more data.
				while(dataIndex >= 7){
				
					if(readData[startIndex + 0] == 0x1b 
					&& readData[startIndex + 1] == 0x23
					&& readData[startIndex + 2] == 0x2c 
					&& readData[startIndex + 3] == 0x31 
					&& readData[startIndex + 5] == 0x0a
				    && readData[startIndex + 6] == 0x00)
					{
						mBreakFlag = true;
						break;
					}
					
					startIndex++;
					dataIndex--;
				}
							
				if(mBreakFlag == true){
					break;
				}
				else{
					// The deadline is checked only while the reply is still missing, with polls
					// every 100 ms.
					long elapsedTime = System.currentTimeMillis() - startTime;
					if (elapsedTime > localTimeout) {
						// Thrown into the catch below so that it leaves as StarIOPortException,
						// the same as I/O errors.
						throw new TimeoutException("There was no response of the device within the timeout period.");
					}
			
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
					}
				}
			}
		}
		catch (IOException e) {
			throw new StarIOPortException(e.getMessage());
        }catch (TimeoutException e) {
        	throw new StarIOPortException(e.getMessage());
		}
		
		
		byte[] onePrintData = new byte[1];
		
		// The counter byte sits between the fixed bytes of the matched reply.
		onePrintData[0] = readData[startIndex + 4];
		
		int onePrintCounter = PrinterProtocol.parseCounter(onePrintData, timeout);

		// A zero counter keeps the previous printCounter, which waitForPrintCounter uses as its
		// timeout in milliseconds.
		if (onePrintCounter != 0) {
			this.printCounter = onePrintCounter;
		}

		byte[] sendOnePrintData = {};
		write(sendOnePrintData, 0, 22);
		
		byte[] data = new byte[512];
		byte[] dummy2 = {};
		
		int readSize = 0;
		long startTime2 = System.currentTimeMillis();
		// Second phase: polls every 100 ms against a fresh deadline of localTimeout, ignores reads
		// shorter than 8 bytes, and rechecks status on each poll.
		do {
			readSize = readAvailable(data, 0, data.length);
			if (readSize >= 8) {
				// A zero from checkCounter ends the wait with a final write whose last argument is
				// 6 and returns the status from the latest query; any other result also calls
				// write with 6 and polling continues.
				if (PrinterProtocol.checkCounter(data) == 0) {
					write(sendOnePrintData, 0, 6);
					return status;
				} else {
					write(dummy2, 0, 6);
				}
			}
			status = queryStatus();
			
			if (status.offline) {
				throw new StarIOPortException("Failed because printer is offline before Print End counter is zero.");
			}

			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} while (System.currentTimeMillis() - startTime2 <= localTimeout);

		throw new StarIOPortException("There was no response of the printer within the timeout period.");
	}

	// for Print counter update
	@Override
	public PrinterStatus waitForPrintCounter() throws StarIOPortException {

		// Not synchronized itself, although queryStatus and readAvailable, which it calls, are.
		byte dataType = 18;

		byte[] dummy = {};
		write(dummy, 0, dataType);

		byte[] data = new byte[512];
		byte[] dummy2 = {};
		PrinterStatus status = null;
		
		// The last counter from waitForPrintEnd serves as the timeout and is raised to at least
		// 10000 ms: 25000 stays 25000 and 0 becomes 10000.
		int localTimeout = this.printCounter;
		
		if( localTimeout <= 10000 ){
			localTimeout = 10000;
		}
		
		long startTime = System.currentTimeMillis();
		do {
			status = queryStatus();
			if (status.offline) {
				throw new StarIOPortException(
						"Failed because printer is offline before Print End counter is updated.");
			}
			
			
			// Each round reads only what is already buffered, so a reply can be picked up in a
			// later round 200 ms on.
			int readSize = readAvailable(data, 0, data.length);
			
			int position = 0;
			
			// Scans while at least 8 unread bytes remain and recognises two reply forms.
			while( readSize >= 8 ){
				if( (data[position] & 0x91) == 0x01 
				&& (data[position + 1] & 0x91) == 0x80
				&& (data[position + 2] & 0x91) == 0x00
				&& (data[position + 3] & 0x91) == 0x00
				&& (data[position + 4] & 0x91) == 0x00
				&& (data[position + 5] & 0x91) == 0x00
				&& (data[position + 6] & 0x91) == 0x00 ){
					
					// A matching block is skipped whole, with its length taken from its first
					// byte: 0x23 passes the 0x91 mask test and gives (0x20 >> 2) + (0x02 >> 1) = 8
					// + 1 = 9 bytes.
					int step = ((data[position] & (byte)0x20) >> 2) + ((data[position] & (byte)0x0e) >> 1);
					position += step;
					readSize -= step;
					
					continue;
				}else if( data[position + 0] == 0x1b && 
						  data[position + 1] == 0x1d &&
						  data[position + 2] == 0x03 &&
						  data[position + 3] == 0x00 &&
						  data[position + 4] == 0x00 &&
						  data[position + 5] == 0x00 &&
						  data[position + 7] == 0x00 ){
					
					// Offset 6 of this reply is not part of the match because it is the flag read
					// next, and only 0x01 ends the wait.
					position += 6;
					
					if( data[position] == 0x01 ){
						return status;
					}else{
						// Any other flag value calls write with 6 and drops the rest of this
						// buffer until the next round.
						write(dummy2, 0, 6);
						break;
					}
				}
				
				position++;
				readSize--;
			}
			
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
		} while (System.currentTimeMillis() - startTime <= localTimeout);
		throw new StarIOPortException(
				"There was no response of the printer within the timeout period.");
	}

	@Override
	protected synchronized void openSocket() throws StarIOPortException {

		// get host 
		try{
			// Drops the first four characters of the port name, so a shorter name fails here as
			// StarIOPortException.
			host = portName.substring(4);  // TCP:xxxxxxxxx   
		}
		catch(IndexOutOfBoundsException e){ 
			throw new StarIOPortException(e.getMessage());
		} 

		InetSocketAddress ipSocketAddress;
		try {
			
			ipSocketAddress = new InetSocketAddress(host, 9100);

			// The socket is bound to a free local port before connecting so that this port can go
			// into the UDP request below, and connect later reuses the same socket.
			socket = new Socket();
			socket.setSoTimeout(this.timeout);
			socket.setKeepAlive(keepAlive);
			socket.setTcpNoDelay(tcpNoDelay);
			socket.setReuseAddress(true);
			socket.bind(null);
			
		} catch (IOException e) {
			throw new StarIOPortException(e.getMessage());			
		}	
		
		byte[] sendReadData = new byte[512];
		// The local port is embedded as a high and a low byte: port 50000 gives 50000 / 256 = 195
		// and 50000 % 256 = 80.
		byte[] sendUDPData = new byte[] {0x00, 0x00, 0x30, 0x00, 0x23, (byte)0x8C, 0x00, 0x05, 0x31, (byte)(socket.getLocalPort() / 256), (byte)(socket.getLocalPort() % 256), 0x00, 0x0A};
		
		
		// Attempts repeat until one timeout span from now, and the body runs at least once even
		// when the timeout is zero.
		long endTime = System.currentTimeMillis() + this.timeout;
		boolean mIdleFlag = false;
		
		InetAddress mInetAddress;
		try {
			mInetAddress = InetAddress.getByName(host);
		} catch (UnknownHostException e) {
			throw new StarIOPortException(e.getMessage());
		}
		
		DatagramPacket sendPacket = new DatagramPacket(sendUDPData, 13, mInetAddress, 9100);
		do{
		
			DatagramSocket sendUDPSocket = null;
			try {
				// The local UDP socket is bound to 9100 as well, and a failed bind surfaces as
				// StarIOPortException.
				sendUDPSocket = new DatagramSocket(9100);  // port number
				sendUDPSocket.setSoTimeout(100);           // receive timeout
				sendUDPSocket.send(sendPacket);            
			} catch (IOException e) {
				if (sendUDPSocket != null) {
					sendUDPSocket.close();
				}
				throw new StarIOPortException(e.getMessage());
			}
	
			DatagramPacket receivePacket = new DatagramPacket(sendReadData, sendReadData.length);
			
			try {
				// Waits at most 100 ms for a reply; a timeout is swallowed below, and the request
				// is sent again after a random pause.
				sendUDPSocket.receive(receivePacket);
	
				byte[] data = receivePacket.getData();
				if (data.length >= 23) {
					// Bytes 8 to 11 of the reply are read as an IPv4 address, and mIdleFlag is set
					// only when that address belongs to one of this device's own interfaces.
					byte[] ip = new byte[4];
					ip[0] = data[8];
					ip[1] = data[9];
					ip[2] = data[10];
					ip[3] = data[11];

					
					Enumeration<NetworkInterface> netEnum = NetworkInterface.getNetworkInterfaces();
					
					while (netEnum.hasMoreElements()) {
						Enumeration<InetAddress> addrEnum = netEnum.nextElement().getInetAddresses();
						while (addrEnum.hasMoreElements()) {
							InetAddress tmp = addrEnum.nextElement();
							boolean flag = Arrays.equals(ip, tmp.getAddress());
							if (flag) {
								mIdleFlag = true;
								break;
							}
						}
						
						if (mIdleFlag == true) {
							break;
						}
					}
				}
			} catch (SocketTimeoutException e) {

			}
			catch (IOException e) {
				throw new StarIOPortException(e.getMessage());
			}
			finally {
				// Closed on every path, the timeout path included, so the next attempt can bind
				// port 9100 again.
				sendUDPSocket.close();
			}

			if (mIdleFlag == true) {
				break;
			}
			
			Random rand = new Random();
            int randomValue;
			
			// Pauses 300 to 599 ms between attempts, because nextInt(300) returns 0 to 299.
			randomValue = 300 + rand.nextInt(300);

			try {
				Thread.sleep(randomValue);
			} catch (InterruptedException e) { }			                
			
		}while (endTime > System.currentTimeMillis());
		
		// With no matching reply before the deadline, the TCP connection is never attempted.
		if (mIdleFlag == false) {
			throw new StarIOPortException("Device is busy.");
		}
		

		// TCP Open
		try {
			// Connects the already bound socket to port 9100 and wraps its streams for reading and
			// writing.
			socket.connect(ipSocketAddress, this.timeout);

			outputStream = new DataOutputStream(socket.getOutputStream());
			inputStream = new DataInputStream(socket.getInputStream());

		} catch (UnknownHostException e) {
			throw new StarIOPortException("Cannot connect to printer.");
		} catch (IOException e) {
			throw new StarIOPortException("Printer might be power off.");
		}

		this.model = "";
	}

    @Override
    public synchronized PrinterStatus queryStatus() throws StarIOPortException {
        // Gets status through the same UDP request-and-retry cycle as openSocket and reconnects
        // over TCP first when needed; host must already have been set by openSocket for the lookup
        // below.
        PrinterStatus ps = new PrinterStatus();
        
		if(socket.isConnected() == false){
			openSocket();
		}
	
		byte[] sendReadData = new byte[512];
		byte[] sendUDPData = new byte[] {};
		byte[] receiveStartData = new byte[] {};
		byte[] receiveTempData = new byte[7];
		
		long endTime = System.currentTimeMillis() + this.timeout;
		
		InetAddress mInetAddress;
		try {
			mInetAddress = InetAddress.getByName(host);
		} catch (UnknownHostException e) {
			throw new StarIOPortException(e.getMessage());
		}
		
		DatagramPacket sendPacket = new DatagramPacket(sendUDPData, 13, mInetAddress, 9100);
		do{
		
			DatagramSocket sendUDPSocket = null;
			try {
				sendUDPSocket = new DatagramSocket(9100);  // port number
				sendUDPSocket.setSoTimeout(100);
				sendUDPSocket.send(sendPacket);
			} catch (IOException e) {
				if (sendUDPSocket != null) {
					sendUDPSocket.close();
				}
				throw new StarIOPortException(e.getMessage());
			}
	
			DatagramPacket receivePacket = new DatagramPacket(sendReadData, sendReadData.length);
			
			try {
				sendUDPSocket.receive(receivePacket);
	
				byte[] data = receivePacket.getData();
				
				int dataIndex = data.length;
				int startIndex = 0;
				
				// Looks for the seven-byte start marker at each offset while at least 23 bytes
				// remain, since the nine status bytes begin 14 bytes after the marker start and 14
				// + 9 = 23.
				while (dataIndex >= 23) {
					System.arraycopy(data, startIndex, receiveTempData, 0, 7);
					boolean flag = Arrays.equals(receiveTempData,
							receiveStartData);

					if (flag) {
						startIndex += 14;

					    System.arraycopy(data, startIndex, ps.data, 0, 9);
					    ps.dataLength = 9;
					    
					    PrinterProtocol.decodeStatus(ps);

					    // lastStatus and the caller share one clone, and ps itself is not kept.
					    return lastStatus = (PrinterStatus) ps.clone();
					}

					dataIndex--;
					startIndex++;
				}
			} catch (SocketTimeoutException e) {

			}
			catch (IOException e) {
				throw new StarIOPortException(e.getMessage());
			}
			finally {
				sendUDPSocket.close();
			}

			Random rand = new Random();
            int randomValue;
			
			randomValue = 300 + rand.nextInt(300);

			try {
				Thread.sleep(randomValue);
			} catch (InterruptedException e) { }			                
			
		}while (endTime > System.currentTimeMillis());
		
        // Reached only when no attempt within the timeout found the marker.
        throw new StarIOPortException("Couldn't get printer status because device is busy.");
	}
}
