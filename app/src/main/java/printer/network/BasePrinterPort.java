package printer.network;

import com.starmicronics.stario.StarIOPortException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * A TCP printer port: the port name ("TCP:host"), its settings, timeout and socket options, and the socket the
 * subclass opens; write sends bytes on it. The last status read and the print counter are kept for the subclass.
 */
abstract class BasePrinterPort {
    protected final String portName;
    protected String model;
    protected int timeout;
    protected boolean keepAlive;
    protected boolean tcpNoDelay;
    protected Socket socket;
    protected DataInputStream inputStream;
    protected DataOutputStream outputStream;
    protected int printCounter;
    protected PrinterStatus lastStatus;

    BasePrinterPort(String portName, String model, int timeout) throws StarIOPortException {
        this.portName = portName;
        this.model = model;
        this.timeout = timeout;
        openSocket();
    }

    protected abstract void openSocket() throws StarIOPortException;

    public abstract PrinterStatus queryStatus() throws StarIOPortException;

    public abstract PrinterStatus waitForPrintEnd() throws StarIOPortException;

    public abstract PrinterStatus waitForPrintCounter() throws StarIOPortException;

    public synchronized void write(byte[] data, int offset, int length) throws StarIOPortException {
        try {
            outputStream.write(data, offset, length);
            outputStream.flush();
        } catch (IOException e) {
            throw new StarIOPortException(e.getMessage());
        }
    }
}
