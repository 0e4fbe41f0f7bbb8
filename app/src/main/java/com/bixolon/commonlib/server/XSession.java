/*
 * Serves one client connection on its own thread. init wraps the socket, performs the SSL accept
 * when sslMethod is above 0 and starts the thread. run then checks every 100 ms for available
 * bytes, reads them into a new BXLQueue, decrypts them when SSL is on and hands them to the
 * registered SessionCallbackFunc. Sends go through sendSocket, which encrypts first when SSL is
 * on. close runs once: it stops the thread, ends SSL, closes the socket and reports the
 * disconnect. receiveSocket and sendSocket lock the session itself, so a read and a send never
 * overlap.
 */
package com.bixolon.commonlib.server;

import com.bixolon.commonlib.log.LogService;
import com.bixolon.commonlib.queue.BXLQueue;

import java.net.Socket;

public class XSession extends Thread {
    private final String TAG = XSession.class.getSimpleName();
    private XTcpSocket xTcpSocket;
    private XOpenSSLServer xOpenSSLServer;
    private SessionCallbackFunc fnSessionCallbackFunc;

    protected boolean isConnected;
    protected boolean isClosed;
    /**
     * When false, run neither reads nor sleeps but keeps looping until interrupted.
     */
    private boolean isThreadRun;
    private int sslMethod = 0;

    public interface SessionCallbackFunc {
        void sessionDataReceiveCompleted(Socket socket, BXLQueue data);

        void sessionDisconnected(Socket socket);

        void sessionSendCompleted(Socket socket);
    }

    public XSession() {
    }

    /**
     * Uses a fresh queue for each read, and the callback fires only when at least one byte
     * arrived. Returns the size so run can treat 0 or less as failure.
     */
    private int startDataReceive(int timeout) {
        int size;
        BXLQueue xQueue = new BXLQueue();

        if ((size = receive(xQueue, timeout)) > 0) {
            if (fnSessionCallbackFunc != null) {
                fnSessionCallbackFunc.sessionDataReceiveCompleted(xTcpSocket.getSocket(), xQueue);
            }
        }

        return size;
    }

    /**
     * Order matters: SSL is ended before the socket closes, and the listener hears about it last.
     * close may run on this session's own thread, where interrupt only sets the flag that ends
     * run's loop.
     */
    public void close(boolean isClientDisconnected) {
        if (isClosed) {
            return;
        }

        interrupt();

        isConnected = false;
        isClosed = true;

        if (sslMethod > 0) {
            xOpenSSLServer.Disconnect();
            xOpenSSLServer = null;
            sslMethod = 0;
        }

        if (xTcpSocket != null) {
            xTcpSocket.closeSocket(isClientDisconnected);
        }

        if (fnSessionCallbackFunc != null) {
            fnSessionCallbackFunc.sessionDisconnected(xTcpSocket.getSocket());
        }
    }

    /**
     * Replaces the raw bytes with the decrypted ones. Returns 0 when decryption gives null, which
     * run treats as a failed read; an empty result also returns 0 but leaves the raw bytes in
     * place.
     */
    protected int getSSLDecryption(BXLQueue xQueue) {
        byte[] result = xOpenSSLServer.GetDecryption(xQueue.getBuffer(), xQueue.size());

        if (result != null && result.length > 0) {
            xQueue.clearQueue();
            xQueue.pushBack(result);
        }

        return result != null ? result.length : 0;
    }

    /**
     * Must be called once before use. On failure everything it opened is closed and it returns
     * false; on success the thread is already running.
     */
    public boolean init(Socket socket, int sslMethod) {
        xTcpSocket = new XTcpSocket();

        if (!xTcpSocket.init(socket)) {
            xTcpSocket = null;
            return false;
        }

        this.sslMethod = sslMethod;
        isThreadRun = true;
        isConnected = true;
        isClosed = false;

        if (sslMethod > 0) {
            xOpenSSLServer = new XOpenSSLServer();

            // The handshake runs on the socket's file descriptor; a failure frees the SSL slot and
            // closes the socket.
            if (!xOpenSSLServer.Accepted(xTcpSocket.getFileDescriptor())) {
                xOpenSSLServer.Disconnect();
                xOpenSSLServer = null;
                xTcpSocket.closeSocket(false);
                xTcpSocket = null;
                return false;
            }
        }

        start();
        return true;
    }

