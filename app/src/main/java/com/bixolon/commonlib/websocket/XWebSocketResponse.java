/*
 * Builds the server's HTTP reply to a WebSocket upgrade request on top of XHttpResponse's status
 * and header calls. The reply echoes Upgrade and Connection, answers the client key, and returns
 * the subprotocol only when one was asked for.
 */
package com.bixolon.commonlib.websocket;

import com.bixolon.commonlib.http.XHttpRequest;
import com.bixolon.commonlib.http.XHttpResponse;

public class XWebSocketResponse extends XHttpResponse
{
	private final String TAG = XWebSocketResponse.class.getSimpleName();	
	
	
	public void makeHandshakeResponse(int statusCode, XHttpRequest httpRequest)
	{
		InitVariable();
		
		SetHttpStatus(statusCode);
		
		// Header : Upgrade, Connection, Sec-WebSocket-Accept, Sec-WebSocket-Protocol(choice)
		AddHeader("Upgrade", httpRequest.GetHeaderValue("Upgrade"));
		AddHeader("Connection", httpRequest.GetHeaderValue("Connection"));
		// The accept value is derived from the client's Sec-WebSocket-Key through XWebSocketUtil.
		AddHeader("Sec-WebSocket-Accept", XWebSocketUtil.MakeAcceptString(httpRequest.GetHeaderValue("Sec-WebSocket-Key")));

		String protocol = httpRequest.GetHeaderValue("Sec-WebSocket-Protocol");
		// The protocol header is added only for a non-empty request value.
		if(!protocol.isEmpty())		
		{
			AddHeader("Sec-WebSocket-Protocol", protocol);
		}
	}
}
