// Stand-in for RxEasyHttp (com.zhouyou.http), written from this project's callers.
package com.zhouyou.http.interceptor;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * For text and json replies, buffers the body and asks the subclass whether the reply is expired; a
 * non-null response from responseExpired replaces it.
 */
public abstract class BaseExpiredInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        MediaType type = body == null ? null : body.contentType();
        if (type == null || !("text".equals(type.type()) || type.subtype().contains("json"))) return response;
        // Reading the whole body closes the original, so a retry may open a new exchange.
        byte[] bytes = body.bytes();
        String bodyString = new String(bytes, type.charset(StandardCharsets.UTF_8));
        response = response.newBuilder().body(ResponseBody.create(type, bytes)).build();
        if (isResponseExpired(response, bodyString)) {
            Response renewed = responseExpired(chain, bodyString);
            if (renewed != null) return renewed;
        }
        return response;
    }

    public abstract boolean isResponseExpired(Response response, String bodyString);

    public abstract Response responseExpired(Chain chain, String bodyString);
}
