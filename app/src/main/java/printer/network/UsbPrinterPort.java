/*
 * Drives a printer attached over Android USB host mode: it finds a device by index, serial or bus
 * path, asks the user for permission, claims interface 0 and moves bytes over its bulk IN and OUT
 * endpoints. The constructor opens the device at once. write, readData and getStatus each call
 * open() first, so after disconnect() clears the device the next I/O call reconnects. Status
 * queries follow one of two protocols, chosen from the settings string at open time.
 * waitForPrintComplete and waitForJobEnd poll that status until the printer reports the job state
 * or a timeout fires. listDevices and hasDuplicateSerial are static scans of the attached devices
 * that need no open port.
 */
package printer.network;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.starmicronics.stario.PortInfo;
import com.starmicronics.stario.StarIOPortException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeoutException;

/**
 * USB transport behind PrinterPort; an instance tracks one device through the device, usbInterface
 * and connection fields together.
 */
class UsbPrinterPort extends PrinterPort {

    /**
     * Selects which product-id lists a lookup may match: open() picks EITHER for a "USB:" address
     * and VENDOR for "USBVEN:".
     */
    private enum PortType {
        PRINTER, VENDOR, EITHER
    };

    /**
     * Product ids that mark a matching device as vendor-class; a match sets isVendorDevice, which
     * later changes how the interface is claimed and how readData polls.
     */
    private static final int[] vendorProductIds = {0x02, 0x04, 0x06, 0x0a, 0x0c, 0x0e};
    private static final int[] printerProductIds = {};

    /**
     * Static, so every instance shares one context; each constructor call replaces it, and the
     * permission receiver unregisters through it.
     */
    private static Context context;
    private static Context scanContext;
    private UsbManager usbManager;
    private UsbDeviceConnection connection;
    private UsbDevice device;
    private UsbInterface usbInterface;
    private UsbEndpoint inEndpoint;
    private UsbEndpoint outEndpoint;
    private boolean isVendorDevice;
    private PortType portType;

    private boolean receiverDone;
    /**
     * Written by the receiver on the broadcast thread and read by ensurePermission while it waits;
     * volatile makes the receiver's write visible to the waiting thread.
     */
    private volatile boolean permissionGranted;
    /**
     * Timeout for each bulk and control transfer and for each permission wait window; also the
     * base for waitForPrintComplete, which raises it to at least 10000 ms.
     */
    private int timeoutMillis;
    /**
     * Base timeout for waitForJobEnd only; it starts equal to the I/O timeout and is changed
     * through setCommandTimeoutMillis.
     */
    private int commandTimeoutMillis;
    private String address;
    private String modelName;
    /**
     * Holds either "StarLine" or "ESCPOS"; open() resets it from modelName, and getStatus and the
     * wait methods branch on it with string equality.
     */
    private String protocol = "StarLine";
    private String scratchText = "";
    private String scratchLabel = "";
    private boolean legacyFirmware = false;

