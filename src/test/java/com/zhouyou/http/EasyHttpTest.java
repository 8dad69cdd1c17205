package com.zhouyou.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.dalvoza.vhomepro.AppRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(AppRunner.class)
public class EasyHttpTest {

    public static class Token {
        String accessToken;
    }

    /** Collects one outcome of a request and whether it arrived on the main thread; subclass it to fix T. */
    static class Probe<T> extends SimpleCallBack<T> {
        final AtomicReference<Object> result = new AtomicReference<>();
        final AtomicBoolean onMain = new AtomicBoolean();

        @Override
        public void onError(ApiException e) {
            onMain.set(Looper.myLooper() == Looper.getMainLooper());
            result.set(e);
        }

        @Override
        public void onSuccess(T t) {
            onMain.set(Looper.myLooper() == Looper.getMainLooper());
            result.set(t);
        }

        Object await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10_000;
            while (result.get() == null) {
                if (System.currentTimeMillis() > end) fail("no callback");
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            return result.get();
        }
    }

    private HttpServer server;
    private final AtomicInteger hits = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        reply("/error", "{\"code\":40102,\"msg\":\"expired\",\"data\":null}");
        reply("/token", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"accessToken\":\"a1\"}}");
        server.createContext("/count", ex -> send(ex, "{\"code\":0,\"data\":" + hits.incrementAndGet()
                + ",\"q\":\"" + ex.getRequestURI().getQuery() + "\"}"));
        server.start();
        EasyHttp.init(RuntimeEnvironment.getApplication());
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void reply(String path, String body) {
        server.createContext(path, ex -> send(ex, body));
    }

    private static void send(com.sun.net.httpserver.HttpExchange ex, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Test
    public void stringCallbackGetsRawBodyEvenForNonZeroCode() throws Exception {
        Probe<String> probe = new Probe<String>() {
        };
        EasyHttp.get("/error").execute(probe);
        assertEquals("{\"code\":40102,\"msg\":\"expired\",\"data\":null}", probe.await());
        assertTrue(probe.onMain.get());
    }

    @Test
    public void typedCallbackGetsDataOrApiException() throws Exception {
        Probe<Token> ok = new Probe<Token>() {
        };
        EasyHttp.post("/token").upObject(new Token()).execute(ok);
        assertEquals("a1", ((Token) ok.await()).accessToken);
        assertTrue(ok.onMain.get());

        Probe<Token> bad = new Probe<Token>() {
        };
        EasyHttp.get("/error").execute(bad);
        ApiException e = (ApiException) bad.await();
        assertEquals(40102, e.getCode());
        assertEquals("expired", e.getMessage());
        assertTrue(bad.onMain.get());
    }

    @Test
    public void syncRequestFinishesBeforeExecuteReturns() {
        Probe<String> probe = new Probe<String>() {
        };
        EasyHttp.get("/count").params("a", "1").syncRequest(true).execute(probe);
        assertEquals("{\"code\":0,\"data\":1,\"q\":\"a=1\"}", probe.result.get());
    }

    @Test
    public void firstRemoteServesCachedBodyWhenNetworkFails() throws Exception {
        Probe<String> first = new Probe<String>() {
        };
        EasyHttp.get("/count").cacheKey("k").cacheMode(CacheMode.FIRSTREMOTE).execute(first);
        String body = (String) first.await();
        assertTrue(body.contains("\"data\":1"));

        server.stop(0);
        Probe<String> cached = new Probe<String>() {
        };
        EasyHttp.get("/count").cacheKey("k").cacheMode(CacheMode.FIRSTREMOTE).execute(cached);
        assertEquals(body, cached.await());

        Probe<String> uncached = new Probe<String>() {
        };
        EasyHttp.get("/count").execute(uncached);
        Object failure = uncached.await();
        assertTrue(String.valueOf(failure), failure instanceof ApiException);
        assertNotNull(((ApiException) failure).getMessage());
    }
}
