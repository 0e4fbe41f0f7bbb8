/*
 * Ties a JavaPOS device service to the one printer that is connected when it is opened. open()
 * fails before starting anything unless the logical name has a registry entry and a printer is
 * connected. It then keeps that printer's connectivity manager and runs three workers that share
 * it. The power-state poller and the print worker read the shared properties and inputQueue, and
 * ReaderRunnable reads the queue a smart-card service registers. close() gives up any claim
 * through the subclass's release(), interrupts the workers and marks the state closed.
 */
package com.fenvilia.services;

import com.fenvilia.printer.MobilePrinter;
import com.fenvilia.services.localsmartcardrw.LocalSmartCardRWBaseService;
import com.bixolon.commonlib.connectivity.ConnectivityManager;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import jpos.JposConst;
import jpos.JposException;
import jpos.config.JposEntry;
import jpos.events.StatusUpdateEvent;
import jpos.loader.JposServiceInstance;
import jpos.loader.JposServiceLoader;
import jpos.services.BaseService;
import jpos.services.EventCallbacks;

/**
 * The JavaPOS service base of com.fenvilia: open() binds the service to its registry entry and to the connected
 * {@link MobilePrinter} and starts its three workers: the reader hands the printer's replies to the claimed device,
 * the print worker writes the queued jobs, and the event worker reports power-state changes. Claim, release and the
 * device's own members are the subclass's.
 */
public abstract class CommonService implements BaseService, JposServiceInstance {
    /**
     * Exists for the whole life of the service, so a smart-card service can register its response
     * queue before or after open().
     */
    protected final ReaderRunnable readerRunnable = new ReaderRunnable();
    /**
     * An unbounded FIFO queue: the print worker writes each job's bytes in the order they were
     * queued and never reads the job's id.
     */
    protected final BlockingQueue<PrintJob> inputQueue = new LinkedBlockingQueue<>();
    /**
     * Set in open() before the workers start, because both the reader and the print worker use it
     * from their first iteration.
     */
    protected ConnectivityManager connectivityManager;
    protected int timeout;

    private final CommonProperties properties;
    private final ThreadPool threadPool = new ThreadPool();
    private JposEntry jposEntry;
    private MobilePrinter printer;

    protected CommonService(CommonProperties properties) {
        this.properties = properties;
    }

    /** Whether the connected printer carries the device this service drives. */
    protected abstract boolean validateDevice();

    public CommonProperties getProperties() { return properties; }
    public MobilePrinter getPrinter() { return printer; }
    public JposEntry getJposEntry() { return jposEntry; }
    public ThreadPool getThreadPool() { return threadPool; }
    public String getDeviceBus() { return printer.getDeviceBus(); }
    public String getAddress() { return printer.getAddress(); }

    public String getProductName() {
        return (String) jposEntry.getPropertyValue(JposEntry.PRODUCT_NAME_PROP_NAME);
    }

    @Override
    public void open(String logicalName, final EventCallbacks callbacks) throws JposException {
        // Both lookups run before any worker starts, so a missing entry or printer leaves no
        // threads running and the state unchanged.
        jposEntry = JposServiceLoader.getManager().getEntryRegistry().getJposEntry(logicalName);
        printer = MobilePrinter.getConnected();
        if (jposEntry == null || printer == null) {
            throw new JposException(JposConst.JPOS_E_NOEXIST, "No entry or no connected printer for " + logicalName);
        }
        connectivityManager = printer.getConnectivityManager();
        // start() first stops the workers of any earlier open, so opening twice never leaves two
        // sets running.
        threadPool.start(new Runnable() {
            @Override
            public void run() {
                // The poller is seeded with the current state, so only later changes fire an
                // event; a state that never changes never produces one.
                int reported = properties.getPowerState();
                try {
                    while (!Thread.currentThread().isInterrupted()) {
                        // The state is polled every 100 ms, and an interrupt during this sleep
                        // ends the worker through the catch below.
                        Thread.sleep(100);
                        int powerState = properties.getPowerState();
                        if (powerState != reported) {
                            reported = powerState;
                            // The new power state is sent as the event's status code.
                            callbacks.fireStatusUpdateEvent(new StatusUpdateEvent(callbacks.getEventSource(), powerState));
                        }
                    }
                } catch (InterruptedException ignored) {
                }
            }
        }, readerRunnable, new Runnable() {
            @Override
            public void run() {
                try {
                    while (!Thread.currentThread().isInterrupted()) {
                        // take() blocks while the queue is empty and throws when the thread is
                        // interrupted, which ends the worker.
                        connectivityManager.write(inputQueue.take().data);
                    }
                } catch (InterruptedException ignored) {
                }
            }
        });
        // Idle is set only once the workers are running.
        properties.setState(JposConst.JPOS_S_IDLE);
    }

