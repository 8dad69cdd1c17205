// Stand-in for RxEasyHttp (com.zhouyou.http), written from this project's callers.
package com.zhouyou.http.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/** Server errors carry the server's code and msg; local failures carry a code from 1000 up. */
public class ApiException extends Exception {
    private static final int UNKNOWN = 1000, PARSE_ERROR = 1001, NETWORK_ERROR = 1002, TIMEOUT = 1003;
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) return (ApiException) e;
        ApiException ex;
        if (e instanceof UnknownHostException) ex = new ApiException(NETWORK_ERROR, "无法解析该域名");
        else if (e instanceof SocketTimeoutException) ex = new ApiException(TIMEOUT, "连接超时");
        else if (e instanceof ConnectException) ex = new ApiException(NETWORK_ERROR, "连接失败");
        else if (e instanceof IOException) ex = new ApiException(NETWORK_ERROR, "网络错误");
        else if (e instanceof JsonParseException) ex = new ApiException(PARSE_ERROR, "解析错误");
        else ex = new ApiException(UNKNOWN, "未知错误");
        ex.initCause(e);
        return ex;
    }
}
