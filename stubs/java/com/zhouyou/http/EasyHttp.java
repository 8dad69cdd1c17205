// Stand-in for RxEasyHttp (com.zhouyou.http), written from this project's callers.
package com.zhouyou.http;

import android.app.Application;

import com.google.gson.Gson;
import com.zhouyou.http.cache.converter.GsonDiskConverter;
import com.zhouyou.http.cache.converter.IDiskConverter;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.interceptor.HeadersInterceptor;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.DeleteRequest;
import com.zhouyou.http.request.DownloadRequest;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.request.PutRequest;
import com.zhouyou.http.utils.HttpLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.ByteString;
import retrofit2.Converter;

/**
 * Global HTTP setup. The client runs the added interceptors in order, then a HeadersInterceptor holding
 * the common headers, then request logging when debug is on.
 */
public final class EasyHttp {
    private static Application application;
    private static EasyHttp instance;
    private final List<Interceptor> interceptors = new ArrayList<>();
    private HttpUrl baseUrl;
    private long connectTimeout = 10_000;
    private int retryCount;
    private IDiskConverter diskConverter = new GsonDiskConverter(new Gson());
    private long cacheMaxSize = Long.MAX_VALUE;
    private int cacheVersion = 1;
    private HttpHeaders commonHeaders;
    private boolean debug;
    private OkHttpClient client;

    public static void init(Application app) {
        application = app;
    }

    public static synchronized EasyHttp getInstance() {
        if (instance == null) instance = new EasyHttp();
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static PutRequest put(String url) {
        return new PutRequest(url);
    }

    public static DeleteRequest delete(String url) {
        return new DeleteRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }

    public EasyHttp setBaseUrl(String url) {
        baseUrl = HttpUrl.get(url);
        return this;
    }

    public synchronized EasyHttp debug(String tag, boolean debug) {
        HttpLog.config(tag, debug);
        this.debug = debug;
        client = null;
        return this;
    }

    public synchronized EasyHttp setConnectTimeout(long millis) {
        connectTimeout = millis;
        client = null;
        return this;
    }

    public EasyHttp setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public EasyHttp setCacheDiskConverter(IDiskConverter converter) {
        diskConverter = converter;
        return this;
    }

    public EasyHttp setCacheMaxSize(long maxSize) {
        cacheMaxSize = maxSize;
        return this;
    }

    public EasyHttp setCacheVersion(int version) {
        cacheVersion = version;
        return this;
    }

    /** Accepted for the callers' sake; replies are parsed with Gson. */
    public EasyHttp addConverterFactory(Converter.Factory factory) {
        return this;
    }

    public synchronized EasyHttp addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        client = null;
        return this;
    }

    /** Merges into the one common-headers object, so later puts on getCommonHeaders() reach every request. */
    public synchronized EasyHttp addCommonHeaders(HttpHeaders headers) {
        if (commonHeaders == null) {
            commonHeaders = new HttpHeaders();
            client = null;
        }
        commonHeaders.headersMap.putAll(headers.headersMap);
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public HttpUrl resolve(String url) {
        HttpUrl resolved = baseUrl == null ? HttpUrl.parse(url) : baseUrl.resolve(url);
        if (resolved == null) throw new IllegalArgumentException("bad url: " + url);
        return resolved;
    }

    private synchronized OkHttpClient client() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
            for (Interceptor i : interceptors) builder.addInterceptor(i);
            if (commonHeaders != null) builder.addInterceptor(new HeadersInterceptor(commonHeaders));
            if (debug) builder.addInterceptor(EasyHttp::log);
            client = builder.build();
        }
        return client;
    }

    /** Downloads skip the added interceptors: they read every reply as a {code,msg,data} text. */
    public OkHttpClient downloadClient() {
        OkHttpClient.Builder builder = client().newBuilder();
        builder.interceptors().clear();
        return builder.build();
    }

    /** The body of a 2xx reply; connection failures are retried retryCount times. */
    public String call(Request request) throws IOException, ApiException {
        for (int attempt = 0; ; attempt++) {
            try (Response response = client().newCall(request).execute()) {
                if (!response.isSuccessful()) throw new ApiException(response.code(), response.message());
                return response.body().string();
            } catch (IOException e) {
                if (attempt >= retryCount) throw e;
            }
        }
    }

    private static Response log(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        HttpLog.i("--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        HttpLog.i("<-- " + response.code() + " " + request.url() + " (" + (System.nanoTime() - start) / 1_000_000 + "ms)");
        return response;
    }

    private File cacheFile(String key) {
        if (application == null) return null;
        return new File(application.getCacheDir(), "easyhttp/" + cacheVersion + "/" + ByteString.encodeUtf8(key).md5().hex());
    }

    public synchronized String readCache(String key) {
        File file = cacheFile(key);
        if (file == null || !file.exists()) return null;
        try (InputStream in = new FileInputStream(file)) {
            return (String) diskConverter.load(in, String.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** Stores the body under key, then drops the oldest entries while the cache exceeds cacheMaxSize. */
    public synchronized void writeCache(String key, String body) {
        File file = cacheFile(key);
        if (file == null) return;
        File dir = file.getParentFile();
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            diskConverter.write(out, body);
        } catch (IOException e) {
            file.delete();
            return;
        }
        File[] files = dir.listFiles();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) total += f.length();
        for (int i = 0; total > cacheMaxSize && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