    /**
     * Returns the queue's total size, not just what this read added; the queue is new on each call
     * from startDataReceive.
     */
    protected int receiveNormalSocket(BXLQueue xQueue, int timeout) {
        byte[] b = xTcpSocket.recv(timeout);

        if (b != null && b.length > 0) {
            xQueue.pushBack(b);
        }

        return xQueue.size();
    }

    protected int receiveSSLSocket(BXLQueue xQueue) {
        byte[] b = xOpenSSLServer.ReceiveAsync();

        if (b != null && b.length > 0) {
            xQueue.clearQueue();
            xQueue.pushBack(b);
        }

        return b.length;
    }

    /**
     * Reads raw bytes, decrypts them when SSL is on, then logs. Returns 0 when the session is not
     * set up or the socket is not valid.
     */
    protected synchronized int receiveSocket(BXLQueue xQueue, int timeout) {
        int size = 0;

        if (xTcpSocket == null || xQueue == null) {
            return 0;
        }

        if (xTcpSocket.isSocketValid()) {
            size = receiveNormalSocket(xQueue, timeout);

            if (size > 0 && sslMethod > 0) {
                size = getSSLDecryption(xQueue);
            }

            if (size > 0) {
                String ip = "[" + xTcpSocket.getInetAddress() + "(" + xTcpSocket.getPort() + ")->Server]";
                LogService.DumpRx(ip, xQueue.getBuffer(), xQueue.size());
            }
        }

        return size;
    }

    /**
     * Any exception, including an interrupt during the sleep after close, ends the thread with a
     * log line.
     */
    @Override
    public void run() {
        try {
            do {
                if (xTcpSocket == null) {
                    return;
                }

                if (isClosed) {
                    return;
                }

                if (isThreadRun) {
                    int avail = xTcpSocket.getAvailable();

                    // -1 from getAvailable marks a closed stream.
                    if (avail == -1) {
                        LogService.LogE(2, TAG, "------> Stream exception : socket closed");
                        close(false);
                        return;
                    }

                    if (avail > 0) {
                        // Bytes were announced but the read returned none, so the session is
                        // closed. 3000 is passed through as the read timeout.
                        if (startDataReceive(3000) <= 0) {
                            LogService.LogE(2, TAG, "Read fail, Session remove : " + xTcpSocket.getSocket());
                            close(false);
                            return;
                        }
                    }

                    Thread.sleep(100);
                }

            } while (!isInterrupted());

        } catch (Exception e) {
            LogService.LogE(3, TAG, "SessionReadThread : " + e.toString());
        }
    }

    /**
     * Logging and the send callback happen only when the whole buffer was written; the return
     * value is whatever the socket reported.
     */
    public synchronized int sendSocket(byte[] data) {
        int sent = 0;

        if (xTcpSocket == null) {
            return 0;
        }

        if (data == null || data.length == 0) {
            return 0;
        }

        if (xTcpSocket.isSocketValid()) {
            if (sslMethod > 0) {
                // data now holds the encrypted bytes, so sent is compared with their length, not
                // the caller's.
                data = xOpenSSLServer.GetEncryption(data, data.length);
            }

            sent = xTcpSocket.send(data);

            if (sent == data.length && fnSessionCallbackFunc != null) {
                String ip = "[SERVER->" + xTcpSocket.getInetAddress() + "(" + xTcpSocket.getPort() + ")]";
                LogService.DumpTx(ip, data, data.length);
                fnSessionCallbackFunc.sessionSendCompleted(xTcpSocket.getSocket());
            }
        }

        return sent;
    }

    public Socket getSocket() {
        return xTcpSocket.getSocket();
    }

    /**
     * This is the port XServer.getSession matches on.
     */
    public int getSocketPort() {
        return xTcpSocket.getPort();
    }

    public boolean isClosed() {
        return isClosed;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public int receive(BXLQueue xQueue, int timeout) {
        return receiveSocket(xQueue, timeout);
    }

    public void registerCallbackFunc(SessionCallbackFunc fnCallbackFunc) {
        fnSessionCallbackFunc = fnCallbackFunc;
    }

    public int send(byte[] data) {
        return sendSocket(data);
    }

    public void setThreadRun(boolean isThreadRun) {
        this.isThreadRun = isThreadRun;
    }

}
