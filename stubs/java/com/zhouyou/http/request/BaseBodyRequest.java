// Stand-in for RxEasyHttp (com.zhouyou.http), written from this project's callers.
package com.zhouyou.http.request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** upObject is sent as a JSON body; without it POST and PUT send an empty body. */
@SuppressWarnings("unchecked")
public abstract class BaseBodyRequest<R extends BaseBodyRequest<R>> extends BaseRequest<R> {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final boolean needsBody;
    private Object upObject;

    BaseBodyRequest(String url, String method, boolean needsBody) {
        super(url, method);
        this.needsBody = needsBody;
    }

    public R upObject(Object object) {
        upObject = object;
        return (R) this;
    }

    @Override
    RequestBody body() {
        if (upObject != null) return RequestBody.create(JSON, GSON.toJson(upObject));
        return needsBody ? RequestBody.create(null, new byte[0]) : null;
    }
}
