/*
 * Routes the bytes received on each client socket either to WebSocket frame handling or to HTTP
 * request handling, depending on whether that socket's session has finished the WebSocket
 * handshake. receiveCompleted is the entry point and holds the shared mutex throughout; it uses
 * getWebSocketFrame for framed data, isHttpRequest for plain requests and webSocketHandshake for
 * upgrade requests. While the parsers pull extra bytes through the session's receive, they pause
 * the session's own reader with setThreadRun(false). Subclasses fill in the empty hooks
 * httpRequestReceived, webSocketConnectionEstablished and webSocketFrameReceived, and optional
 * Basic authorization checks against a list of Base64 credentials.
 */
package com.bixolon.commonlib.server.webserver;

import com.bixolon.commonlib.crypto.XCrypto;
import com.bixolon.commonlib.http.XHttpRequest;
import com.bixolon.commonlib.http.XHttpResponse;
import com.bixolon.commonlib.log.LogService;
import com.bixolon.commonlib.queue.BXLQueue;
import com.bixolon.commonlib.server.XServer;
import com.bixolon.commonlib.server.XSession;
import com.bixolon.commonlib.websocket.XWebSocketFrame;
import com.bixolon.commonlib.websocket.XWebSocketResponse;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class XWebServer extends XServer {

	private final String TAG = XWebServer.class.getSimpleName();

	private boolean enableBasicAuthorized = false;
	/**
	 * Holds Base64 encodings of "user:password"; addBasicAuthorizedList skips duplicates, and
	 * basicAuthorization compares against these entries exactly.
	 */
	private List<String> authenticationList = new ArrayList<String>();

	/**
	 * Returns a frame only for a handshaken session and only for a masked data frame; ping, pong,
	 * close and unmasked frames are dealt with here and yield null, as does a socket without a
	 * handshaken session.
	 */
	private XWebSocketFrame getWebSocketFrame(Socket socket, BXLQueue readData) {

		XWebSession xWebSession;

		xWebSession = (XWebSession) getSession(socket);

		if (xWebSession != null && xWebSession.isWSHandshake() == true) {

			xWebSession.setThreadRun(false);

			XWebSocketFrame xWebSocketFrame = new XWebSocketFrame();
			xWebSocketFrame.InitVariable();

			BXLQueue sourceQueue = new BXLQueue();
			sourceQueue.pushBack(readData);

			BXLQueue receiveQueue = new BXLQueue();

			while (sourceQueue.size() > 0) {

				xWebSocketFrame.ParseFrame(sourceQueue);

				if (xWebSocketFrame.IsMoreRead() == true) {

					// The parser needs more bytes for the current frame, so this waits up to 3000
					// ms and appends whatever arrives to the bytes still being parsed.
					int recvCnt = xWebSession.receive(receiveQueue, 3000);

					if (recvCnt > 0) {
						sourceQueue.pushBack(receiveQueue.popAll());
					}

				} else {

					xWebSession.setThreadRun(true);

					if (xWebSocketFrame.GetOpcode() == 0x09) {// PING
						LogService.LogD(2, TAG, "Receive PING and send PONG");
						// The pong reuses the ping's payload and its length, so the client gets
						// its own data echoed back.
						xWebSocketFrame.MakePong(0, (int) xWebSocketFrame.GetPayloadLength(), xWebSocketFrame.GetPayload());
						sendWebSocketFrame(socket, xWebSocketFrame);
						return null;
					} else if (xWebSocketFrame.GetOpcode() == 0x0A) {// PONG
						LogService.LogD(2, TAG, "Receive PONG");
						return null;
					}

					if (xWebSocketFrame.GetOpcode() == 0x08) {// OPCODE value
																// is connection
																// close
						LogService.LogD(2, TAG, "OPCODE value is connection close");
						sendWebSocketCloseFrame(socket);
						return null;
					}

					// Client frames must carry the mask bit (0x80); an unmasked frame is answered
					// with a close frame and the socket is dropped.
					if (xWebSocketFrame.GetMask() != (byte) 0x80) {// Mask is
																	// off,
																	// connection
																	// close
						LogService.LogD(2, TAG, "Mask is off, connection close");
						sendWebSocketCloseFrame(socket);
						return null;
					}

					return xWebSocketFrame;
				}
			}
		}

		return null;
	}

	/**
	 * Disconnects the socket if it has no session.
	 * 
	 * @param socket
	 * @return TRUE if the WebSocket handshake of the session is done
	 */
	private boolean isHandshakeCompleted(Socket socket) {

		boolean bRet = false;

		XWebSession xWebSession = (XWebSession) getSession(socket);

		// A socket without a session is disconnected here, and the method reports false.
		if (xWebSession == null) {
			disconnect(socket, false);
			return bRet;
		}

		bRet = xWebSession.isWSHandshake();

		return bRet;
	}

	/**
	 * Parses the request, reading more data from the session until it parses
	 * or nothing more arrives.
	 * 
	 * @param xHttpRequest
	 * @param socket
	 * @param readData
	 * @return TRUE if a complete HTTP request was parsed
	 */
	private boolean isHttpRequest(XHttpRequest xHttpRequest, Socket socket, BXLQueue readData) {

		boolean bRet = false;

		if (xHttpRequest.GetParseStatus() == 5) {
			return false;
		}

		XWebSession xWebSession = (XWebSession) getSession(socket);

		bRet = xHttpRequest.parse(readData);

		if (bRet == false && xWebSession != null) {

			xWebSession.setThreadRun(false);

			BXLQueue receiveQueue = new BXLQueue();

			do {

				LogService.LogD(2, TAG, "++xWebSession.receive(moreRead)");

				// Keeps receiving in 3000 ms rounds and reparsing the grown buffer; the loop ends
				// once a parse succeeds or a round returns 0 bytes.
				int recvCnt = xWebSession.receive(receiveQueue, 3000);

				if (recvCnt > 0) {
					readData.pushBack(receiveQueue.popAll());
					bRet = xHttpRequest.parse(readData);
				}

				if (bRet == true || recvCnt == 0) {
					break;
				}

			} while (true);

			// One last parse over everything gathered, in case the final round added nothing but
			// the buffer is now complete.
			if (bRet == false) {
				bRet = xHttpRequest.parse(readData);
			}

			xWebSession.setThreadRun(true);
		}

		return bRet;

	}

	/**
	 * Answers a WebSocket upgrade request.
	 * 
	 * @param xHttpRequest
	 * @param socket
	 * @return TRUE if the handshake response was sent
	 */
	private boolean webSocketHandshake(XHttpRequest xHttpRequest, Socket socket) {

		if (!xHttpRequest.GetMethod().equals("GET")) {
			LogService.LogD(2, TAG, "Invalid Request : " + xHttpRequest.GetMethod());
			return false;
		}

		boolean bIsHandshake = false;

		XWebSession xWebSession = (XWebSession) getSession(socket);

		if (xWebSession != null) {
			XWebSocketResponse webSocketResponse = new XWebSocketResponse();
			webSocketResponse.makeHandshakeResponse(101, xHttpRequest);

			String strResp = webSocketResponse.ToString();

			int sendByte = send(socket, strResp.getBytes());

			// The 101 response must go out in full; a short send leaves the session unmarked, so
			// the caller disconnects.
			if (sendByte < strResp.length()) {
				LogService.LogD(2, TAG, "WebSocket Handshake NG");
				LogService.LogD(2, TAG, "Send error : " + sendByte + " / " + strResp.length());
				return bIsHandshake;
			} else {
				bIsHandshake = true;
			}

			// Marking the session before the hook runs means every later read on this socket goes
			// to frame parsing instead of HTTP parsing.
			xWebSession.setWSHandshake(true);
			xWebSession.setUrl(xHttpRequest.GetUrl());

			LogService.LogD(2, TAG, "WebSocket Handshake OK");
			LogService.LogD(2, TAG, "WebSocketConnectionEstablished url : " + xHttpRequest.GetUrl());
			webSocketConnectionEstablished(socket, xHttpRequest);
		}

		return bIsHandshake;
	}

	public void addBasicAuthorizedList(String user, String password) {
		// For user "a" and password "b" this builds "a:b", which standard Base64 turns into
		// "YTpi".
		String str = String.format("%s:%s", user, password);
		byte[] strBytes = str.getBytes();
		String base64 = XCrypto.Base64Encode(strBytes, strBytes.length);
		addBasicAuthorizedList(base64);
	}

	public void addBasicAuthorizedList(String base64) {
		if (authenticationList.contains(base64) == false) {
			authenticationList.add(base64);
		}
	}

	public void clearBasicAuthorizedList() {
		authenticationList.clear();
	}

	/**
	 * Always passes when authorization is disabled; otherwise the text after "Basic " in the
	 * Authorization header must equal a stored entry, so "Basic YTpi" is accepted after adding
	 * user "a" with password "b".
	 */
	protected boolean basicAuthorization(XHttpRequest xReq) {

		if (enableBasicAuthorized == false) {
			return true;
		}

		String strAuth = xReq.GetHeaderValue("Authorization");

		if (strAuth == null || strAuth.isEmpty()) {
			return false;
		}

		int startPos = strAuth.indexOf("Basic ");

		if (startPos == -1) {
			return false;
		}

		// Adding 6 skips the length of "Basic ", leaving only the encoded credentials.
		String strRcvAuth = strAuth.substring(startPos + 6);

		LogService.LogD(2, TAG, "Req Auth received");

		return authenticationList.contains(strRcvAuth);
	}
	
	@Override
	protected XSession createSession(Socket socket) {

		XSession xtcpSession;

		synchronized (mutex) {

			xtcpSession = new XWebSession();

			// A session whose init fails is discarded, and null is returned to the caller.
			if (xtcpSession.init(socket, sslMethod) == false) {
				return null;
			}

			xtcpSession.registerCallbackFunc(this);
		}

		return xtcpSession;
	}

	@Override
	protected void receiveCompleted(Socket socket, BXLQueue readData) {

		synchronized (mutex) {

			XWebSession xWebSession = (XWebSession) getSession(socket);
			// Read before getWebSocketFrame, which can send a close frame and disconnect, so data
			// on a socket that was handshaken always returns here and is never parsed as HTTP.
			boolean bWSHandshake = xWebSession != null && xWebSession.isWSHandshake() == true;

			XWebSocketFrame xWebSocketFrame = getWebSocketFrame(socket, readData);

			if (bWSHandshake == true) {
				// Frames with an empty payload are not passed to the hook.
				if (xWebSocketFrame != null && xWebSocketFrame.GetPayloadLength() > 0) {
					webSocketFrameReceived(socket, xWebSocketFrame);
				}
				return;
			}

			XHttpRequest xHttpRequest = new XHttpRequest();

			if (isHttpRequest(xHttpRequest, socket, readData) == true) {
				// WebSocket Handhsake
				if (xHttpRequest.IsWebSocketRequest() == true) {

					// The handshake runs only once per session; a repeated upgrade request is
					// ignored, and a failed handshake drops the socket.
					if (isHandshakeCompleted(socket) == false && webSocketHandshake(xHttpRequest, socket) == false) {
						disconnect(socket, false);
					}

				} else {

					// H T T P R E Q U E S T
					httpRequestReceived(socket, xHttpRequest);
				}

			} else {// Unknown data

				LogService.LogD(2, TAG, "-- Invalid Http Request --");
				LogService.LogD(2, TAG, "  -> Content-Length : " + xHttpRequest.GetContentLength());
				LogService.LogD(2, TAG, "  -> readBytes : " + readData.size());

				// Data that cannot be parsed as an HTTP request ends the connection.
				disconnect(socket, false);
			}
		}
	}

	public void sendHttpResponse(Socket socket, XHttpResponse xHttpResp) {

		synchronized (mutex) {
			String strResp = xHttpResp.ToString();

			int sendByte = send(socket, strResp.getBytes());

			if (sendByte < strResp.length()) {
				LogService.LogD(2, TAG, "-- Send error --");
				LogService.LogD(2, TAG, "  -> " + sendByte + " / " + strResp.length());
				LogService.LogD(2, TAG, "  -> Socket : " + socket);
			}
		}
	}

	public void sendWebSocketCloseFrame(Socket socket) {
		XWebSocketFrame xWebSocketFrame = new XWebSocketFrame();
		xWebSocketFrame.MakeClose(0, 0, null);
		sendWebSocketFrame(socket, xWebSocketFrame);
		// The close frame goes out first, then the socket is dropped.
		disconnect(socket, false);
	}

	public void sendWebSocketFrame(Socket socket, XWebSocketFrame xWebSocketFrame) {

		synchronized (mutex) {
			BXLQueue sendQueue = new BXLQueue();
			// The frame's bytes are copied into a queue so their size can be checked against what
			// send reports.
			sendQueue.pushBack(xWebSocketFrame.GetFrameBuffer());

			if (sendQueue.size() > 0) {
				int sendByte = send(socket, sendQueue.getBuffer());

				if (sendByte < sendQueue.size()) {
					LogService.LogD(2, TAG, "-- Send error --");
					LogService.LogD(2, TAG, "  -> " + sendByte + " / " + sendQueue.size());
					LogService.LogD(2, TAG, "  -> Socket : " + socket);
				}

				sendQueue.clearQueue();
			}
		}
	}

	public void sendWebSocketPingFrame(Socket socket) {
		XWebSocketFrame xWebSocketFrame = new XWebSocketFrame();
		xWebSocketFrame.MakePing(0, 0, null);
		sendWebSocketFrame(socket, xWebSocketFrame);
	}

	/**
	 * Empty hook for subclasses, called while the mutex is held.
	 */
	protected void httpRequestReceived(Socket socket, XHttpRequest xHttpRequest) {

	}

	public void setEnableBasicAuthorized(boolean enableBasicAuthorized) {
		this.enableBasicAuthorized = enableBasicAuthorized;
	}

	/**
	 * Empty hook for subclasses, called right after the 101 response is sent and the session is
	 * marked.
	 */
	protected void webSocketConnectionEstablished(Socket socket, XHttpRequest xHttpRequest) {

	}

	/**
	 * Empty hook for subclasses, receiving only masked frames with a nonempty payload.
	 */
	protected void webSocketFrameReceived(Socket socket, XWebSocketFrame xWebSocketFrame) {

	}
}
