package com.dalvoza.smarthomelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.dalvoza.smarthomelib.beans.DeviceBasicInfo;
import com.dalvoza.smarthomelib.beans.MqBean_rv;
import com.dalvoza.smarthomelib.beans.TokenBean;
import com.dalvoza.smarthomelib.callback.ICallBack;
import com.dalvoza.smarthomelib.manager.user.IUserManager;
import com.dalvoza.smarthomelib.utils.AES128Util;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import io.moquette.BrokerConstants;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dalvoza.vhomepro.AppRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/** The SDK as the app joins it: init with options, then manager calls, interceptors and MQ. */
@RunWith(AppRunner.class)
@Config(application = Application.class)
public class SmartHomeSDKTest {
    private static final String LOGIN = "/transparent/board/user/login";
    private static final String REFRESH = "/transparent/board/user/refreshToken";
    private static final String INFO = "/transparent/board/user/info";
    private static final String DETAIL = "/transparent/board/device/appDetail";

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private final Map<String, ArrayDeque<String>> replies = new ConcurrentHashMap<>();
    /** Each request: {path?query, Authorization, body}. */
    private final List<String[]> requests = new CopyOnWriteArrayList<>();
    private final List<String> offline = new CopyOnWriteArrayList<>();

    /** Records the outcome handed to an ICallBack: the data, or the exception of onFail. */
    static class Probe<T> implements ICallBack<T> {
        final AtomicReference<Object> result = new AtomicReference<>();

        @Override
        public void onSuccess(T data) {
            result.set(data);
        }

        @Override
        public void onFail(Exception e, String errorMsg) {
            result.set(e);
        }

        Object await() {
            return waitFor(result::get);
        }
    }