    @Override
    public void close() throws JposException {
        // The subclass's release() gives up a claim that is still held before the workers stop.
        if (getClaimed()) {
            release();
        }
        threadPool.stop();
        properties.setState(JposConst.JPOS_S_CLOSED);
    }

    @Override
    public void deleteInstance() throws JposException {
        // Stops the workers without changing the claim or the state.
        threadPool.stop();
    }

    @Override public boolean getClaimed() throws JposException { return properties.getClaimed(); }
    @Override public boolean getDeviceEnabled() throws JposException { return properties.getDeviceEnabled(); }
    @Override public boolean getFreezeEvents() throws JposException { return properties.getFreezeEvents(); }
    @Override public void setFreezeEvents(boolean freezeEvents) throws JposException { properties.setFreezeEvents(freezeEvents); }
    @Override public int getState() throws JposException { return properties.getState(); }

    @Override
    public void setDeviceEnabled(boolean deviceEnabled) throws JposException {
        // Only enabling needs a claim; disabling reaches the properties even when the device is
        // unclaimed.
        if (deviceEnabled && !getClaimed()) {
            throw new JposException(JposConst.JPOS_E_NOTCLAIMED, "The device is not claimed.");
        }
        properties.setDeviceEnabled(deviceEnabled);
    }

    /** checkHealth is not supported, so no health text is ever recorded. */
    @Override public String getCheckHealthText() throws JposException { return ""; }

    @Override
    public String getDeviceServiceDescription() throws JposException {
        return (String) jposEntry.getPropertyValue(JposEntry.PRODUCT_DESCRIPTION_PROP_NAME);
    }

    /** JavaPOS 1.9, the newest interface the services of this package implement. */
    @Override public int getDeviceServiceVersion() throws JposException { return 1009000; }

    @Override
    public String getPhysicalDeviceDescription() throws JposException {
        // Product P on bus B at address A gives "P on B A".
        return getProductName() + " on " + getDeviceBus() + " " + getAddress();
    }

    @Override public String getPhysicalDeviceName() throws JposException { return getProductName(); }

    /** The service's workers, each on its own thread while the service is open; null while it is closed. */
    public static final class ThreadPool {
        public Runnable eventRunnable;
        public Runnable inputRunnable;
        public Runnable printRunnable;
        private Thread[] threads = new Thread[0];

        /**
         * Synchronized with stop(), so a concurrent stop cannot run while the threads array is
         * being replaced.
         */
        synchronized void start(Runnable event, Runnable input, Runnable print) {
            stop();
            eventRunnable = event;
            inputRunnable = input;
            printRunnable = print;
            threads = new Thread[]{new Thread(event), new Thread(input), new Thread(print)};
            for (Thread thread : threads) {
                // Daemon threads do not keep the JVM alive if close() is never called.
                thread.setDaemon(true);
                thread.start();
            }
        }

        /**
         * Interrupting only asks each worker to end and does not wait for it, so a worker may
         * still be inside a read or write when this returns.
         */
        synchronized void stop() {
            for (Thread thread : threads) {
                thread.interrupt();
            }
            threads = new Thread[0];
            eventRunnable = inputRunnable = printRunnable = null;
        }
    }

    /** Reads the printer's replies and hands them to the smart-card service that has claimed the reader, if any. */
    public final class ReaderRunnable implements Runnable {
        /**
         * Volatile, so the reader thread sees a queue that another thread sets.
         */
        private volatile BlockingQueue<byte[]> responseQueue;

        public void setLocalSmartCardRWService(LocalSmartCardRWBaseService service, BlockingQueue<byte[]> responseQueue) {
            // A null service clears the queue, whatever queue is passed.
            this.responseQueue = service == null ? null : responseQueue;
        }

        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                byte[] data = connectivityManager.read(100);
                // The field is read once into a local, so the null check and the offer use the
                // same queue even if another thread swaps it meanwhile.
                BlockingQueue<byte[]> queue = responseQueue;
                // Replies that arrive while no queue is registered are dropped, and offer() also
                // drops a reply if a bounded queue is full.
                if (data != null && queue != null) {
                    queue.offer(data);
                } else if (data == null) {
                    try {
                        // Only an empty read pauses. The thrown exception clears the interrupt
                        // flag, so the loop is left by return rather than by its condition.
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }
    }
}
