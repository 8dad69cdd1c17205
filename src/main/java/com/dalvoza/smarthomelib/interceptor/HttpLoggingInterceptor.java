package com.dalvoza.smarthomelib.interceptor;

import com.dalvoza.common.log.Lg;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * 网络请求日志: when debug is on, logs each request and response (text bodies only) through Lg
 * under the given tag; the response body is peeked, not consumed.
 */
public class HttpLoggingInterceptor implements Interceptor {
    private final String tag;
    private final boolean debug;

    public HttpLoggingInterceptor(String tag, boolean debug) {
        this.tag = tag;
        this.debug = debug;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!debug) {
            return chain.proceed(request);
        }
        Lg.d(tag, "--> " + request.method() + " " + request.url() + "\n" + request.headers());
        RequestBody body = request.body();
        if (body != null && isText(body.contentType())) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            Lg.d(tag, buffer.readUtf8());
        }
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Lg.e(tag, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        Lg.d(tag, "<-- " + response.code() + " " + response.message() + " " + request.url() + " (" + ms + "ms)");
        ResponseBody responseBody = response.body();
        if (responseBody != null && isText(responseBody.contentType())) {
            Lg.d(tag, response.peekBody(Long.MAX_VALUE).string());
        }
        return response;
    }

    private static boolean isText(MediaType type) {
        return type != null && ("text".equals(type.type()) || type.subtype().contains("json") || type.subtype().contains("xml")
                || type.subtype().contains("x-www-form-urlencoded"));
    }
}
