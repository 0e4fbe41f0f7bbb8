package com.bixolon.commonlib.server.webserver;

import com.bixolon.commonlib.server.XSession;

/**
 * Session that tracks the WebSocket handshake state and request URL
 */
public class XWebSession extends XSession {

	private boolean isWSHandshake = false;

	private String url = "";

	public String getUrl() {
		return url;
	}

	public boolean isWSHandshake() {
		return isWSHandshake;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setWSHandshake(boolean isWSHandshake) {
		this.isWSHandshake = isWSHandshake;
	}
}
