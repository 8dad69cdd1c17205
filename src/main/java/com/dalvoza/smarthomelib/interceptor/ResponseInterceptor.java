/*
 * Watches every HTTP response for a body code equal to KICK_LOGIN_OTHERS and reports it to the
 * OfflineCallback set through setKickCallback. intercept lets the rest of the chain run first,
 * buffers the whole body, reads a copy of it as text and parses that into an ApiResult. The
 * response itself is returned as received, so whoever reads it later still gets the full body.
 */
package com.dalvoza.smarthomelib.interceptor;

import com.dalvoza.smarthomelib.OfflineCallback;
import com.dalvoza.smarthomelib.utils.GsonUtil;
import com.zhouyou.http.model.ApiResult;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 返回截取器
 */
public class ResponseInterceptor implements Interceptor {

    public static final int KICK_LOGIN_OTHERS = 22216;//踢人

    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Null until setKickCallback runs; while it is null, kick codes are still parsed but not
     * reported.
     */
    private OfflineCallback offlineCallback;

    public void setKickCallback(OfflineCallback offlineCallback){
        this.offlineCallback = offlineCallback;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                // charset(UTF8) falls back to UTF8 when the content type names no charset.
                charset = contentType.charset(UTF8);
            }
            if (charset != null) {
                // Reading from a clone leaves the buffered bytes in place for the code that
                // consumes the body later.
                String body = buffer.clone().readString(charset);
                // Any body that is not JSON makes Gson throw here; such a body carries no kick
                // code, so it is skipped and the response is passed on untouched.
                ApiResult apiResult = null;
                try {
                    apiResult = GsonUtil.gson().fromJson(body, ApiResult.class);
                } catch (RuntimeException e) {
                }
                if (apiResult != null && apiResult.getCode() == KICK_LOGIN_OTHERS && offlineCallback != null) {//被踢
                    offlineCallback.offLine(apiResult.getCode(), apiResult.getMsg());
                }
            }
        }
        return response;
    }

}
