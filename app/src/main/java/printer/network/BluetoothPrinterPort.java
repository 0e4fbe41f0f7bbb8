/*
 * Keeps a Bluetooth RFCOMM link to a paired printer and exchanges raw command and status bytes
 * over it. The constructor stores the address, settings and timeout, then calls connect. connect
 * reads option flags from the settings string, picks a bonded device by name or by hardware
 * address, and opens a secure or insecure socket, retrying until a deadline when that option is
 * set. writeBytes, readBytes and getStatus each call connect first, so a socket cleared by close
 * is reopened on the next use. Status replies are parsed differently for the StarLine and ESCPOS
 * protocols, and the two wait methods poll getStatus until a state is reached or the deadline
 * passes; a static cachedResponse carries a reply read by readStatusFrame over to those polling
 * loops.
 */
package printer.network;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.starmicronics.stario.PortInfo;
import com.starmicronics.stario.StarIOPortException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class BluetoothPrinterPort extends PrinterPort {
	private final String prefix = "";
	private String address;
	private BluetoothSocket socket = null;
	private InputStream input;
	private OutputStream output;
	private boolean autoFlush;
	private boolean secure = false;
	private String settings;
	private String protocol = "StarLine";
	private int timeout;
	/**
	 * Starts equal to timeout and is changed only by setTimeout and readDipSwitch; only
	 * waitForStatusChange reads it, while the other waits use timeout.
	 */
	private int currentTimeout;
	private String modelName = "";
	private String firmwareVersion = "";
	private boolean retryOnFailure = false;
	/**
	 * -1 means no value; parseDipValue yields 0 to 255 or -1, and waitForPrintCompletion and
	 * waitForStatusChange both check it.
	 */
	private int dipValue = -1;
	private static Vector<BluetoothSocket> openSockets = new Vector<BluetoothSocket>();
	/**
	 * Static, so it is shared by every instance: readStatusFrame stores a reply here and the
	 * ESCPOS polling loops use it once, then set it back to null.
	 */
	private static byte[] cachedResponse = null;

	/**
	 * Because connect runs here, a printer that cannot be reached makes construction itself throw.
	 */
	BluetoothPrinterPort(String address, String settings, int timeout)
			throws StarIOPortException {
		this.address = address;
		this.settings = settings;
		this.timeout = timeout;
		this.currentTimeout = this.timeout;

		connect();
	}

	/**
	 * Names shorter than three characters return false before substring is reached; longer names
	 * are judged by their first three characters only, compared case-insensitively.
	 */
	static boolean hasPrefix(String portName) {
		if (portName.length() < 3) {
			return false;
		}
		
		if (portName.substring(0, 3).equalsIgnoreCase("")) {
			return true;
		}
		return false;
	}

	/**
	 * Makes two passes, one to total the lengths and one to copy; for example {1,2} and {3} give
	 * {1,2,3}, and an empty list gives a zero-length array.
	 */
	private static byte[] concatBytes(List<byte[]> bufs) {
		int len = 0;
		for (int i = 0; i < bufs.size(); i++) {
			len += (bufs.get(i)).length;
		}

		byte[] dest = new byte[len];
		int pos = 0;
		for (int i = 0; i < bufs.size(); i++) {
			System.arraycopy(bufs.get(i), 0, dest, pos, (bufs.get(i)).length);
			pos += (bufs.get(i)).length;
		}

		return dest;
	}

	/**
	 * Lists only bonded devices and never starts discovery, so a missing or disabled adapter gives
	 * an empty list before any filtering.
	 */
	public static ArrayList<PortInfo> findPrinters(String cachedPath) throws StarIOPortException {
		ArrayList<PortInfo> portList = new ArrayList<PortInfo>();
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

		if (adapter != null && adapter.isEnabled()) {
			Set<BluetoothDevice> devices = adapter.getBondedDevices();

			if (devices.size() > 0) {
				for (BluetoothDevice device : devices) {
					if (isStarAddress(device.getAddress())) {
						PortInfo portInfo = new PortInfo("" + device.getName(), device.getAddress(), "", "");
						portList.add(portInfo);
					}
				}
			}
		}

		// A non-empty cachedPath loses its first three characters and is upper-cased, and only
		// ports whose name, treated the same way, starts with it are kept; a cachedPath of one or
		// two characters makes substring throw StringIndexOutOfBoundsException.
		if (!cachedPath.equals("")) {
			String address = cachedPath.substring(3).toUpperCase();
			ArrayList<PortInfo> searchedList = new ArrayList<PortInfo>();
			for (PortInfo printer : portList) {
				if (printer.getPortName().substring(3).toUpperCase().startsWith(address)) {
					searchedList.add(printer);
				}
			}

			return searchedList;
		}

		return portList;
	}

	/**
	 * The DIP switch is read only when the model name is empty and the first three characters of
	 * the firmware version parse to at least 2.0; for example a version starting "2.1" gives 2.1
	 * and triggers the read, while a non-numeric start becomes a StarIOPortException.
	 */
	private void readPrinterInfo() throws StarIOPortException {
		try {
			readModelAndVersion();
			if (modelName.equals("")) {
				try {
					float version = Float.parseFloat(firmwareVersion.substring(0, 3));
					if (version >= 2.0F) {
						readDipSwitch();
					}
				} catch (NumberFormatException e) {
					throw new StarIOPortException(e.getMessage());
				}
			}
		} catch (StarIOPortException e) {
			throw new StarIOPortException(e.getMessage());
		}
	}

	private void readModelAndVersion() throws StarIOPortException {
		byte[] data = new byte[] {};
		try {
			writeBytes(data, 0, 5);
		} catch (StarIOPortException e) {
			throw new StarIOPortException(e.getMessage());
		}

		// The reply deadline is never below 10 seconds: a timeout of 3000 ms still waits 10000 ms,
		// while 15000 ms is kept as it is.
		int timeout = this.timeout > 10000 ? this.timeout : 10000;
		long start = System.currentTimeMillis();
		byte[] result = null;

		byte[] readChunk = new byte[128];
		byte[] header = new byte[] {};
		byte[] delimiter = new byte[] { 10, 0 };

		int index = 0;
		do {
			try {
				// readBytes returns 0 when nothing is waiting, so this loop polls about every 50
				// ms and appends each new chunk to the end of the 128-byte buffer.
				index += this.readBytes(readChunk, index, readChunk.length - index);
				if (6 <= index) {
					byte[] received = new byte[index];
					System.arraycopy(readChunk, 0, received, 0, index);
					// Parsing starts once 6 bytes are in and is retried on the whole buffer after
					// each read, so a reply that arrives in pieces is found once it is complete.
					result = PrinterProtocol.parseResponse(received, header, delimiter);
				}
				
				if (result == null) {
					try {
						Thread.sleep(50L);
					} catch (InterruptedException ignored) {
					}
					if (System.currentTimeMillis() - start > (long) timeout) {
						throw new TimeoutException("There was no response of the device within the timeout period.");
					}
				}
				
			} catch (TimeoutException e) {
				throw new StarIOPortException(e.getMessage());
			} catch (StarIOPortException e) {
				throw new StarIOPortException(e.getMessage());
			}
		} while (result == null && index < readChunk.length);

		if (result == null) {
			throw new StarIOPortException("Failed to parse model and version");
		}
		
		// Stores the model name and firmware version in fields, where readPrinterInfo reads them
		// right after this returns.
		Map<String, String> modelInfo = PrinterProtocol.parseModelInfo(result);
		modelName = modelInfo.get(PrinterProtocol.ModelInfoKey.MODEL_NAME.toString());
		firmwareVersion = modelInfo.get(PrinterProtocol.ModelInfoKey.FW_VERSION.toString());
	}

	private static boolean isStarAddress(String bluetoothDeviceAddress) {
		String address = bluetoothDeviceAddress.toUpperCase();
		return  	address.startsWith("") || 
					address.startsWith("") ||
					address.startsWith("") ||
					address.startsWith("") ||
					address.startsWith("");
	}

	/**
	 * Takes the first match of the setting pattern, then the first run of digits inside it; for
	 * example 12 gives 12, while 300 or no match gives -1, and a digit run too long for an int
	 * makes parseInt throw NumberFormatException.
	 */
	private static int parseDipValue(String settingsString) {
		Pattern settingValue = Pattern.compile("");
		Matcher matcher = settingValue.matcher(settingsString);
		if (matcher.find()) {
			String value = matcher.group();
			Pattern number = Pattern.compile("[0-9]+");
			Matcher numberMatcher = number.matcher(value);
			if (numberMatcher.find()) {
				int num = Integer.parseInt(numberMatcher.group());
				return 255 >= num ? num : -1;
			}
		}

		return -1;
	}

	/**
	 * Reads the input stream directly instead of using readBytes and waits, checking every 100 ms,
	 * until at least 7 bytes have arrived, then looks for the 7-byte frame 27, 35, 44, 49, x, 10,
	 * 0, whose fifth byte x holds the switch value.
	 */
	private void readDipSwitch() throws StarIOPortException {
		byte[] data = new byte[] {};
		
		try {
			writeBytes(data, 0, 6);
		} catch (StarIOPortException e) {
			throw new StarIOPortException(e.getMessage());
		}

		int timeout = this.timeout > 10000 ? this.timeout : 10000;
		long start = System.currentTimeMillis();
		boolean available = false;
		byte[] result = new byte[100];

		int readLength = 0;
		int index = 0;
		try {
			while (true) {
				if (input.available() > 0) {
					readLength = input.read(result, index, 100 - index);
					index += readLength;
					if (7 <= index) {
						available = true;
						break;
					}
				}

				if (!available && System.currentTimeMillis() - start > (long) timeout) {
					throw new TimeoutException("There was no response of the device within the timeout period.");
				}

				try {
					Thread.sleep(100L);
				} catch (InterruptedException ignored) {
				}
			}
			
		} catch (IOException e) {
			throw new StarIOPortException(e.getMessage());
		} catch (TimeoutException e) {
			throw new StarIOPortException(e.getMessage());
		}
		
		boolean isFound = false;
		for (int i = 0; i < index; i++) {
			// The scan stops once fewer than 7 bytes remain from position i, which keeps every i +
			// 6 access inside the bytes actually read.
			if (7 > index - i) {
				break;
			}
			
			if (result[i] == 27 && result[i + 1] == 35 && result[i + 2] == 44 && result[i + 3] == 49 && result[i + 5] == 10 && result[i + 6] == 0) {
				isFound = true;
				byte[] dip = new byte[]{result[i + 4]};
				// A result of 0 from parseDipSwitch leaves currentTimeout unchanged.
				int rspTimeout = PrinterProtocol.parseDipSwitch(dip, this.timeout);
				if (rspTimeout != 0) {
					currentTimeout = rspTimeout;
				}
				break;
			}
		}
		
		if (!isFound) {
			throw new StarIOPortException("Failed to parse dip-switch1 condition.");
		}
	}

	/**
	 * Takes the first bonded device that passes isStarAddress, in whatever order the bonded set
	 * iterates, and throws if none qualifies.
	 */
	private void findPrinterAddress() throws StarIOPortException {
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();                
		Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
		BluetoothDevice[] bluetoothDevices = pairedDevices.toArray(new BluetoothDevice[pairedDevices.toArray().length]);
		
		for (int i = 0; i < bluetoothDevices.length; i++) {
			String deviceAddress = bluetoothDevices[i].getAddress();
			if (isStarAddress(deviceAddress)) {
				address = "" + deviceAddress;
				return;
			}
		}

		throw new StarIOPortException("Cannot find bluetooth printer");
	}


	/**
	 * Returns at once while a socket exists, so the calls from writeBytes and readBytes cost
	 * nothing once a socket is open.
	 */
	private void connect() throws StarIOPortException {
		if (socket != null) {
			return;
		}

		try {
			// With PORTABLE in the settings (any case) the link defaults to secure, and only
			// single-character tokens between semicolons change the flags; otherwise everything
			// after the first semicolon is searched with contains.
			if (settings.toUpperCase(Locale.US).contains("PORTABLE")) {
				secure = true;
				String[] mode = settings.split(";");

				for (int i = 0; i < mode.length; i++) {
					if (mode[i].length() == 1) {
						if (mode[i].equals("")) {
							autoFlush = true;
						} else if (mode[i].equals("")) {
							secure = false;
						} else if (mode[i].equals("")) {
							retryOnFailure = true;
						}
					}
				}
			} else {
				if (settings.contains(";")) {
					String options = settings.substring(settings.indexOf(';') + 1);

					if (options.contains("")) {
						this.autoFlush = true;
					}
					if (options.contains("")) {
						secure = true;
					}
					if (options.contains("")) {
						retryOnFailure = true;
					}
					if (options.contains("")) {
						dipValue = parseDipValue(options);
					}
				}
			}

			BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			
			if (bluetoothAdapter == null) {
				throw new StarIOPortException("No bluetooth adapter found");
			}

			if (!retryOnFailure) {
				// State 12 is BluetoothAdapter.STATE_ON; without the retry option an adapter in
				// any other state fails at once.
				if (bluetoothAdapter.getState() != 12) {
					throw new StarIOPortException("bluetooth adapter is off");
				}

				// A three-character address has nothing after its prefix, so the first qualifying
				// bonded device supplies it.
				if (address.length() == 3) {
					findPrinterAddress();
				}

				Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
				BluetoothDevice[] bluetoothDevices = pairedDevices.toArray(new BluetoothDevice[pairedDevices.toArray().length]);
				BluetoothDevice bluetoothDevice = null;

				// A device is matched by name first; matching by hardware address is tried only
				// when the text after the prefix is a valid MAC address according to
				// checkBluetoothAddress.
				for (int i = 0; i < bluetoothDevices.length; i++) {
					if (bluetoothDevices[i].getName().equals(address.substring(3)) && isStarAddress(bluetoothDevices[i].getAddress())) {
						bluetoothDevice = bluetoothDevices[i];
						break;
					}
				}

				if (bluetoothDevice == null && BluetoothAdapter.checkBluetoothAddress(address.substring(3))) {
					for (int i = 0; i < bluetoothDevices.length; i++) {
						if (bluetoothDevices[i].getAddress().equals(address.substring(3)) && isStarAddress(bluetoothDevices[i].getAddress())) {
							bluetoothDevice = bluetoothDevices[i];
							break;
						}
					}
				}

				if (bluetoothDevice == null) {
					throw new StarIOPortException("Cannot find printer");
				}

				if (secure) {
					socket = bluetoothDevice.createRfcommSocketToServiceRecord(UUID.fromString(""));
				} else {	
					// The insecure socket factory is called through reflection, so a missing
					// method arrives as NoSuchMethodException and failures inside the call arrive
					// as InvocationTargetException, both caught at the end of connect.
					socket = (BluetoothSocket) bluetoothDevice.getClass().getMethod("createInsecureRfcommSocketToServiceRecord", UUID.class)
							.invoke(bluetoothDevice, UUID.fromString(""));
				}

				if (bluetoothAdapter.isDiscovering()) {
					bluetoothAdapter.cancelDiscovery();
				}

				socket.connect();
				Thread.sleep(100L);
				output = socket.getOutputStream();
				input = socket.getInputStream();
			} else {
				// The retry budget is the timeout when it is above 1000 ms and 10000 ms otherwise;
				// for example 500 gives 10000 and 5000 stays 5000.
				int retryTimeout = timeout > 1000 ? timeout : 10000;
				long retryStart = System.currentTimeMillis();
				Exception lastException = null;

				// retry until connected or the timeout has elapsed
				while (true) {
					try {
						if (bluetoothAdapter.getState() != 12) {
							throw new AdapterException("Adapter failed: code 001");
						}

						if (bluetoothAdapter.isEnabled()) {
							if (address.length() == 3) {
								findPrinterAddress();
							}

							Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
							BluetoothDevice[] bluetoothDevices = pairedDevices.toArray(new BluetoothDevice[pairedDevices.toArray().length]);
							BluetoothDevice bluetoothDevice = null;

							for (int i = 0; i < bluetoothDevices.length; i++) {
								if (bluetoothDevices[i].getName().equals(address.substring(3)) && isStarAddress(bluetoothDevices[i].getAddress())) {
									bluetoothDevice = bluetoothDevices[i];
									break;
								}
							}

							if ((bluetoothDevice == null) && (BluetoothAdapter.checkBluetoothAddress(address.substring(3)))) {
								for (int j = 0; j < bluetoothDevices.length; j++) {
									if (bluetoothDevices[j].getAddress().equals(address.substring(3)) && isStarAddress(bluetoothDevices[j].getAddress())) {
										bluetoothDevice = bluetoothDevices[j];
										break;
									}
								}
							}

							if (bluetoothDevice == null) {
								throw new StarIOPortException("Cannot find printer");
							}
							
							if (secure) {
								socket = bluetoothDevice.createRfcommSocketToServiceRecord(UUID.fromString(""));
							} else {	
								socket = (BluetoothSocket) bluetoothDevice.getClass().getMethod("createInsecureRfcommSocketToServiceRecord", UUID.class)
										.invoke(bluetoothDevice, UUID.fromString(""));
							}

							if (bluetoothAdapter.isDiscovering()) {
								bluetoothAdapter.cancelDiscovery();
							}

							socket.connect();
							Thread.sleep(100L);
							output = socket.getOutputStream();
							input = socket.getInputStream();
							return;
						}

						throw new AdapterException("Adapter failed: code 002");
					} catch (IOException e) {
						lastException = e;
						if (socket != null) {
							socket.close();
						}
						socket = null;
						output = null;
						input = null;
					} catch (AdapterException e) {
						lastException = e;
					}

					// Only a caught exception leads here, so lastException is never null when the
					// message is built.
					if (System.currentTimeMillis() - retryStart > retryTimeout) {
						throw new StarIOPortException("Failed to connect port within the timeout period." + lastException.getClass().toString() + " : "
								+ lastException.getMessage());
					}

					Thread.sleep(500L);
				}
			}
		} catch (StarIOPortException e) {
			// Rethrown unchanged so the message from the checks above reaches the caller.
			throw e;
		} catch (IOException e) {
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException ignored) {
				}
			}
			socket = null;
			e.printStackTrace();
			throw new StarIOPortException(e.getMessage());
		} catch (SecurityException e) {
			socket = null;
			throw new StarIOPortException(e.getMessage());
		} catch (NoSuchMethodException e) {
			socket = null;
			throw new StarIOPortException("Need android version 3.1 to use unsecure method");
		} catch (IllegalArgumentException e) {
			socket = null;
			throw new StarIOPortException(e.getMessage());
		} catch (IllegalAccessException e) {
			socket = null;
			throw new StarIOPortException(e.getMessage());
		} catch (InvocationTargetException e) {
			socket = null;
			throw new StarIOPortException(e.getMessage());
		} catch (InterruptedException ie) {
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException ignored) {
				}
			}
			socket = null;
			output = null;
			input = null;
			Thread.currentThread().interrupt();
			throw new StarIOPortException(ie.getMessage());
		}
	}

	/**
	 * Each call sends a fresh status request; StarLine reads a single framed reply, while ESCPOS
	 * sends three separate requests and merges what they report.
	 */
	private PrinterStatus readResponse() throws StarIOPortException {
		PrinterStatus status = null;
		try {
			connect();
		
			if ("StarLine".equals(protocol)) {
				writeBytes(new byte[] {}, 0, 9);
	
				long timeout = this.timeout > 10000 ? this.timeout : 10000L;
				long start = System.currentTimeMillis();
				status = new PrinterStatus();
	
				int bufferSize = status.data.length;
				int frame = 0;
				int index = 0;
				boolean receivedBefore = false;
	
				byte[] result = new byte[bufferSize];
				while (true) {		
					Thread.sleep(100L);

					// readLength counts every byte buffered so far, old and new, and received is
					// true only when this pass added bytes.
					int readLength = readBytes(result, index, bufferSize - index) + index;
					boolean received = index != readLength;
					if (readLength != 0) {
						// The first buffered byte gives the expected frame length; 0 means it does
						// not start a frame.
						frame = PrinterProtocol.getFrameLength(result[0]);
					}

					// without a frame header only the last 15 bytes are kept
					if (frame == 0 && 15 < readLength) {
						// For example, 20 buffered bytes with no header keep bytes 5 to 19, moved
						// to the front, and index becomes 15.
						System.arraycopy(result, readLength - 15, result, 0, 15);
						readLength = 15;
					}

					index = readLength;
					// once no more data arrives, search the buffer tail for a frame header
					if (frame == 0 && !received && receivedBefore) {
						// Tries lengths from 15 down to 1 and takes the longest i whose byte at
						// readLength - i announces exactly i bytes, meaning a frame that ends at
						// the end of the buffer; with readLength 12 and i 9 it checks offset 3.
						for (int i = 15; 0 < i; --i) {
							int offset = readLength - i;
							if (0 <= offset && i == PrinterProtocol.getFrameLength(result[offset])) {
								System.arraycopy(result, offset, result, 0, i);
								frame = i;
								index = i;
								break;
							}
						}
					}

					// A frame is complete once at least frame bytes are buffered; any bytes after
					// it are dropped.
					if (frame != 0 && frame <= index) {
						System.arraycopy(result, 0, status.data, 0, frame);
						status.length = frame;

						// Frames shorter than 7 bytes are returned with only data and length set,
						// undecoded.
						if (frame >= 7) {
							PrinterProtocol.decodeFrame(status);
						}
						return status;
					}

					// When the deadline passes, the status is returned without any reply copied
					// into it.
					if (System.currentTimeMillis() - start > timeout) {
						return status;
					}

					receivedBefore = received;
				}

			} else if ("ESCPOS".equals(protocol)) {
				// Each of the three requests is followed by its own read, with 100 ms pauses
				// between them, and is decoded for cover, then paper, then online and cash drawer.
				writeBytes(new byte[] {}, 0, 9);

				boolean coverOpen = false;
				boolean paperEmpty = false;

				status = readStatusFrame();
				if (status.length >= 1) {
					PrinterProtocol.decodeStatus(status, "CoverOpen");
					coverOpen = status.coverOpen;
				}

				try {
					Thread.sleep(100L);
				} catch (InterruptedException ignored) {
				}

				writeBytes(new byte[] {}, 0, 9);

				status = readStatusFrame();
				if (status.length >= 1) {
					PrinterProtocol.decodeStatus(status, "PaperEmpty");
					paperEmpty = status.paperEmpty;
					if (coverOpen) {
						status.coverOpen = true;
					}
				}

				try {
					Thread.sleep(100L);
				} catch (InterruptedException ignored) {
				}

				writeBytes(new byte[] {}, 0, 9);

				status = readStatusFrame();
				if (status.length >= 1) {
					PrinterProtocol.decodeStatus(status, "Online/CashDrawer");
					// These branches give the final status the cover and paper flags from the
					// first two replies; a reply shorter than one byte leaves its flag false, and
					// a short third reply means these flags are never copied in.
					if (coverOpen && paperEmpty) {
						status.coverOpen = true;
						status.paperEmpty = true;
					} else if (!coverOpen && paperEmpty) {
						status.coverOpen = false;
						status.paperEmpty = true;
					} else {
						if (coverOpen && !paperEmpty) {
							status.coverOpen = true;
						} else {
							status.coverOpen = false;
						}

						status.paperEmpty = false;
					}
				}
			}

		} catch (InterruptedException e) {
			throw new StarIOPortException(e.getMessage());
		} catch (StarIOPortException e) {
			throw new StarIOPortException(e.getMessage());
		}
		return status;
	}

	private PrinterStatus readStatusFrame() throws StarIOPortException {
		PrinterStatus status = new PrinterStatus();

		try {
			Thread.sleep(100L);
		} catch (InterruptedException ignored) {
		}

		// Makes a single read after a 100 ms pause, so a reply that arrives later is left for the
		// next read.
		status.length = readBytes(status.data, 0, status.data.length);
		// Only replies of at least 8 bytes are examined, and any byte 27 in one stores the whole
		// data array as cachedResponse.
		if (status.length >= 8) {
			for (int i = 0; i < status.length; ++i) {
				if (27 == (status.data[i])) {
					cachedResponse = status.data;
					break;
				}
			}

			// For longer replies each block that starts with byte 27 is skipped as 8 bytes (the +7
			// plus the loop step), and the first other byte with both bits of 18 set becomes a
			// one-byte reply; cachedResponse still points to the old array.
			if (status.length > 8) {
				for (int i = 0; i < status.length; ++i) {
					if (27 == status.data[i]) {
						i += 7;
					} else if (18 == (status.data[i] & 18)) {
						status.data = new byte[] { status.data[i] };
						status.length = status.data.length;
						break;
					}
				}
			}
		}

		return status;
	}

	/**
	 * Closes the output, the input, then the socket; if any of them throws, the ones after it are
	 * skipped, socket is cleared and the error is wrapped.
	 */
	@Override
	protected void close() throws StarIOPortException {
		try {
			output.close();
			input.close();
			socket.close();
		} catch (IOException e) {
			socket = null;
			throw new StarIOPortException(e.getMessage());
		}
		
		try {
			// The socket field is cleared only after the 500 ms pause, which lets the next write
			// or read reconnect through connect.
			Thread.sleep(500L);
			socket = null;
		} catch (InterruptedException ignored) {
		}

	}

	/**
	 * Refuses to run while the printer is offline, or on StarLine when the checked block is not
	 * available, then reads model and version data before sending the commands as one write and
	 * polling until printing ends.
	 */
	@Override
	public PrinterStatus waitForPrintCompletion() throws StarIOPortException {
		try {
			PrinterStatus status = getStatus();
			if (status.offline) {
				throw new StarIOPortException("Printer is offline");
			}

			if ("StarLine".equals(protocol) && !status.checkedBlockAvailable) {
				throw new StarIOPortException("Checked block is not available for this printer");
			}

			try {
				readPrinterInfo();
			} catch (StarIOPortException e) {
				throw new StarIOPortException(e.getMessage());
			}

			List<byte[]> data = new ArrayList<byte[]>();
			byte[] command;

			// The extra leading command is added only when a DIP value was read from the settings.
			if (dipValue != -1) {
				command = new byte[] {};
				data.add(command);
			}

			command = "StarLine".equals(protocol) ? new byte[] {} : new byte[] {};
			data.add(command);

			command = "StarLine".equals(protocol) ? new byte[] {} : ("ESCPOS".equals(protocol) ? new byte[] {} : null);
			data.add(command);

			int timeout = this.timeout > 10000 ? this.timeout : 10000;

			long start = System.currentTimeMillis();
			if ("StarLine".equals(protocol)) {
				command = new byte[] {};
				data.add(command);

				byte[] sendData = concatBytes(data);

				writeBytes(sendData, 0, sendData.length);

				while (true) {
					status = getStatus();
					if (status.offline) {
						throw new StarIOPortException("Printer is offline");
					}

					// On StarLine a printState of 1 ends the wait; any other value waits 200 ms
					// and checks the deadline, which is never below 10 seconds.
					if (1 == status.printState) {
						break;
					}

					try {
						Thread.sleep(200L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					if (System.currentTimeMillis() - start > timeout) {
						throw new TimeoutException("There was no response of the printer within the timeout period.");
					}
				}
			} else {
				command = new byte[] {};
				data.add(command);
				byte[] sendData = concatBytes(data);

				int responseDataLength = 10;
				byte[] responseData = new byte[responseDataLength];

				int receivedDataLength = 0;
				writeBytes(sendData, 0, sendData.length);

				while (true) {
					status = getStatus();
					if (status.offline) {
						throw new StarIOPortException("Printer is offline");
					}

					try {
						Thread.sleep(100L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					// getStatus may already have read the printer's reply through readStatusFrame,
					// so a reply cached there is used instead of reading again.
					if (cachedResponse != null) {
						responseData = cachedResponse;
						receivedDataLength = responseData.length;
					} else {
						receivedDataLength = readBytes(responseData, 0, responseData.length);
					}

					// Replies shorter than 8 bytes are ignored; once parsed, the cache is cleared
					// so it is not reused, and a result other than 0 sends the request again.
					if (receivedDataLength >= 8) {
						int pauseResult = PrinterProtocol.parseStatusByte(responseData);
						cachedResponse = null;
						if (0 == pauseResult) {
							break;
						}

						writeBytes(new byte[] {}, 0, 6);
					}

					if (System.currentTimeMillis() - start > (long) timeout) {
						throw new TimeoutException("There was no response of the printer within the timeout period.");
					}
				}
			}
			
			// Runs after either branch ends its wait, before the last status is returned.
			writeBytes(new byte[] {}, 0, 6);

			return status;
		} catch (TimeoutException e) {
			throw new StarIOPortException(e.getMessage());
		}
	}

	@Override
	public PrinterStatus waitForStatusChange() throws StarIOPortException {
		try {
			byte[] command = null;
			if ("StarLine".equals(protocol)) {
				command = new byte[] { 23 };
			} else if ("ESCPOS".equals(protocol)) {
				command = new byte[] {};
			}

			writeBytes(command, 0, command.length);

			writeBytes(new byte[] {}, 0, 6);

			// Deadline is max(currentTimeout, 10000) raised to (dipValue + 3) * 1000 when that is
			// larger; dipValue -1 gives 2000 and changes nothing, while dipValue 20 gives 23000.
			int timeout = currentTimeout > 10000 ? currentTimeout : 10000;

			timeout = (dipValue + 3) * 1000 > timeout ? (dipValue + 3) * 1000 : timeout;

			long start = System.currentTimeMillis();

			PrinterStatus status = getStatus();

			if ("StarLine".equals(protocol)) {
				do {
					status = getStatus();
					if (status.offline)
						return status;
					// On StarLine an offline status or printState 2 ends the wait and returns that
					// status instead of throwing.
					if (status.printState == 2) {
						return status;
					}

					try {
						Thread.sleep(200L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} while (System.currentTimeMillis() - start <= (long) timeout);
				
				throw new TimeoutException("There was no response of the printer within the timeout period.");
			} else {
				command = new byte[] {};
				writeBytes(command, 0, 6);

				int responseDataLength = 10;
				byte[] responseData = new byte[responseDataLength];
				int receivedDataLength = 0;

				do {
					status = getStatus();
					if (status.offline) {
						throw new StarIOPortException("Printer is offline");
					}

					try {
						Thread.sleep(100L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					if (cachedResponse != null) {
						responseData = cachedResponse;
						receivedDataLength = responseData.length;
					} else {
						receivedDataLength = readBytes(responseData, 0, responseData.length);
					}

					if (receivedDataLength >= 8) {
						int pauseResult = PrinterProtocol.parseStatusByte(responseData);
						cachedResponse = null;
						// This loop returns when the result is 1, while the completion wait ends
						// on 0; any other result sends the request again.
						if (1 == pauseResult) {
							return status;
						}

						writeBytes(command, 0, 6);
					}
				} while (System.currentTimeMillis() - start <= (long) timeout);
				
				throw new TimeoutException("There was no response of the printer within the timeout period.");
			}
		} catch (TimeoutException e) {
			throw new StarIOPortException(e.getMessage());
		} catch (StarIOPortException e) {
			throw new StarIOPortException(e.getMessage());
		}
		
	}

	/**
	 * Only currentTimeout changes; timeout, which sets the connect, read and print-completion
	 * deadlines, keeps the constructor value.
	 */
	@Override
	public void setTimeout(int timeout) {
		this.currentTimeout = timeout;
	}

	/**
	 * Writes longer than 1024 bytes go out in 1024-byte chunks, for example 2500 as 1024, 1024 and
	 * 452; the stream is flushed only with the autoFlush option.
	 */
	@Override
	public void writeBytes(byte[] src, int offset, int length) throws StarIOPortException {
		try {
			connect();
			int size = 1024;
			if (size < length) {
				int sentSize = 0;

				for (int sendSize = size; sentSize < length; sendSize = length - sentSize < size ? length - sentSize : size) {
					output.write(src, offset, sendSize);
					offset = sentSize += sendSize;

					try {
						Thread.sleep(0L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			} else {
				output.write(src, offset, length);
			}

			if (this.autoFlush) {
				this.output.flush();
			}
		} catch (IOException e) {
			throw new StarIOPortException("failed to write");
		}
	}

	/**
	 * Never blocks waiting for data: it returns 0 when nothing is available, and it also maps end
	 * of stream (-1) to 0, so callers cannot tell a closed stream from no data yet.
	 */
	public int readBytes(byte[] buffer, int offset, int length) throws StarIOPortException {
		try {
			connect();
			if (input.available() == 0) {
				return 0;
			}

			int result = input.read(buffer, offset, length);
			return result == -1 ? 0 : result;
		} catch (IOException e) {
			throw new StarIOPortException("Failed to read");
		}

	}

	/**
	 * Each call sends a new status request through readResponse and returns a new PrinterStatus.
	 */
	public PrinterStatus getStatus() throws StarIOPortException {
		return readResponse();
	}

	/**
	 * Thrown only inside connect's retry loop to mark adapter states worth another try; being
	 * separate from StarIOPortException lets that loop catch it and keep going.
	 */
	@SuppressWarnings("serial")
	class AdapterException extends Exception {
		AdapterException(String message) {
			super(message);
		}
	}
}