    static <T> T waitFor(Supplier<T> value) {
        long end = System.currentTimeMillis() + 10_000;
        T v;
        while ((v = value.get()) == null || Boolean.FALSE.equals(v)) {
            if (System.currentTimeMillis() > end) fail("timed out");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return v;
    }

    /** The SDK keeps process-wide singletons: each test starts from a fresh SDK, as a new process would, and leaves none. */
    private static void dropSingletons() throws Exception {
        for (Field f : new Field[]{SmartHomeSDK.class.getDeclaredField("sSmartHomeSDK"),
                BaseInit.class.getDeclaredField("instance"), EasyHttp.class.getDeclaredField("instance")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @Before
    public void setUp() throws Exception {
        dropSingletons();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop(0);
        dropSingletons();
    }

    private void serve(HttpExchange ex) throws java.io.IOException {
        String path = ex.getRequestURI().getPath();
        requests.add(new String[]{path + "?" + ex.getRequestURI().getQuery(), ex.getRequestHeaders().getFirst("Authorization"),
                new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)});
        ArrayDeque<String> queue = replies.get(path);
        String body = queue == null ? null : queue.size() > 1 ? queue.poll() : queue.peek();
        byte[] bytes = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The server answers path with these bodies in turn, repeating the last. */
    private void reply(String path, String... bodies) {
        replies.put(path, new ArrayDeque<>(Arrays.asList(bodies)));
    }

    private String[] request(String path) {
        for (String[] r : requests) if (r[0].startsWith(path + "?")) return r;
        throw new AssertionError("no request to " + path);
    }

    private void init(String mqttUrl) {
        SmartHomeOptions options = new SmartHomeOptions();
        options.setBaseHttpUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        options.setBaseMqttUrl(mqttUrl);
        options.setDeviceId("phone-1");
        options.setOfflineCallback((code, message) -> offline.add(code + " " + message));
        SmartHomeSDK.getInstance().init(app, options);
    }

    /** HTTP cases: login connects MQ, which has no service to bind here. */
    private IUserManager initHttpOnly() {
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, MqttService.class));
        init("tcp://127.0.0.1:1");
        return SmartHomeSDK.getInstance().getUserManger();
    }

    private TokenBean login(IUserManager users) {
        reply(LOGIN, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"accessToken\":\"at1\",\"refreshToken\":\"rt1\"}}");
        Probe<TokenBean> login = new Probe<>();
        users.loginWithPassWord("u1", "123456", login);
        return (TokenBean) login.await();
    }

    @Test
    public void loginGivesTokenSendsMd5AndAuthorizesNextCall_serverCodeReachesOnFail() throws Exception {
        IUserManager users = initHttpOnly();
        reply(INFO, "{\"code\":22001,\"msg\":\"no such user\",\"data\":null}");

        TokenBean token = login(users);
        assertEquals("at1", token.getAccessToken());
        assertEquals("rt1", token.getRefreshToken());
        JSONObject body = new JSONObject(request(LOGIN)[2]);
        assertEquals("u1", body.getString("username"));
        assertEquals("e10adc3949ba59abbe56e057f20f883e", body.getString("password"));

        Probe<Object> info = new Probe<>();
        users.getUserInfo(info);
        ApiException e = (ApiException) info.await();
        assertEquals(22001, e.getCode());
        assertEquals("no such user", e.getMessage());
        assertEquals("at1", request(INFO)[1]);
    }

    @Test
    public void expiredTokenIsRefreshedAndRequestReplayed() {
        IUserManager users = initHttpOnly();
        login(users);
        reply(DETAIL, "{\"code\":40102,\"msg\":\"expired\",\"data\":null}", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"timeTaskCount\":3}}");
        reply(REFRESH, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"accessToken\":\"at2\",\"refreshToken\":\"rt2\"}}");
        requests.clear();

        Probe<DeviceBasicInfo> detail = new Probe<>();
        SmartHomeSDK.getInstance().getDeviceManger().getDeviceDetail("d1", detail);
        assertEquals(3, ((DeviceBasicInfo) detail.await()).getTimeTaskCount());

        assertEquals(3, requests.size());
        assertEquals(REFRESH + "?refreshToken=rt1&username=u1", requests.get(1)[0]);
        assertEquals(DETAIL + "?deviceId=d1", requests.get(2)[0]);
        assertEquals("at2", requests.get(2)[1]);
    }

    @Test
    public void kickCodesReachOfflineCallback() {
        IUserManager users = initHttpOnly();
        reply(INFO, "{\"code\":22216,\"msg\":\"logged in elsewhere\",\"data\":null}");
        Probe<Object> first = new Probe<>();
        users.getUserInfo(first);
        first.await();

        reply(INFO, "{\"code\":40102,\"msg\":\"expired\",\"data\":null}");
        reply(REFRESH, "{\"code\":22203,\"msg\":\"offline\",\"data\":null}");
        Probe<Object> second = new Probe<>();
        users.getUserInfo(second);
        assertEquals(40102, ((ApiException) second.await()).getCode());

        assertEquals("22216 logged in elsewhere", offline.get(0));
        assertEquals(new HashSet<>(Arrays.asList("22216 logged in elsewhere", "22203 offline")), new HashSet<>(offline));
    }

    @Test
    public void controlIsPublishedEncodedOnTx_statusFromRxReachesListener() throws Exception {
        List<String> events = new CopyOnWriteArrayList<>();
        Properties p = new Properties();
        p.setProperty(BrokerConstants.HOST_PROPERTY_NAME, "127.0.0.1");
        p.setProperty(BrokerConstants.PORT_PROPERTY_NAME, "0");
        p.setProperty(BrokerConstants.PERSISTENCE_ENABLED_PROPERTY_NAME, "false");
        p.setProperty(BrokerConstants.BUFFER_FLUSH_MS_PROPERTY_NAME, "0");
        Server broker = new Server();
        broker.startServer(new MemoryConfig(p), Collections.singletonList(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "test";
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage msg) {
                events.add(msg.getClientID() + " " + msg.getTopicFilter());
            }

            @Override
            public void onDisconnect(InterceptDisconnectMessage msg) {
                events.add(msg.getClientID() + " disconnected");
            }

            @Override
            public void onSessionLoopError(Throwable error) {
            }
        }));
        // the bound port is recorded on a netty thread after startServer returns
        String url = "tcp://127.0.0.1:" + waitFor(() -> broker.getPort() > 0 ? broker.getPort() : null);
        MqttClient cloud = new MqttClient(url, "cloud", new MemoryPersistence());
        try {
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                    Robolectric.buildService(MqttService.class).create().get().onBind(new Intent()));
            init(url);
            BlockingQueue<String> tx = new LinkedBlockingQueue<>();
            cloud.connect();
            cloud.subscribe("/tx/u1", (topic, m) -> tx.add(new String(m.getPayload(), StandardCharsets.UTF_8)));
            AtomicReference<MqBean_rv> status = new AtomicReference<>();
            SmartHomeSDK.getInstance().getListenerManager().addListener(status::set);

            SmartHomeSDK.getInstance().reSetUserData("u1", "rt-secret-0001");
            waitFor(() -> events.contains("phone-1 /rx/u1"));

            SmartHomeSDK.getInstance().sendControlData("dev9", "1", true);
            JSONObject sent = new JSONObject(AES128Util.decode("rt-secret-0001", waitFor(tx::poll)));
            assertEquals(264, sent.getInt("cmd"));
            assertTrue(sent.getString("msgId").matches("[0-9a-f]{32}"));
            JSONObject payload = sent.getJSONObject("payload");
            assertEquals("dev9", payload.getString("deviceId"));
            assertEquals("1", payload.getJSONArray("status").getJSONObject(0).getString("code"));
            assertEquals(true, payload.getJSONArray("status").getJSONObject(0).get("value"));

            String rx = "{\"cmd\":264,\"payload\":{\"deviceId\":\"dev9\",\"status\":[{\"code\":\"2\",\"value\":25}]}}";
            cloud.publish("/rx/u1", AES128Util.encode("rt-secret-0001", rx).getBytes(StandardCharsets.UTF_8), 0, false);
            MqBean_rv got = waitFor(status::get);
            assertEquals("dev9", got.getPayload().getDeviceId());
            assertEquals("2", got.getPayload().getStatus().get(0).getCode());
            assertEquals(25.0, got.getPayload().getStatus().get(0).getValue());

            // closed before the broker stops, so the client does not start reconnecting
            SmartHomeSDK.getInstance().getMqManager().disconnect();
            waitFor(() -> events.contains("phone-1 disconnected"));
        } finally {
            if (cloud.isConnected()) cloud.disconnect();
            cloud.close();
            broker.stopServer();
        }
    }
}