    /**
     * Answers the permission request sent by ensurePermission; it is registered just before each
     * request and removes itself once it handles the matching action.
     */
    private final BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.StarMicronics.StarIO.USB_PERMISSION".equals(action)) {
                UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra("device");
                // A grant counts only when the broadcast also carries the device extra; a denial
                // clears the flag, and a grant without a device leaves the flag unchanged.
                if (intent.getBooleanExtra("permission", false)) {
                    if (usbDevice != null) {
                        permissionGranted = true;
                    }
                } else {
                    permissionGranted = false;
                }
                // ensurePermission may already have unregistered the receiver after its own
                // timeout, so the IllegalArgumentException from a second unregister is ignored.
                try {
                    UsbPrinterPort.context.unregisterReceiver(permissionReceiver);
                } catch (IllegalArgumentException e) {
                }
            }
            // Set for any action delivered here, which ends ensurePermission's second wait loop
            // even before permission shows in UsbManager.
            receiverDone = true;
        }
    };

    /**
     * portSettings becomes modelName, which only selects the protocol; the same timeout seeds both
     * the I/O and the command timeout.
     */
    UsbPrinterPort(String portName, String portSettings, int ioTimeoutMillis, Context context) throws StarIOPortException {
        this.address = portName;
        this.modelName = portSettings;
        this.timeoutMillis = ioTimeoutMillis;
        this.commandTimeoutMillis = ioTimeoutMillis;
        UsbPrinterPort.context = context;
        this.device = null;
        // Because the device is opened here, a missing device, denied permission or failed claim
        // surfaces from the constructor as a StarIOPortException.
        open();
    }

    /**
     * Finds the first ESC GS ETX sequence (27, 29, 3) and returns the byte six places after it as
     * a signed value; for example {27,29,3,a,b,c,5,...} gives 5.
     */
    private int findStatusByte(byte[] bytes)
    {
        // Keeping j below length minus 6 keeps j + 6 inside the array; arrays of 6 bytes or fewer
        // never match.
        int i = bytes.length - 6;
        for (int j = 0; j < i; j++)
        {
            if ((bytes[j] == 27) && (bytes[(j + 1)] == 29) && (bytes[(j + 2)] == 3)) {
                return bytes[(j + 6)];
            }
        }
        // -1 means no block was found, but a found byte of 0xFF also yields -1 after sign
        // extension, so callers comparing with 0 or with > 0 treat both cases alike.
        return -1;
    }

    /**
     * Reads up to length bytes and compacts them into bytes at offset, dropping embedded 4-byte
     * status blocks so that only the remaining data is counted.
     */
    private int readResponse(byte[] bytes, int offset, int length) throws StarIOPortException
    {
        byte[] tmp = new byte[length];
        // readData may return fewer bytes than requested, or 0 when a vendor device reports
        // nothing pending; only the first size bytes are examined.
        int size = readData(tmp, offset, length);
        int i = 0;
        // Strip 4-byte status blocks from the received data
        for (int j = 0; j < size; j++) {
            // The last three bytes cannot start a full 4-byte block, so they are copied as they
            // are.
            if (size - j < 4) {
                bytes[(offset + i)] = tmp[j];
                i++;
            } else if (((tmp[j] & 0x93) == 16) && ((tmp[(j + 1)] & 0x90) == 0) && ((tmp[(j + 2)] & 0x90) == 0) && ((tmp[(j + 3)] & 0x90) == 0)) {
                // Skips the whole block; with the loop's own increment the scan resumes right
                // after it. Example: size 6 with bytes 0x10,0,0,0,0x12,0x41 drops the first four
                // and returns 2, with 0x12 and 0x41 copied.
                j += 3;
            } else {
                bytes[(offset + i)] = tmp[j];
                i++;
            }
        }
        // The returned count is the compacted length, which can be smaller than the number of
        // bytes read.
        return i;
    }

    /**
     * Returns the last byte whose bits under mask 0x93 equal 18, ignoring bytes inside ESC GS ETX
     * blocks, or 0 when there is no such byte.
     */
    private byte findLastStatus(byte[] bytes) {
        // Works on a copy so the caller's response buffer keeps its ESC GS ETX blocks for
        // findStatusByte.
        byte[] temp = (byte[])bytes.clone();

        // Blank out ESC GS ETX blocks, then take the last status byte
        for (int i = 0; i < temp.length; i++) {
            if ((temp[i] == 27) && (temp[(i + 1)] == 29) && (temp[(i + 2)] == 3)) {
                for (int j = i; j < i + 8; j++)
                    temp[j] = 0;
                // Together with the loop increment, scanning continues nine bytes after the block
                // start.
                i += 8;
            }
        }

        // Scans from the end so the most recent status byte wins; for example, with 0x12 earlier
        // and 0x16 later, 0x16 is returned, since 0x16 & 0x93 is 0x12.
        for (int i = temp.length - 1; i >= 0; i--)
        {
            if ((temp[i] & 0x93) == 18) {
                return (byte)temp[i];
            }
        }
        return (byte)0;
    }

    /**
     * Returns the count-th attached device (1-based) whose vendor id is 1305 and whose product id
     * is in a list that portType allows, and records whether it matched the vendor list. Example:
     * count 2 with vendor-list devices A then B returns B with isVendorDevice true; with fewer
     * matches it returns null.
     */
    private UsbDevice findDeviceByIndex(int count, String[] serials, HashMap<String, UsbDevice> deviceList)
    {
        int counter = 0;
        for (int i = 0; i < serials.length; i++) {
            // Devices are visited in the iteration order of the HashMap from UsbManager, so the
            // index follows that order.
            UsbDevice usbDevice = (UsbDevice)deviceList.get(serials[i]);

            if (usbDevice.getVendorId() == 1305) {
                if ((portType == PortType.EITHER) || (portType == PortType.PRINTER)) {
                    for (int j = 0; j < printerProductIds.length; j++) {
                        if (printerProductIds[j] == usbDevice.getProductId()) {
                            counter++;
                        }
                        // Checked after every candidate id, so a device is returned as soon as its
                        // own match brings the counter up to count.
                        if (counter == count) {
                            isVendorDevice = false;
                            return usbDevice;
                        }
                    }

                }

                if ((portType == PortType.EITHER) || (portType == PortType.VENDOR)) {
                    for (int j = 0; j < vendorProductIds.length; j++) {
                        if (vendorProductIds[j] == usbDevice.getProductId()) {
                            counter++;
                        }
                        if (counter == count) {
                            isVendorDevice = true;
                            return usbDevice;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Looks up a device by the text after the address prefix. For each allowed device it tries
     * three forms in turn: the text minus its first three characters against the serial number,
     * the whole text against the serial, and the whole text against the bus-port path from
     * usbPathFromDeviceName.
     */
    private UsbDevice findDeviceBySerial(String name, String[] serials, HashMap<String, UsbDevice> deviceList) throws StarIOPortException
    {
        for (int i = 0; i < serials.length; i++) {
            UsbDevice usbDevice = (UsbDevice)deviceList.get(serials[i]);

            if (usbDevice.getVendorId() == 1305) {
                if ((portType == PortType.EITHER) || (portType == PortType.PRINTER)) {
                    for (int j = 0; j < printerProductIds.length; j++) {
                        if (printerProductIds[j] == usbDevice.getProductId())
                        {
                            // Permission is requested before the serial number is read, and
                            // devices without interfaces are passed over; a denied device is
                            // skipped rather than failing the search.
                            if ((ensurePermission(usbDevice)) && (usbDevice.getInterfaceCount() > 0)) {
                                String serial = usbDevice.getSerialNumber();
                                String compactPath = usbPathFromDeviceName(usbDevice.getDeviceName());
                                // Example: name "SN:ABC123" drops "SN:" and matches serial
                                // "ABC123"; name "1-5" matches the device at /dev/bus/usb/001/005
                                // through its compact path.
                                if (name.substring(3).equals(serial)) {
                                    isVendorDevice = false;
                                    return usbDevice;
                                }if (name.equals(serial)) {
                                    isVendorDevice = false;
                                    return usbDevice;
                                }
                                if (name.equals(compactPath)) {
                                    isVendorDevice = false;
                                    return usbDevice;
                                }
                            }
                        }
                    }
                }

                if ((portType == PortType.EITHER) || (portType == PortType.VENDOR)) {
                    for (int j = 0; j < vendorProductIds.length; j++) {
                        if (vendorProductIds[j] == usbDevice.getProductId()) {
                            if ((ensurePermission(usbDevice)) && (usbDevice.getInterfaceCount() > 0)) {
                                String serial = usbDevice.getSerialNumber();
                                String compactPath = usbPathFromDeviceName(usbDevice.getDeviceName());
                                if (name.substring(3).equals(serial)) {
                                    isVendorDevice = true;
                                    return usbDevice;
                                }if (name.equals(serial)) {
                                    isVendorDevice = true;
                                    return usbDevice;
                                }
                                if (name.equals(compactPath)) {
                                    isVendorDevice = true;
                                    return usbDevice;
                                }
                            }

                        }

                    }

                }

            }

        }

        return null;
    }

    /**
     * Lists every attached device with vendor id 1305 and at least one interface as a PortInfo,
     * named so that open() can parse it back; product ids are not checked here.
     */
    public static ArrayList<PortInfo> listDevices(Context context) throws StarIOPortException
    {
        // Duplicate serials would make "USB:SN:" names ambiguous, so the scan refuses to list any
        // device.
        if (hasDuplicateSerial(context)) {
            throw new StarIOPortException("USB serial number is duplicated.");
        }
        ArrayList portList = new ArrayList();
        scanContext = context;

        UsbManager manager = (UsbManager)context.getSystemService("usb");

        HashMap deviceList = manager.getDeviceList();
        // Having no attached devices at all is an error, while devices that all fail the filter
        // give an empty list.
        if (deviceList.isEmpty()) {
            throw new StarIOPortException("Cannot find printer");
        }
        Iterator iterator = deviceList.values().iterator();
        String compactPath = null;
        while (iterator.hasNext()) {
            UsbDevice usbDevice = (UsbDevice)iterator.next();
            if ((usbDevice.getInterfaceCount() != 0) && (usbDevice.getVendorId() == 1305)) {
                if (usbDevice.getSerialNumber() != null) {
                    // Example: serial "ABC123" yields port name "USB:SN:ABC123", which open()
                    // resolves through findDeviceBySerial by stripping "SN:".
                    portList.add(new PortInfo("USB:SN:" + usbDevice.getSerialNumber(), "", usbDevice.getProductName(), "" + usbDevice.getSerialNumber()));
                }
                else
                {
                    // Without a serial, the bus-port path names the device, for example "USB:1-5";
                    // a device name outside /dev/bus/usb/ gives null, and that device is left out.
                    compactPath = usbPathFromDeviceName(usbDevice.getDeviceName());
                    if (compactPath != null)
                    {
                        portList.add(new PortInfo("USB:" + compactPath, "", usbDevice.getProductName(), "" + usbDevice.getSerialNumber()));
                    }
                }
            }
        }

        return portList;
    }

    /**
     * Returns true at once if permission is already held. Otherwise it asks the user and waits, in
     * windows bounded by timeoutMillis, for either the receiver or UsbManager to report the
     * result, then returns whether permission is now held.
     */
    private boolean ensurePermission(UsbDevice usbDevice) throws StarIOPortException
    {
        if (!usbManager.hasPermission(usbDevice)) {
            receiverDone = false;
            permissionGranted = false;
            PendingIntent mPermissionIntent = PendingIntent.getBroadcast(context, 0, new Intent("com.StarMicronics.StarIO.USB_PERMISSION"), 0);

            IntentFilter filter = new IntentFilter("com.StarMicronics.StarIO.USB_PERMISSION");
            // The receiver is registered before requestPermission so that it is already listening
            // when the reply broadcast arrives.
            context.registerReceiver(permissionReceiver, filter);
            usbManager.requestPermission(usbDevice, mPermissionIntent);

            // First wait: calls hasPermission repeatedly without sleeping until it turns true or
            // timeoutMillis has passed.
            boolean permission = usbManager.hasPermission(usbDevice);
            long checkTimeout = System.currentTimeMillis();
            while (!permission) {
                permission = usbManager.hasPermission(usbDevice);
                if (System.currentTimeMillis() - checkTimeout > timeoutMillis) {
                    break;
                }
                if (permission) {
                    break;
                }
            }
            // Second wait: another window of up to timeoutMillis, checked every 100 ms, that also
            // ends once the receiver has run.
            Calendar futureCal = Calendar.getInstance();
            futureCal.add(Calendar.MILLISECOND, timeoutMillis);
            while ((!receiverDone) && (!usbManager.hasPermission(usbDevice))) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException ex) {
                    throw new StarIOPortException("Firmware check firmware");
                }

                Calendar datetime = Calendar.getInstance();
                if (futureCal.before(datetime)) {
                    break;
                }
            }
            // The receiver unregisters itself when it runs, so only a timed-out wait needs to
            // unregister here; the error for an already removed receiver is ignored.
            if (!receiverDone) {
                try {
                    context.unregisterReceiver(permissionReceiver);
                } catch (IllegalArgumentException e) {
                }
            }
            // When the broadcast reported a grant, this waits with no time limit until UsbManager
            // also shows the permission.
            if (permissionGranted) {
                while (!usbManager.hasPermission(usbDevice)) {
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException ex) {
                        throw new StarIOPortException("Firmware check firmware");
                    }
                }
            }
            return usbManager.hasPermission(usbDevice);
        }
        return true;
    }

    /**
     * Prefix checks are done on the upper-cased name, so "usbven:1" is accepted like "USBVEN:1".
     */
    static boolean isUsbAddress(String portName) {
        if (portName.toUpperCase().startsWith("USB:")) {
            return true;
        }
        if (portName.toUpperCase().startsWith("USBVEN:")) {
            return true;
        }
        if (portName.toUpperCase().startsWith("")) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when two attached devices with vendor id 1305 report the same non-empty serial;
     * devices without a serial are not compared. Example: serials "A","B","A" give true, while
     * "","" give false, because an empty serial is skipped as the first of a pair.
     */
    private static boolean hasDuplicateSerial(Context context)
    {
        boolean result = false;
        ArrayList serialList = new ArrayList();

        UsbManager manager = (UsbManager)context.getSystemService("usb");

        HashMap deviceList = manager.getDeviceList();

        String currentSerial = null;
        UsbDevice device = null;
        Iterator iterator = deviceList.values().iterator();
        while (iterator.hasNext()) {
            device = (UsbDevice)iterator.next();

            currentSerial = device.getSerialNumber();
            if ((currentSerial != null) && (device.getVendorId() == 1305))
            {
                serialList.add(currentSerial);
            }
        }
        for (int i = 0; i < serialList.size(); i++) {
            String serial = (String)serialList.get(i);
            if (!serial.isEmpty())
            {
                for (int j = i + 1; j < serialList.size(); j++)
                    if (((String)serialList.get(i)).equals(serialList.get(j)))
                        result = true;
            }
        }
        return result;
    }

    /**
     * An empty string counts as all digits; open() only calls this with at least one character.
     */
    private boolean isAllDigits(String testString)
    {
        for (int i = 0; i < testString.length(); i++) {
            if (!Character.isDigit(testString.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Turns an Android USB device name into "bus-port" with leading zeros removed, so
     * "/dev/bus/usb/001/005" becomes "1-5"; names outside /dev/bus/usb/ give null.
     */
    private static String usbPathFromDeviceName(String deviceName) {
        if (!deviceName.startsWith("/dev/bus/usb/")) {
            return null;
        }
        String path = null;
        int length = "/dev/bus/usb/".length();
        String compactPath = deviceName.substring(length);
        String[] pathComponents = compactPath.split("/");
        String bus = pathComponents[0];
        // A component made only of zeros becomes empty, so "/dev/bus/usb/000/002" gives "-2".
        bus = bus.replaceFirst("^0+", "");
        String port = pathComponents[1];
        port = port.replaceFirst("^0+", "");
        if ((bus != null) && (port != null)) {
            path = bus + "-" + port;
        }
        return path;
    }

    /**
     * Connects to the device named by address unless already connected. It resolves the device,
     * checks permission, opens it and claims interface 0. For some product ids it also reads the
     * device descriptor to set legacyFirmware.
     */
    private void open() throws StarIOPortException
    {
        // A non-null device marks an open port, which makes the calls from write, readData and
        // getStatus cheap after the first success.
        if (this.device != null) {
            return;
        }
        if (this.address.toUpperCase().startsWith("USB:")) {
            this.portType = PortType.EITHER;
        } else if (this.address.toUpperCase().startsWith("USBVEN:")) {
            this.portType = PortType.VENDOR;
        } else if (this.address.toUpperCase().startsWith("")) {
            this.portType = PortType.PRINTER;
        }

        // Refuses to open while serials collide, since a serial lookup could match either device.
        if (hasDuplicateSerial(context)) {
            throw new StarIOPortException("USB serial number is duplicated.");
        }
        int portNumber = 1;
        String deviceName = "";
        // The text after the first colon is the port id: all digits means a 1-based index, and
        // anything else is a serial or path. Example: "USB:2" gives index 2; "USB:SN:ABC123" gives
        // id "SN:ABC123", index 0 and a serial lookup; "USB:" leaves index 1, the first matching
        // device.
        if (this.address.length() > this.address.indexOf(":") + 1)
        {
            String id = this.address.substring(this.address.indexOf(":") + 1);
            try {
                if (isAllDigits(id)) {
                    portNumber = Integer.parseInt(id);
                } else {
                    portNumber = 0;
                }
                if (portNumber == 0) {
                    deviceName = id;
                }
            } catch (NumberFormatException e) {
                portNumber = 1;
            }
        }
        // Case-insensitive check on the settings string; any value without "ESCPOS" falls back to
        // StarLine.
        if (this.modelName.toUpperCase(Locale.US).contains("ESCPOS")) {
            this.protocol = "ESCPOS";
        } else {
            this.protocol = "StarLine";
        }

        this.usbManager = ((UsbManager)context.getSystemService("usb"));

        HashMap deviceList = usbManager.getDeviceList();
        if (deviceList.isEmpty()) {
            throw new StarIOPortException("Cannot find printer");
        }

        Set keys = deviceList.keySet();
        String[] serials = new String[keys.size()];
        keys.toArray(serials);

        // Zero means a name lookup; any positive value picks the device by index.
        if (portNumber > 0)
            this.device = findDeviceByIndex(portNumber, serials, deviceList);
        else {
            this.device = findDeviceBySerial(deviceName, serials, deviceList);
        }

        if (this.device == null) {
            throw new StarIOPortException("Cannot find star micronics printer");
        }

        int interfaceCount = this.device.getInterfaceCount();
        if (interfaceCount == 0) {
            throw new StarIOPortException("Cannot find printer");
        }
        // Only interface 0 is used, and its endpoints must include one IN and one OUT.
        this.usbInterface = this.device.getInterface(0);

        int endpointCount = this.usbInterface.getEndpointCount();

        for (int i = 0; i < endpointCount; i++) {
            UsbEndpoint endpoint = this.usbInterface.getEndpoint(i);

            // Direction 128 is UsbConstants.USB_DIR_IN and 0 is USB_DIR_OUT; if several endpoints
            // exist, the last one of each direction is kept.
            if (endpoint.getDirection() == 128)
                this.inEndpoint = endpoint;
            else if (endpoint.getDirection() == 0) {
                this.outEndpoint = endpoint;
            }
        }

        if ((this.inEndpoint == null) || (this.outEndpoint == null)) {
            throw new StarIOPortException("Missing usb endpiont");
        }
        // The result of ensurePermission is not used directly; hasPermission is rechecked, and on
        // denial device is cleared so the next call starts the lookup again.
        ensurePermission(this.device);
        if (!this.usbManager.hasPermission(this.device)) {
            this.device = null;
            throw new StarIOPortException("Permission denied");
        }

        this.connection = this.usbManager.openDevice(this.device);
        if (this.connection == null) {
            throw new StarIOPortException("unable to connect to printer");
        }

        // A forced claim, which detaches a kernel driver, is requested only for devices that did
        // not match the vendor-class list; on failure the connection is closed and cleared.
        if (!this.connection.claimInterface(this.usbInterface, !this.isVendorDevice)) {
            this.connection.close();
            this.connection = null;
            throw new StarIOPortException("unable to claim interface");
        }

        // For these product ids, the standard 18-byte USB device descriptor is read with a
        // GET_DESCRIPTOR control request (type 0x80, request 6, value 0x0100) and a 200 ms
        // timeout.
        if ((this.device.getProductId() == 3) || (this.device.getProductId() == 4) || (this.device.getProductId() == 5) || (this.device.getProductId() == 6))
        {
            byte[] deviceDescriptor = new byte[18];
            int size = this.connection.controlTransfer(128, 6, 256, 0, deviceDescriptor, 18, 200);

            if (size != 18) {
                this.connection.releaseInterface(this.usbInterface);
                this.connection.close();
                this.connection = null;
                throw new StarIOPortException("unable to get device descriptor");
            }

            // Bytes 12 and 13 of the device descriptor hold bcdDevice in little-endian order; for
            // example, 0x00 then 0x01 gives 256, which sets legacyFirmware.
            int version = deviceDescriptor[12] + (deviceDescriptor[13] << 8);
            if ((version == 1) || (version == 256))
                this.legacyFirmware = true;
            else
                this.legacyFirmware = false;
        }
    }

    /**
     * Reads printer status with the current protocol and returns a PrinterStatus filled by
     * PrinterProtocol from rawData and rawLength.
     */
    public PrinterStatus getStatus() throws StarIOPortException
    {
        open();

        PrinterStatus status = new PrinterStatus();

        if ("StarLine".equals(this.protocol)) {
            byte[] tmp = new byte[100];
            // Reads once into a scratch buffer to drain earlier pending input before the real
            // status read.
            readData(tmp, 0, tmp.length);
            status.rawLength = readData(status.rawData, 0, status.rawData.length);
            if (status.rawLength >= 7) {
                PrinterProtocol.parseStarLineStatus(status);
                return status;
            }
            write(new byte[0], 0, 4);

            long startTime = System.currentTimeMillis();
            boolean retry = true;
            // Keeps the second read of at least 7 bytes and discards the first; the 3 s limit from
            // startTime is checked only after short reads.
            while (true) {
                status.rawLength = readData(status.rawData, 0, status.rawData.length);
                if (status.rawLength >= 7) {
                    if (!retry) {
                        PrinterProtocol.parseStarLineStatus(status);
                        return status;
                    }
                    retry = false;

                }
                else if (3000L < System.currentTimeMillis() - startTime) {
                    throw new StarIOPortException("unable to read status");
                }
            }
        }

        // ESC/POS status takes three query rounds, each accepted when the first compacted byte
        // masked with 0x93 equals 18. The rounds are parsed as online/drawer, cover open and paper
        // empty, in that order, and all share one 3 s budget from startTime.
        if ("ESCPOS".equals(this.protocol)) {
            long startTime = System.currentTimeMillis();

            write(new byte[0], 0, 6);
            write(new byte[0], 0, 3);

            boolean retval = true;
            while (true) {
                // readResponse strips status blocks first, so the mask test applies to the first
                // byte left after compaction.
                status.rawLength = readResponse(status.rawData, 0, status.rawData.length);
                if ((status.rawLength >= 1) && ((status.rawData[0] & 0x93) == 18)) {
                    PrinterProtocol.parseEscPosStatus(status, "Online/CashDrawer");
                    retval = status.drawerStatus;
                    boolean offline = status.offline;

                    write(new byte[0], 0, 3);

                    while (true) {
                        status.rawLength = readResponse(status.rawData, 0, status.rawData.length);
                        if ((status.rawLength >= 1) && ((status.rawData[0] & 0x93) == 18)) {
                            PrinterProtocol.parseEscPosStatus(status, "CoverOpen");
                            boolean coverOpen = status.coverOpen;
                            // Each parse overwrites offline, so the value is OR-ed across rounds:
                            // offline in any round reports offline.
                            offline |= status.offline;

                            write(new byte[0], 0, 3);

                            while (true) {
                                status.rawLength = readResponse(status.rawData, 0, status.rawData.length);
                                if ((status.rawLength >= 1) && ((status.rawData[0] & 0x93) == 18)) {
                                    PrinterProtocol.parseEscPosStatus(status, "PaperEmpty");
                                    offline |= status.offline;
                                    break;
                                }
                                if (3000L < System.currentTimeMillis() - startTime) {
                                    throw new StarIOPortException("There was no response of the printer within the timeout period.");
                                }try
                                {
                                    Thread.sleep(10L);
                                }
                                catch (InterruptedException e)
                                {
                                }

                            }

                            // Parsing the later rounds overwrote drawerStatus and coverOpen, so
                            // the values saved from their own rounds are put back.
                            status.drawerStatus = retval;
                            status.coverOpen = coverOpen;
                            status.offline = offline;
                            break;
                        }
                        if (3000L < System.currentTimeMillis() - startTime) {
                            throw new StarIOPortException("There was no response of the printer within the timeout period.");
                        }try
                        {
                            Thread.sleep(10L);
                        }
                        catch (InterruptedException e) {
                        }
                    }
                    break;
                }
                if (3000L < System.currentTimeMillis() - startTime) {
                    throw new StarIOPortException("There was no response of the printer within the timeout period.");
                }try
                {
                    Thread.sleep(10L);
                }
                catch (InterruptedException e)
                {
                }

            }

        }

        return status;
    }

    /**
     * Releases the interface and closes the connection if one is open, then clears the device so
     * the next open() resolves and claims it again.
     */
    @Override
    protected void disconnect() throws StarIOPortException
    {
        if (this.connection != null) {
            this.connection.releaseInterface(this.usbInterface);
            this.connection.close();
        }
        this.device = null;
        this.usbInterface = null;
        this.connection = null;
    }

    /**
     * Checks that the printer is online, sends the job commands, then polls until the printer
     * reports the print done, and returns a fresh status; a timeout surfaces as
     * StarIOPortException with the same message.
     */
    @Override
    public PrinterStatus waitForPrintComplete() throws StarIOPortException {
        try {
            PrinterStatus status = getStatus();

            if (status.offline) {
                throw new StarIOPortException("Printer is offline");
            }

            // StarLine completion is read from jobState, which needs checked-block support, so
            // printers without it are rejected before any job is sent.
            if ("StarLine".equals(this.protocol) && !status.checkedBlockSupported) {
                throw new StarIOPortException("Checked block is not available for this printer");
            }

            byte[] jobCommand;
            if ("StarLine".equals(this.protocol)) {
                jobCommand = new byte[] {};
            } else {
                jobCommand = new byte[] {};
            }
            write(jobCommand, 0, jobCommand.length);

            byte[] commands = null;

            if ("StarLine".equals(this.protocol))
                commands = new byte[] {};
            else if ("ESCPOS".equals(this.protocol)) {
                commands = new byte[] {};
            }

            write(commands, 0, commands.length);

            // The wait is never shorter than 10 s: a 3000 ms I/O timeout gives 10000 ms, while a
            // 15000 ms one stays 15000 ms.
            int timeoutMillis = this.timeoutMillis; if (this.timeoutMillis <= 10000) timeoutMillis = 10000;
            long checkTimeout = System.currentTimeMillis();

            if ("StarLine".equals(this.protocol)) {
                write(new byte[0], 0, 1);

                // StarLine: polls status every 500 ms until jobState is 1, failing when the
                // printer is offline or once the window ends.
                while (true) {
                    status = getStatus();
                    if (status.offline) {
                        throw new StarIOPortException("Printer is offline");
                    }
                    if (status.jobState == 1) {
                        break;
                    }
                    try {
                        Thread.sleep(500L);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                    if (System.currentTimeMillis() - checkTimeout > timeoutMillis) {
                        throw new TimeoutException("There was no response of the printer within the timeout period.");
                    }
                }
            } else {
                // ESC/POS: each round sends a status query and waits for a non-empty compacted
                // reply, polling every 10 ms.
                byte[] response = null;
                int responseSize = 0;
                boolean isResponseFlushed = false;
                write(new byte[0], 0, 6);
                while (true) {
                    response = new byte[64];
                    write(new byte[0], 0, 3);
                    responseSize = 0;

                    while (responseSize == 0) {
                        responseSize = readResponse(response, 0, 64);

                        if (System.currentTimeMillis() - checkTimeout > timeoutMillis) {
                            throw new TimeoutException("There was no response of the printer within the timeout period.");
                        }try
                        {
                            Thread.sleep(10L);
                        }
                        catch (InterruptedException e)
                        {
                        }

                    }

                    // A reply of 8 or more bytes whose byte after ESC GS ETX is 0 ends the wait at
                    // once if it has 9 or more bytes and a non-zero last status byte. With exactly
                    // 8 bytes it reads again until more data arrives. Otherwise the reply is
                    // marked flushed.
                    if ((responseSize >= 8) && (findStatusByte(response) == 0)) {
                        if (responseSize >= 9) {
                            byte offlineCauseStatus = findLastStatus(response);
                            if (offlineCauseStatus != 0) {
                                break;
                            }
                        }
                        else
                        {
                            responseSize = 0;
                            while (responseSize == 0)
                            {
                                response = new byte[64];
                                responseSize = readResponse(response, 0, 64);

                                if (System.currentTimeMillis() - checkTimeout > timeoutMillis) {
                                    throw new TimeoutException("There was no response of the printer within the timeout period.");
                                }
                                try
                                {
                                    Thread.sleep(10L);
                                }
                                catch (InterruptedException e)
                                {
                                }
                            }
                        }
                        isResponseFlushed = true;
                    }
                    // A short reply (1 to 7 bytes, including the re-read after an 8-byte reply)
                    // whose last status byte has bit 0x8 set fails as offline; otherwise it ends
                    // the wait only once a flushed reply has been seen.
                    if ((responseSize >= 1) && (responseSize < 8)) {
                        byte statusByte = findLastStatus(response);
                        if (statusByte != 0) {
                            if ((statusByte & 0x8) == 8) {
                                throw new StarIOPortException("Printer is offline");
                            }
                        }
                        if (isResponseFlushed) {
                            break;
                        }
                    }

                    if (System.currentTimeMillis() - checkTimeout > timeoutMillis) {
                        throw new TimeoutException("There was no response of the printer within the timeout period.");
                    }try
                    {
                        Thread.sleep(200L);
                    }
                    catch (InterruptedException e)
                    {
                    }

                }

                // The loop only confirms completion; the returned status comes from a fresh
                // getStatus.
                status = getStatus();
            }
            write(new byte[0], 0, 6);
            return status;
        } catch (TimeoutException e) {
            throw new StarIOPortException(e.getMessage());
        }
    }

    /**
     * Sends the end-of-job command and polls until the printer reports the job ended or goes
     * offline, returning the last status instead of failing on offline; it uses
     * commandTimeoutMillis, raised to at least 10 s.
     */
    @Override
    public PrinterStatus waitForJobEnd()
            throws StarIOPortException
    {
        PrinterStatus status = null;
        try {
            byte[] job_command = null;

            if ("StarLine".equals(this.protocol))
                job_command = new byte[] { 23 };
            else if ("ESCPOS".equals(this.protocol)) {
                job_command = new byte[] {};
            }

            write(job_command, 0, job_command.length);

            write(new byte[0], 0, 6);

            int timeout = this.commandTimeoutMillis; if (this.commandTimeoutMillis <= 10000) timeout = 10000;
            long checkTimeout = System.currentTimeMillis();

            if ("StarLine".equals(this.protocol)) {
                status = getStatus();
                // The do-while checks at least once even if the window has passed; offline or
                // jobState 2 returns at once, and otherwise it polls every 500 ms.
                do {
                    status = getStatus();
                    if (status.offline) {
                        return status;
                    }
                    if (status.jobState == 2) {
                        return status;
                    }
                    try {
                        Thread.sleep(500L);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
                while (System.currentTimeMillis() - checkTimeout <= timeout);

                throw new TimeoutException("There was no response of the printer within the timeout period.");
            }

            byte[] response = null;
            int responseSize = 0;
            boolean isResponseFlushed = false;

            while (true) {
                response = new byte[64];
                write(new byte[0], 0, 3);
                responseSize = 0;

                while (responseSize == 0) {
                    responseSize = readResponse(response, 0, 64);

                    if (System.currentTimeMillis() - checkTimeout > timeout) {
                        throw new TimeoutException("There was no response of the printer within the timeout period.");
                    }try
                    {
                        Thread.sleep(10L);
                    }
                    catch (InterruptedException e)
                    {
                    }

                }

                // Same reply handling as in waitForPrintComplete, except that a block byte above 0
                // triggers it and an offline bit ends the wait instead of throwing.
                if ((responseSize >= 8) && (findStatusByte(response) > 0)) {
                    if (responseSize >= 9) {
                        byte offlineCauseStatus = findLastStatus(response);
                        if (offlineCauseStatus != 0)
                            break;
                    }
                    else {
                        responseSize = 0;
                        while (responseSize == 0)
                        {
                            response = new byte[64];
                            responseSize = readResponse(response, 0, 64);
                            try
                            {
                                Thread.sleep(10L);
                            }
                            catch (InterruptedException e)
                            {
                            }

                            if (System.currentTimeMillis() - checkTimeout > timeout) {
                                throw new TimeoutException("There was no response of the printer within the timeout period.");
                            }
                        }
                    }
                    isResponseFlushed = true;
                }
                if ((responseSize >= 1) && (responseSize < 8)) {
                    byte statusByte = findLastStatus(response);
                    if (statusByte != 0) {
                        if ((statusByte & 0x8) == 8) {
                            break;
                        }
                    }

                    if (isResponseFlushed) {
                        break;
                    }

                }

                if (System.currentTimeMillis() - checkTimeout > timeout) {
                    throw new TimeoutException("There was no response of the printer within the timeout period.");
                }try
                {
                    Thread.sleep(200L);
                }
                catch (InterruptedException e)
                {
                }

            }

            status = getStatus();
            return status;
        } catch (TimeoutException e) {
            throw new StarIOPortException(e.getMessage());
        } catch (StarIOPortException e) {
            throw new StarIOPortException("can not write to printer");
        }
    }

    /**
     * Only waitForJobEnd reads this value; transfers keep using timeoutMillis.
     */
    @Override
    public void setCommandTimeoutMillis(int millis) {
        this.commandTimeoutMillis = millis;
    }

    /**
     * Copies length bytes from offset, then bulk-transfers them to the OUT endpoint, resending the
     * unsent tail until all are written; a negative result throws, while a zero-byte transfer
     * stops quietly with the rest unsent.
     */
    @Override
    public void write(byte[] bytes, int offset, int length) throws StarIOPortException
    {
        open();
        byte[] tmp = new byte[length];
        for (int i = 0; i < length; i++) {
            tmp[i] = bytes[(i + offset)];
        }

        int writeSize = 0;
        while (writeSize < length) {
            int size = this.connection.bulkTransfer(this.outEndpoint, tmp, tmp.length, this.timeoutMillis);
            if (size == 0)
                break;
            if (size < 0) {
                throw new StarIOPortException("unable to claim write");
            }
            writeSize += size;

            // Example: length 100 with a first transfer of 64 rebuilds tmp as the 36 bytes
            // starting at offset + 64.
            tmp = new byte[length - writeSize];
            for (int i = 0; i < tmp.length; i++)
                tmp[i] = bytes[(offset + writeSize + i)];
        }
    }

    /**
     * Reads one bulk transfer from the IN endpoint into bytes at offset and returns the count; the
     * transfer size is the space from offset to the end of the array, while length only goes into
     * the vendor-class pending check.
     */
    public int readData(byte[] bytes, int offset, int length) throws StarIOPortException
    {
        open();

        // Vendor-class devices: skip the bulk read when the control request reports nothing pending
        if (this.isVendorDevice) {
            // The request is a vendor IN control transfer (type 0xC0, request 3, value length).
            // Its own return value is not checked, so a failed request leaves status zeroed and
            // also returns 0.
            byte[] status = new byte[2];
            this.connection.controlTransfer(192, 3, length, 0, status, 2, this.timeoutMillis);
            if ((status[0] == 0) && (status[1] == 0)) {
                return 0;
            }
        }

        // With offset 0 the transfer fills bytes directly, and a negative (failed) result is
        // reported as 0.
        if (offset == 0) {
            int readSize = this.connection.bulkTransfer(this.inEndpoint, bytes, bytes.length, this.timeoutMillis);

            return readSize >= 0 ? readSize : 0;
        }

        // A non-zero offset reads through a temporary buffer; here a negative result is returned
        // as it is, and nothing is copied.
        byte[] tmp = new byte[bytes.length - offset];
        int readSize = this.connection.bulkTransfer(this.inEndpoint, tmp, tmp.length, this.timeoutMillis);
        for (int i = 0; i < readSize; i++) {
            bytes[(offset + i)] = tmp[i];
        }

        return readSize;
    }
}
