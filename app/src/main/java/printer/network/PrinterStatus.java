package printer.network;

/**
 * A printer's status as the ports read and decode it: the reply bytes (data/length as framed by a Bluetooth or network
 * port, dataLength for a status copied in whole; rawData/rawLength as read from USB) and what PrinterProtocol decodes
 * from them.
 */
class PrinterStatus implements Cloneable {
    byte[] data = new byte[512];
    int length;
    int dataLength;
    byte[] rawData = new byte[512];
    int rawLength;

    boolean offline;
    boolean coverOpen;
    boolean paperEmpty;
    boolean drawerStatus;
    /** Checked-block state from the status's ETB bits: the completion wait ends at 1, the status-change wait at 2. */
    int printState;
    int jobState;
    boolean checkedBlockAvailable;
    boolean checkedBlockSupported;

    @Override
    public Object clone() {
        try {
            PrinterStatus copy = (PrinterStatus) super.clone();
            copy.data = data.clone();
            copy.rawData = rawData.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
