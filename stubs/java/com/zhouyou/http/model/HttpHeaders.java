// Stand-in for RxEasyHttp (com.zhouyou.http), written from this project's callers.
package com.zhouyou.http.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Live header values: interceptors holding this object read the current values on every request. */
public class HttpHeaders {
    public final Map<String, String> headersMap = new ConcurrentHashMap<>();

    public HttpHeaders() {
    }

    public HttpHeaders(String key, String value) {
        put(key, value);
    }

    public void put(String key, String value) {
        if (value == null) headersMap.remove(key);
        else headersMap.put(key, value);
    }

    public void remove(String key) {
        headersMap.remove(key);
    }
}
