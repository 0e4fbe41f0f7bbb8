/*
 * Runs the claim and release steps that the versioned smart card reader/writer services inherit,
 * on a connection owned by a MobilePrinter. claim checks the JposEntry's bus and address against
 * the current connection and that the thread pool's runnables exist. It then gives readerRunnable
 * this service and the response queue, and lets validateDevice register the properties with the
 * printer. release disables the device and detaches readerRunnable again. Subclasses read device
 * replies from getResponseQueue.
 */
package com.fenvilia.services.localsmartcardrw;

import com.bixolon.commonlib.log.LogService;
import com.fenvilia.printer.MobilePrinter;
import com.fenvilia.services.CommonService;
import com.fenvilia.services.PrintJob;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import jpos.JposConst;
import jpos.JposException;

public abstract class LocalSmartCardRWBaseService extends CommonService {

    private static final String TAG = "LocalSmartCardRWBaseService";

    /**
     * Final, so the queue handed to readerRunnable in claim is the same one subclasses poll for
     * replies; it is unbounded and holds raw byte chunks in arrival order.
     */
    private final LinkedBlockingQueue<byte[]> responseQueue = new LinkedBlockingQueue<>();

    protected LocalSmartCardRWBaseService() {
        super(new LocalSmartCardRWProperties());
    }

    protected BlockingQueue<byte[]> getResponseQueue() {
        return responseQueue;
    }

    private String getCardStatusString(int cardStatus) {
        return null;
    }

    protected String getResponseString(int resposeId) {
        return null;
    }

    @Override
    protected boolean validateDevice() {
        LogService.LogD(2, TAG, "productName: " + getProductName() + ", printer: " + getPrinter());
        // Only the product name "LocalSmartCardRW" can pass; any other name returns false, which
        // makes claim fail.
        if (getProductName().equals("LocalSmartCardRW") && getPrinter().getDeviceName().contains("")) {
            if (!(getPrinter() instanceof MobilePrinter)) {
                return false;
            }
            ((MobilePrinter) getPrinter()).addLocalSmartCardRW((LocalSmartCardRWProperties) getProperties());
            return true;
        }

        return false;
    }

    @Override
    public void claim(int timeout) throws JposException {
        LogService.LogI(2, TAG, "claim(" + timeout + ")");

        if (getClaimed()) {
            throw new JposException(JposConst.JPOS_E_ILLEGAL, "This device is already claimed");
        }

        // Stored before the checks below, so a claim that then fails still leaves the new timeout
        // value.
        this.timeout = timeout;

        String entryDeviceBus = (String) getJposEntry().getPropertyValue("deviceBus");
        String entryAddress = (String) getJposEntry().getPropertyValue("address");
        // With a USB bus only the bus has to match; with any other bus the address must match too.
        // For example, entry bus "USB" against connection bus "USB" passes whatever the addresses
        // are.
        if (!entryDeviceBus.equals(getDeviceBus()) || (!entryDeviceBus.equals("USB") && !entryAddress.equals(getAddress()))) {
            throw new JposException(JposConst.JPOS_E_ILLEGAL, "This device cannot be claimed for exclusive access.");
        }

        if (getThreadPool().eventRunnable == null || getThreadPool().inputRunnable == null || getThreadPool().printRunnable == null) {
            throw new JposException(JposConst.JPOS_E_ILLEGAL, "This device cannot be claimed for exclusive access.");
        }

        // readerRunnable is attached before validateDevice and detached again if validation fails,
        // so a rejected claim never leaves it pointing at this service.
        readerRunnable.setLocalSmartCardRWService(this, this.responseQueue);
        if (!validateDevice()) {
            readerRunnable.setLocalSmartCardRWService(null, null);
            throw new JposException(JposConst.JPOS_E_ILLEGAL, "This device cannot be claimed for exclusive access.");
        }

        // Claimed and power state change only after every check has passed; any exception above
        // leaves both as they were.
        getProperties().setClaimed(true);
        getProperties().setPowerState(JposConst.JPOS_PS_ONLINE);
    }

    @Override
    public void release() throws JposException {
        if (!(getClaimed())) {
            throw new JposException(JposConst.JPOS_E_ILLEGAL, "The application does not have exclusive access to the device.");
        }

        // The device is disabled while it is still marked claimed, and only then is the claim
        // dropped.
        setDeviceEnabled(false);

        getProperties().setClaimed(false);
        getProperties().setPowerState(JposConst.JPOS_PS_OFF_OFFLINE);
        readerRunnable.setLocalSmartCardRWService(null, null);
    }

    @Override
    public void checkHealth(int level) throws JposException {
        // Throws on every call, whatever the enable state.
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The device is not enabled.");
    }

    @Override
    public void directIO(int i, int[] ints, Object o) throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The device is not enabled.");
    }

    public void resetRemainedCardDataEnd() throws JposException {
        try {
            // Both reset methods queue the same PrintJob with id -1 and an empty payload; an
            // interrupt while waiting is printed and swallowed, so the caller sees no exception.
            inputQueue.put(new PrintJob(-1, new byte[]{}));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void resetRemainedCardDataStart() throws JposException {
        try {
            inputQueue.put(new PrintJob(-1, new byte[]{}));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
