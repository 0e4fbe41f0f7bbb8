package printer.network;

import com.starmicronics.stario.StarIOPortException;

/**
 * A printer port: write, wait for the printer to take a checked block (status change) and to print it (completion), set
 * the command timeout, close. The Bluetooth and USB ports name these operations differently; each port implements one
 * of the two names and the other leads to it.
 */
abstract class PrinterPort {
    public void writeBytes(byte[] src, int offset, int length) throws StarIOPortException { write(src, offset, length); }
    public void write(byte[] src, int offset, int length) throws StarIOPortException { writeBytes(src, offset, length); }

    public PrinterStatus waitForStatusChange() throws StarIOPortException { return waitForJobEnd(); }
    public PrinterStatus waitForJobEnd() throws StarIOPortException { return waitForStatusChange(); }

    public PrinterStatus waitForPrintCompletion() throws StarIOPortException { return waitForPrintComplete(); }
    public PrinterStatus waitForPrintComplete() throws StarIOPortException { return waitForPrintCompletion(); }

    public void setTimeout(int timeout) { setCommandTimeoutMillis(timeout); }
    public void setCommandTimeoutMillis(int millis) { setTimeout(millis); }

    protected void close() throws StarIOPortException { disconnect(); }
    protected void disconnect() throws StarIOPortException { close(); }
}
