/*
 * Runs a TCP listener on one port: AcceptThread accepts clients and wraps each in an XSession, up
 * to 64 at once, optionally with SSL. Sessions report back through SessionCallbackFunc, which
 * forwards under mutex to the protected hooks accepted, receiveCompleted, disconnected and
 * sendCompleted; here these only log, and subclasses can override them. Session lookups and
 * changes lock mutex, since the accept thread, session threads and callers share xSessions.
 * initUpSSL must come before startUp for sessions to use SSL. cleanUp stops listening and closes
 * sessions but keeps sslMethod, so cleanUpSSL can release the native SSL layer afterwards.
 */
package com.bixolon.commonlib.server;

import com.bixolon.commonlib.log.LogService;
import com.bixolon.commonlib.network.XOpenSSL;
import com.bixolon.commonlib.queue.BXLQueue;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;

public class XServer implements XSession.SessionCallbackFunc {
    private final String TAG = XServer.class.getSimpleName();

    private final int MAX_SESSIONS = 64;

    private ArrayList<XSession> xSessions;
    private ServerSocket listenSocket;
    private AcceptThread acceptThread;

    /**
     * Intrinsic lock, so a method already holding it can call others that lock it again, as send
     * does through getSession.
     */
    protected final Object mutex = new Object();

    protected boolean isServerRunning;
    /**
     * Read by AcceptThread after each accept; true ends its loop.
     */
    protected boolean terminateListenThread;
    protected int listenPort;
    protected int sslMethod;

    public XServer() {
        initResource();
    }

    /**
     * Returns 0 on success or 2000 on failure. The accept thread starts only after bind succeeds;
     * port 0 binds to a port the system picks.
     */
    private int initListenSocket() {
        try {
            InetSocketAddress isa = null;
            listenSocket = new ServerSocket();
            isa = new InetSocketAddress(listenPort);
            listenSocket.bind(isa);
            acceptThread = new AcceptThread();
            acceptThread.start();

        } catch (Exception e) {
            LogService.LogE(2, TAG, "initListenSocket : " + e.toString());
            // Closes a half-made socket so the port is not left bound.
            if (listenSocket != null) {
                try {
                    listenSocket.close();
                } catch (IOException ignored) {
                }
                listenSocket = null;
            }
            return 2000;
        }

        return 0;
    }

    /**
     * Also resets sslMethod, which is why cleanUp saves and restores it around this call.
     */
    private void initResource() {
        listenSocket = null;
        acceptThread = null;
        terminateListenThread = true;
        isServerRunning = false;
        listenPort = 0;
        sslMethod = 0;
        xSessions = new ArrayList<XSession>(MAX_SESSIONS);
    }

    /**
     * Returning false makes AcceptThread close the client socket.
     */
    protected boolean accepted(Socket clientSock) {
        synchronized (mutex) {
            LogService.LogW(2, TAG, "Accepted : " + clientSock.toString());
            return true;
        }
    }

    /**
     * Returns false at 64 sessions or when the session fails to start; AcceptThread then closes
     * the socket.
     */
    protected boolean addSession(Socket clientSock) {
        synchronized (mutex) {
            XSession xSession;

            if (getSessionCount() >= MAX_SESSIONS) {
                LogService.LogE(2, TAG, "*************** Out of socket count");
                return false;
            }

            xSession = (xSessions != null) ? createSession(clientSock) : null;

            if (xSession != null) {
                xSessions.add(xSession);
                return true;
            }

            return false;
        }
    }

    /**
     * Does nothing unless startUp succeeded.
     */
    public void cleanUp() {
        if (!isServerRunning) {
            return;
        }

        if (listenSocket == null) {
            return;
        }

        try {
            // Set before closing, so that when accept() fails on the closed socket the loop
            // condition ends the thread.
            terminateListenThread = true;

            if (acceptThread != null) {
                acceptThread.interrupt();
            }

            listenSocket.close();

        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            // Sessions are closed before initResource replaces the list, so none is left open and
            // unreachable.
            removeAllSession();
            int method = sslMethod;
            initResource();
            sslMethod = method;
        }
    }

    public void cleanUpSSL() {
        if (sslMethod > 0) {
            XOpenSSLServer.CleanUp();
            XOpenSSL.CleanUp();
        }

        sslMethod = 0;
    }

    /**
     * Returns null when socket wrapping or the SSL accept fails; on success the session thread is
     * already running.
     */
    protected XSession createSession(Socket clientSock) {
        synchronized (mutex) {
            XSession session = new XSession();

            if (!session.init(clientSock, sslMethod)) {
                return null;
            }

            session.registerCallbackFunc(this);
            return session;
        }
    }

    /**
     * isClientDisconnected is handed to XSession.close and from there to the socket close.
     */
    public void disconnect(Socket clientSock, boolean isClientDisconnected) {
        synchronized (mutex) {
            XSession xSession = getSession(clientSock);

            if (xSession != null) {
                LogService.LogD(2, TAG, "Disconnect to " + clientSock);
                xSession.close(isClientDisconnected);
                removeSession(xSession);
            }
        }
    }

