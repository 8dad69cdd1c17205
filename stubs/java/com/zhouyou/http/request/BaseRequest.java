// Stand-in for RxEasyHttp (com.zhouyou.http), written from this project's callers.
package com.zhouyou.http.request;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One request against EasyHttp's base URL; params go into the query string. Callbacks run on the main
 * thread, or on the calling thread before execute returns when syncRequest(true).
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    static final Gson GSON = new Gson();
    private final String url;
    private final String method;
    private final Map<String, String> params = new LinkedHashMap<>();
    private CacheMode cacheMode;
    private String cacheKey;
    private boolean sync;

    BaseRequest(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R syncRequest(boolean sync) {
        this.sync = sync;
        return (R) this;
    }

    RequestBody body() {
        return null;
    }

    Request request() {
        HttpUrl.Builder builder = EasyHttp.getInstance().resolve(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) builder.addQueryParameter(e.getKey(), e.getValue());
        return new Request.Builder().url(builder.build()).method(method, body()).build();
    }

    public <T> Disposable execute(CallBack<T> callBack) {
        callBack.onStart();
        Observable<List<T>> result = Observable.fromCallable(() -> Collections.singletonList(convert(callBack, load())));
        if (!sync) result = result.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return result.subscribe(r -> callBack.onSuccess(r.get(0)),
                e -> callBack.onError(ApiException.handleException(e)), callBack::onCompleted);
    }

    private String load() throws Exception {
        EasyHttp http = EasyHttp.getInstance();
        boolean cached = cacheMode == CacheMode.FIRSTREMOTE && cacheKey != null;
        try {
            String body = http.call(request());
            if (cached) http.writeCache(cacheKey, body);
            return body;
        } catch (Exception e) {
            String body = cached ? http.readCache(cacheKey) : null;
            if (body == null) throw e;
            return body;
        }
    }

    private static <T> T convert(CallBack<T> callBack, String body) throws ApiException {
        Type type = dataType(callBack.getClass());
        if (type == String.class) return (T) body;
        ApiResult<T> result = GSON.fromJson(body, TypeToken.getParameterized(ApiResult.class, type).getType());
        if (result == null) throw new JsonParseException("empty body");
        if (result.getCode() != 0) throw new ApiException(result.getCode(), result.getMsg());
        return result.getData();
    }

    /** The T of the nearest parameterised callback superclass; a raw callback gets the raw body. */
    private static Type dataType(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            if (c.getGenericSuperclass() instanceof ParameterizedType) {
                return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
            }
        }
        return String.class;
    }
}
