/* Stand-in for the vendor cloud (not the vendor's service), all on 127.0.0.1 with state in memory: the HTTP API
   on one port (cloud.httpPort, default 18080), the MQTT broker on another (cloud.mqttPort, default 18830), the log
   storage on a free one (ossUrl()); port 0 picks a free port. Run main(args: [httpPort [mqttPort]]) or start()/stop() in-process. */
package com.dalvoza.cloudstub;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CloudStub {
    private static CloudState state;
    private static CloudMqtt mqtt;
    private static HttpServer http;
    private static ServerSocket oss;
    private static ExecutorService pool;

    private CloudStub() {
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("cloud.httpPort", 18080),
                args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("cloud.mqttPort", 18830));
        Runtime.getRuntime().addShutdownHook(new Thread(CloudStub::stop));
    }

    public static void start() {
        start(Integer.getInteger("cloud.httpPort", 18080), Integer.getInteger("cloud.mqttPort", 18830));
    }

    public static synchronized void start(int httpPort, int mqttPort) {
        if (http != null) return;
        try {
            state = new CloudState(Long.getLong("cloud.tokenTtlSeconds", 7200) * 1000);
            mqtt = new CloudMqtt(state);
            int mq = mqtt.start(mqttPort);
            state.setPublisher(mqtt::publish);
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
            String base = "http://127.0.0.1:" + http.getAddress().getPort();
            oss = CloudOssPort.open();
            CloudHttp handler = new CloudHttp(state, new CloudOss(), mqtt::publish, base, ossUrl());
            http.createContext("/", handler);
            pool = Executors.newCachedThreadPool();
            http.setExecutor(pool);
            http.start();
            CloudOssPort.serve(oss, handler, pool);
            System.out.println("[cloud-stub] HTTP API " + base + "/transparent/board/ (BASE_HTTP_URL " + base + "/), log storage "
                    + ossUrl() + "/" + CloudOss.BUCKET + "/, app package " + base + CloudHttp.APK);
            System.out.println("[cloud-stub] MQTT tcp://127.0.0.1:" + mq + " (BASE_MQTT_URL)");
        } catch (IOException e) {
            stop();
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        try {
            if (oss != null) oss.close();
        } catch (IOException ignored) {
        }
        if (pool != null) pool.shutdownNow();
        if (mqtt != null) mqtt.stop();
        if (state != null) state.shutdown();
        http = null;
        oss = null;
        pool = null;
        mqtt = null;
        state = null;
    }

    /** Base URL for SmartHomeOptions.baseHttpUrl, e.g. "http://127.0.0.1:18080/". */
    public static synchronized String httpUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Endpoint of the log storage (OSS), e.g. "http://127.0.0.1:40123". */
    public static synchronized String ossUrl() {
        return "http://127.0.0.1:" + oss.getLocalPort();
    }

    /** Whether the app reported a log upload of account phone as done (PUT /user/updateUploadStatus). */
    public static boolean logUploaded(String phone) {
        synchronized (state) {
            CloudState.User u = state.users.get(phone);
            return u != null && state.uploads.values().stream().anyMatch(up -> up[0].equals(String.valueOf(u.id)) && up.length > 3);
        }
    }

    /** URL for SmartHomeOptions.baseMqttUrl, e.g. "tcp://127.0.0.1:18830". */
    public static synchronized String mqttUrl() {
        return "tcp://127.0.0.1:" + mqtt.port();
    }

    /** The last SMS verification code sent to phone (also printed on the console), or null. */
    public static String lastSmsCode(String phone) {
        synchronized (state) {
            return state.sentCodes.get(phone);
        }
    }

    /** The text of the QR code that lets another account join the home (scan, then bind). */
    public static String qrText(String homeCode) {
        synchronized (state) {
            CloudState.Home h = state.homes.get(homeCode);
            return h == null ? null : state.qrText(h);
        }
    }

    /** Lets the access token of phone's session lapse now: its next call answers 40102 and the SDK refreshes. */
    public static void expireAccessToken(String phone) {
        synchronized (state) {
            for (CloudState.Session s : state.tokens.values()) if (s.user.username.equals(phone)) s.expires = 0;
        }
    }

    /** The id of the device named name in a home of account phone, or null. */
    public static String deviceId(String phone, String name) {
        synchronized (state) {
            for (CloudState.Device d : state.devices.values())
                if (d.name.equals(name) && state.membership(state.users.get(phone), d.home) != null) return d.id;
            return null;
        }
    }

    /** The device's current value of a data point (numbers as Integer or Double), or null. */
    public static Object dp(String deviceId, String code) {
        synchronized (state) {
            CloudState.Device d = state.devices.get(deviceId);
            return d == null ? null : d.dps.get(code);
        }
    }

    /** The device sets a data point itself (a fault, a reading) and reports what changed. */
    public static void report(String deviceId, String code, Object value) {
        List<CloudState.Change> out;
        synchronized (state) {
            out = state.setDp(state.devices.get(deviceId), code, value);
        }
        mqtt.publish(out);
    }

    /** Takes a device off or on the network; members get the cmd 262 push. */
    public static void setDeviceOnline(String deviceId, boolean online) {
        CloudState.Device d;
        synchronized (state) {
            d = state.devices.get(deviceId);
            if (d == null) return;
            d.online = online ? 1 : 0;
        }
        mqtt.publish(List.of(new CloudState.Change(d, null, online)));
    }
}