    protected void disconnected(Socket clientSock) {
        synchronized (mutex) {
            LogService.LogW(2, TAG, "Disconnected : " + clientSock.toString());
        }
    }

    /**
     * Matches on the client's remote port alone; if several sessions match, the last one in the
     * list is returned.
     */
    protected XSession getSession(Socket sock) {
        synchronized (mutex) {
            XSession matchedSession = null;

            for (XSession s : xSessions) {
                if (s.getSocketPort() == sock.getPort()) {
                    matchedSession = s;
                }
            }

            return matchedSession;
        }
    }

    protected int getSessionCount() {
        synchronized (mutex) {
            return xSessions != null ? xSessions.size() : 0;
        }
    }

    /**
     * Ignored unless method is non-zero and both file names are non-empty; the common SSL layer
     * starts before the server one.
     */
    public void initUpSSL(int method, String certFile, String keyFile) {
        if (method == 0)
            return;

        if (certFile == null || certFile.isEmpty())
            return;

        if (keyFile == null || keyFile.isEmpty())
            return;

        sslMethod = method;
        XOpenSSL.StartUp();
        XOpenSSLServer.StartUp(method, certFile, keyFile);
    }

    protected void receiveCompleted(Socket clientSock, BXLQueue data) {
        synchronized (mutex) {
            LogService.LogW(2, TAG, "ReceiveCompleted : " + clientSock.toString());
        }
    }

    /**
     * Closes over a copy so a close callback that changes xSessions cannot disturb the loop; the
     * list is cleared afterwards.
     */
    protected void removeAllSession() {
        synchronized (mutex) {
            if (xSessions != null) {
                if (getSessionCount() > 0) {
                    for (XSession s : new ArrayList<XSession>(xSessions)) {
                        s.close(false);
                    }
                    xSessions.clear();
                }
            }
        }
    }

    protected void removeSession(Socket clientSock) {
        synchronized (mutex) {
            XSession xSession = getSession(clientSock);

            if (xSession != null) {
                xSessions.remove(xSession);
            }
        }
    }

    /**
     * Returns the byte count from the session, or 0 when no session matches the socket's port.
     */
    public int send(Socket clientSock, byte[] data) {
        synchronized (mutex) {
            int sent = 0;

            XSession xSession = getSession(clientSock);

            if (xSession != null) {
                sent = xSession.send(data);
            } else {
                LogService.LogD(2, TAG, "Send error : Session is null.");
            }

            return sent;
        }
    }

    protected void sendCompleted(Socket clientSock) {
        synchronized (mutex) {
            LogService.LogW(2, TAG, "SendCompleted : " + clientSock.toString());
        }
    }

    /**
     * Session callbacks arrive on session threads; each locks mutex and forwards to the
     * overridable hook.
     */
    @Override
    public void sessionDataReceiveCompleted(Socket clientSock, BXLQueue data) {
        synchronized (mutex) {
            receiveCompleted(clientSock, data);
        }
    }

    @Override
    public void sessionDisconnected(Socket clientSock) {
        synchronized (mutex) {
            disconnected(clientSock);
        }
    }

    @Override
    public void sessionSendCompleted(Socket clientSock) {
        synchronized (mutex) {
            sendCompleted(clientSock);
        }
    }

    /**
     * Returns 0 when started or already running, and 2000 when the listen socket cannot be set up.
     * Flags are set first so the accept thread's loop condition holds once it starts.
     */
    public int startUp(int port) {
        if (isServerRunning) {
            return 0;
        }

        terminateListenThread = false;
        isServerRunning = true;
        listenPort = port;

        // Closes sessions left from a previous run.
        removeAllSession();

        if (initListenSocket() != 0) {
            terminateListenThread = true;
            isServerRunning = false;
            return 2000;
        }

        return 0;
    }

    protected void removeSession(XSession xSession) {
        synchronized (mutex) {
            if (xSessions != null) {
                xSessions.remove(xSession);
            }
        }
    }

    /**
     * Keeps its own reference to the listen socket, since cleanUp later clears the field through
     * initResource. A failed accept is logged and the loop goes on until terminateListenThread is
     * set or the socket is closed.
     */
    public class AcceptThread extends Thread {
        @Override
        public void run() {
            final ServerSocket serverSocket = listenSocket;
            do {
                try {
                    Socket clientSock = serverSocket.accept();

                    if (!accepted(clientSock)) {
                        LogService.LogE(3, TAG, "Accepted error : " + clientSock);
                        clientSock.close();
                    } else {
                        if (!addSession(clientSock)) {
                            LogService.LogE(3, TAG, "Add session error : " + clientSock);
                            clientSock.close();
                        }
                    }

                } catch (Exception e) {
                    LogService.LogE(2, TAG, "AcceptThread : " + e.toString());
                }
            } while (!terminateListenThread && !serverSocket.isClosed());
        }
    }
}
