package com.bixolon.commonlib.http;

import java.util.LinkedHashMap;
import java.util.Map;

/** An HTTP response: status, headers and body, written out by ToString. */
public class XHttpResponse {
    private int status = 200;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final StringBuilder body = new StringBuilder();

    public void InitVariable() {
        status = 200;
        headers.clear();
        body.setLength(0);
    }

    public void SetHttpStatus(int statusCode) {
        status = statusCode;
    }

    public void AddHeader(String key, String value) {
        headers.put(key, value);
    }

    public void AddBody(String text) {
        body.append(text);
    }

    public String ToString() {
        StringBuilder sb = new StringBuilder("HTTP/1.1 ").append(status).append(' ').append(reason(status)).append("\r\n");
        for (Map.Entry<String, String> header : headers.entrySet()) {
            sb.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
        }
        if (body.length() > 0) {
            sb.append("Content-Length: ").append(body.toString().getBytes().length).append("\r\n");
        }
        return sb.append("\r\n").append(body).toString();
    }

    private static String reason(int status) {
        switch (status) {
            case 101: return "Switching Protocols";
            case 200: return "OK";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 404: return "Not Found";
            default: return status < 500 ? "Error" : "Internal Server Error";
        }
    }
}
