/*
 * Wraps a native HTTP request parser. The constructor resets the native state through
 * InitVariable, and parse(queue) passes the queue's bytes and current size to Parse. The getters
 * then read the method, URL, host, headers, body and other parsed results.
 */
package com.bixolon.commonlib.http;

import com.bixolon.commonlib.queue.BXLQueue;

public class XHttpRequest {
    public XHttpRequest() {
        InitVariable();
    }

    public native void InitVariable();

    public native boolean Parse(byte[] data, int length);

    public native String GetMethod();

    public native String GetUrl();

    public native String GetHost();

    public native String GetHeaderValue(String key);

    public native int GetContentLength();

    public native String GetBody();

    public native boolean GetRedirect();

    public native int GetParseStatus();

    public native boolean IsWebSocketRequest();

    public native void SetRequireRedirect(boolean redirectFlag);

    public native void SetHandle(int handle);

    public boolean parse(BXLQueue queue) {
        return Parse(queue.getBuffer(), queue.size());
    }

}
