/*
 * Base for connection types: it holds the address, state number, packet and delay settings,
 * listeners and the queue of received bytes, and declares the connect, disconnect and write
 * operations that subclasses supply. Received data leaves bxlQueue in one of two ways. read and
 * read(timeout) pop it directly for a caller; once setBxlParserEnable starts PortReadThread, that
 * thread pops it into a BXLParser whose callbacks become PortReadEvent, BgateAlarmEvent and
 * BgatePnPEvent for the registered listeners. initializeResource resets state, address and queue
 * and clears every listener, so listeners must be added after it runs.
 */
package com.bixolon.commonlib.connectivity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.bixolon.commonlib.listener.BgateAlarmEvent;
import com.bixolon.commonlib.listener.BgateAlarmListener;
import com.bixolon.commonlib.listener.BgatePnPEvent;
import com.bixolon.commonlib.listener.BgatePnPListener;
import com.bixolon.commonlib.listener.PortReadEvent;
import com.bixolon.commonlib.listener.PortReadListener;
import com.bixolon.commonlib.listener.PowerStateEvent;
import com.bixolon.commonlib.listener.PowerStateListener;
import com.bixolon.commonlib.log.LogService;
import com.bixolon.commonlib.parser.BXLParser;
import com.bixolon.commonlib.queue.BXLQueue;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ConnectivityManager {
    private static final String TAG = "ConnectivityManager";

    /**
     * Created lazily by initializeResource; subclasses run connection work on it and may shut it
     * down and set it to null.
     */
    protected ExecutorService executorService = null;
    protected BluetoothAdapter bluetoothAdapter = null;
    protected BluetoothDevice bluetoothDevice = null;

    /**
     * Empty until a subclass stores the connected peer; initializeResource empties it again.
     */
    protected String mAddress = "";
    protected int mPort;
    protected Context mContext;

    /**
     * Settings read by subclass writes: maxPacketSize caps each stream write, delayTime is slept
     * in ms between pieces, a maxPacketPerLine of 0 turns off line chunking, and delayLine is
     * slept after each complete write.
     */
    protected int maxPacketSize = 2048;
    protected int delayTime = 0;
    protected int maxPacketPerLine = 0;
    protected int delayLine = 0;

    /**
     * BluetoothService uses 0 after a reset or disconnect, 1 while connecting and 2 when
     * connected.
     */
    protected int state = 0;
    /**
     * Set by subclasses when a connection ends through an error, and passed along with the
     * disconnect power event.
     */
    protected boolean threadException = false;

    private PowerStateListener powerStateListener = null;
    private PortReadListener portReadListener = null;
    private BgateAlarmListener bgateAlarmListener = null;
    private BgatePnPListener bgatePnPListener = null;
    private PortReadThread portReadThread = null;

    protected BXLQueue bxlQueue;

    public ConnectivityManager(Context context) {
        mContext = context;

        // The queue exists from construction, so read and a subclass's receive loop can use it
        // before any connect.
        bxlQueue = new BXLQueue();
    }

    public abstract int connect(String address, int port, int timeout_ms, boolean isSecureMode);
    public abstract int getConnectionType();
    public abstract int disconnect();
    public abstract int write(String data);
    public abstract int write(byte[] data);
    public abstract String getBluetoothDeviceName();

    public int getConnectionState() {
        return state;
    }

    public void bufferClear() {
        if (bxlQueue != null) {
            bxlQueue.clearQueue();
        }
    }

    public void bufferClear(byte[] buffer) {
        if (buffer != null) {
            // Overwritten twice, leaving the buffer all zeros.
            Arrays.fill(buffer, (byte) 0xFF);
            Arrays.fill(buffer, (byte) 0x00);
        }
    }

    public byte[] read() {
        // Direct reads are refused while a port-read listener is registered; PortReadThread pops
        // the same queue, so the two would compete for the data.
        if(portReadListener != null) {
            LogService.LogE(1, TAG, "Not support read mode");
            return null;
        }

        if (bxlQueue == null) {
            LogService.LogE(1, TAG, "Invalid read queue object");
            return null;
        }

        // Block until there is at least 1 byte to return
        while (bxlQueue.size() <= 0);

        byte[] returnedBytes = null;

        try {
            returnedBytes = bxlQueue.popAll();
        } catch (NullPointerException e) {
            LogService.LogE(1, TAG, "No response data");
        }

        return returnedBytes;
    }

    public byte[] read(int timeout) {
        if (portReadListener != null) {
            LogService.LogE(1, TAG, "Not support read mode");
            return null;
        }

        if (bxlQueue == null) {
            LogService.LogE(1, TAG, "Invalid read queue object");
            return null;
        }

        byte[] returnedBytes = null;

        // Polls every 50 ms and always checks at least once. For example, with timeout 120 it
        // checks at about 0, 50 and 100 ms, wakes at 150, stops because 150 is not below 120, and
        // returns null.
        long startTime = System.currentTimeMillis();

        try {
            do {
                if (bxlQueue.size() > 0) {
                    return bxlQueue.popAll();
                }
                Thread.sleep(50);
            } while (System.currentTimeMillis() - startTime < timeout);
        }
        catch (Exception e) {
            LogService.LogE(1, TAG, "No response data");
        }

        return returnedBytes;
    }

    /**
     * Interrupting PortReadThread ends it, either at its loop check or through the
     * InterruptedException thrown during its sleep; all three parser-related listeners are dropped
     * as well.
     */
    public void initializePortReadListener() {
        if(portReadThread != null) {
            portReadThread.interrupt();
        }

        portReadListener = null;
        bgateAlarmListener = null;
        bgatePnPListener = null;
        portReadThread = null;
    }

    protected void setConnectionState(int state) {
        LogService.LogD(1, TAG, "ConnectionState : " + this.state + " -> " + state);
        this.state = state;
    }

    public void initializeResource() {
        // Stops the parser thread and drops its listeners before the queue is cleared.
        initializePortReadListener();

        if(executorService == null) {
            // Only created when missing, so repeated calls keep the same executor until a subclass
            // discards it.
            executorService = Executors.newSingleThreadExecutor();
        }

        if (bxlQueue != null) {
            bxlQueue.clearQueue();
        }

        // A listener added before this runs receives no later events until it is added again.
        powerStateListener = null;

        state = 0;
        mAddress = "";
        mPort = 0;
    }

    /**
     * Stored as given without range checks; BluetoothService reads the value on every write.
     */
    public void setMaxPacketSize(int size) {
        LogService.LogD(1, TAG, "++ setMaxPacketSize : " + size);
        maxPacketSize = size;
    }

    public void setDelayTime(int time) {
        LogService.LogD(1, TAG, "++ setDelayTime : " + time);
        delayTime = time;
    }

    public void setMaxPacketPerLine(int size) {
        LogService.LogD(1, TAG, "++ setMaxPacketPerLine : " + size);
        maxPacketPerLine = size;
    }

    public void setDelayLine(int time) {
        LogService.LogD(1, TAG, "++ setDelayLine : " + time);
        delayLine = time;
    }

    /** Keeps the connection open through the printer's inactivity time, where the interface allows it. */
    public void disableInactivityTime(boolean disable) {
    }

    public void addPowerStateListener(PowerStateListener listener) {
        // Only one listener is held; adding another replaces it.
        powerStateListener = listener;
    }

    /**
     * The listener runs synchronously on the calling thread, such as the executor's read thread
     * during a disconnect.
     */
    protected void firePowerStateEvent(int state, boolean threadException) {
        if(powerStateListener != null) {
            PowerStateEvent powerStateEvent = new PowerStateEvent(this, state, threadException);
            powerStateListener.powerStateOccurred(powerStateEvent);
        }
    }

    public void addPortReadListener(PortReadListener listener) {
        portReadListener = listener;
    }

    public void addBgateAlarmListener(BgateAlarmListener listener) {
        bgateAlarmListener = listener;
    }

    public void addBgatePnpListener(BgatePnPListener listener) {
        bgatePnPListener = listener;
    }

    /**
     * A non-null parser replaces any running PortReadThread with a new one; null stops the thread
     * and drops the parser-related listeners.
     */
    public void setBxlParserEnable(BXLParser parser) {
        if(parser != null) {
            if(portReadThread != null) {
                portReadThread.interrupt();
                portReadThread = null;
            }

            portReadThread = new PortReadThread(parser);
            portReadThread.start();
        } else {
            initializePortReadListener();
        }
    }

    /**
     * Feeds queued bytes to a BXLParser and turns its callbacks into listener events.
     */
    private class PortReadThread extends Thread {
        private BXLParser bxlParser = null;

        public PortReadThread(BXLParser parser) {
            bxlParser = parser;

            // onPrinterAsbCB gives PortReadEvent type 0, onPrinterDataCB and
            // onPrinterPowerStatusCB give type 1, and onSmartCardDataCB gives type 2.
            bxlParser.RegisterCallback(new BXLParser.CallBackFunc() {
                @Override
                public void onPrinterAsbCB(int deviceId, byte[] byteArray, int byteLength) {
                    firePortReadEvent(deviceId, 0, byteArray);
                }

                @Override
                public void onPrinterDataCB(int deviceId, byte[] byteArray, int byteLength) {
                    firePortReadEvent(deviceId, 1, byteArray);
                }

                @Override
                public void onPrinterPowerStatusCB(int deviceId, byte[] byteArray, int byteLength) {
                    firePortReadEvent(deviceId, 1, byteArray);
                }

                @Override
                public void onReceiveBgateAlarmCB(int deviceId, int one, int two, int three) {
                    // deviceId arrives in the parameter named one, and one, two and three shift
                    // into two, three and four.
                    fireBgateAlarmEvent(deviceId, one, two, three);
                }

                @Override
                public void onReceiveBgatePnPCB(int deviceId, int eventType, byte[] nameArray) {
                    fireBgatePnpEvent(deviceId, eventType, nameArray);
                }

                @Override
                public void onSmartCardDataCB(int deviceId, byte[] byteArray, int byteLength) {
                    firePortReadEvent(deviceId, 2, byteArray);
                }
            });
        }

        /**
         * The event source is this PortReadThread, not the ConnectivityManager.
         */
        private void firePortReadEvent(int deviceId, int eventType, byte[] rcvValue) {
            if(portReadListener != null) {
                PortReadEvent portReadEvent = new PortReadEvent(this, deviceId, eventType, rcvValue);
                portReadListener.portReadOccurred(portReadEvent);
            }
        }

        private void fireBgateAlarmEvent(int one, int two, int three, int four) {
            if(bgateAlarmListener != null) {
                BgateAlarmEvent bgateAlarmEvent = new BgateAlarmEvent(this, one, two, three, four);
                bgateAlarmListener.bgateAlarmOccurred(bgateAlarmEvent);
            }
        }

        private void fireBgatePnpEvent(int deviceId, int event, byte[] name) {
            if(bgatePnPListener != null) {
                BgatePnPEvent bgatePnPEvent = new BgatePnPEvent(this, deviceId, event, name);
                bgatePnPListener.bgatePnPOccurred(bgatePnPEvent);
            }
        }

        @Override
        public void run() {
            android.os.Process.setThreadPriority(10);
            Object obj = new Object();
            
            // Each pass pops all queued bytes and hands them to the parser with the parser's own
            // deviceId, then overwrites the local buffer; it sleeps 50 ms when the queue is empty.
            // Any exception ends the thread.
            while(!Thread.currentThread().isInterrupted()) {
                try {
                    synchronized (obj) {
                        byte[] buffer = bxlQueue.popAll();

                        if (buffer != null && buffer.length > 0) {
                            bxlParser.DataParser(buffer, buffer.length, bxlParser.deviceId);
                            bufferClear(buffer);
                        } else {
                            Thread.sleep(50);
                        }
                    }
                } catch (Exception e) {
                    LogService.LogE(2, TAG, "Stop PortReadThread : " + e.toString());
                    break;
                }
            }
        }
    }
}
