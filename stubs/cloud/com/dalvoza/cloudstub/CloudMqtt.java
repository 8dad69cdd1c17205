/* Stand-in for the vendor cloud's MQTT side (not the vendor's broker): an embedded Moquette broker that lets an
   account in with its refresh token, takes the app's control messages on /tx/<user> (cmd 264) for the simulated
   devices and pushes their status on /rx/<user>, AES-encoded with the key each account connected with. */
package com.dalvoza.cloudstub;

import com.dalvoza.smarthomelib.beans.MqBean;
import com.dalvoza.smarthomelib.beans.MqBean_rv;
import com.dalvoza.smarthomelib.utils.AES128Util;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.IAuthenticator;
import io.moquette.broker.security.IAuthorizatorPolicy;
import io.moquette.broker.subscriptions.Topic;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.LockSupport;

final class CloudMqtt extends AbstractInterceptHandler implements IAuthenticator, IAuthorizatorPolicy {
    static final int CMD_SET_DPS = 264, CMD_STATUS = 261, CMD_NETWORK = 262;
    private final CloudState s;
    private final Server broker = new Server();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private int port;
    private final Map<String, String> clientKeys = new ConcurrentHashMap<>(), userKeys = new ConcurrentHashMap<>();

    CloudMqtt(CloudState s) {
        this.s = s;
    }

    int start(int port) throws IOException {
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("allow_anonymous", "false");
        p.setProperty("telemetry_enabled", "false");
        p.setProperty("netty.epoll", "false");
        broker.startServer(new MemoryConfig(p), List.of(this), null, this, this);
        for (int i = 0; port == 0 && i < 250; i++) { // the broker learns a free port once the bind completes
            port = broker.getPort();
            if (port == 0) LockSupport.parkNanos(20_000_000);
        }
        return this.port = port;
    }

    int port() {
        return port;
    }

    void stop() {
        broker.stopServer();
    }

    @Override
    public boolean checkValid(String clientId, String username, byte[] password) {
        String key = password == null ? null : new String(password, StandardCharsets.UTF_8);
        boolean ok;
        synchronized (s) {
            ok = s.mqttLogin(username, key);
        }
        if (ok) {
            clientKeys.put(clientId, key);
            userKeys.put(username, key);
        }
        return ok;
    }

    @Override
    public boolean canWrite(Topic topic, String user, String client) {
        return topic.toString().equals("/tx/" + user);
    }

    @Override
    public boolean canRead(Topic topic, String user, String client) {
        return topic.toString().equals("/rx/" + user);
    }

    @Override
    public String getID() {
        return "cloud-stub-devices";
    }

    @Override
    public void onSessionLoopError(Throwable error) {
        error.printStackTrace();
    }

    /** {"cmd":264,"payload":{"deviceId":..,"status":[{"code":..,"value":..}]}} from the app: the device applies each point. */
    @Override
    public void onPublish(InterceptPublishMessage msg) {
        String key = clientKeys.get(msg.getClientID());
        if (key == null || !msg.getTopicName().equals("/tx/" + msg.getUsername())) return;
        List<CloudState.Change> out = new ArrayList<>();
        try {
            MqBean_rv m = gson.fromJson(AES128Util.decode(key, msg.getPayload().toString(StandardCharsets.UTF_8)), MqBean_rv.class);
            if (m == null || m.getCmd() != CMD_SET_DPS || m.getPayload() == null || m.getPayload().getStatus() == null) return;
            synchronized (s) {
                CloudState.Device d = s.devices.get(m.getPayload().getDeviceId());
                CloudState.User u = s.users.get(msg.getUsername());
                if (d == null || u == null || s.membership(u, d.home) == null || s.membership(u, d.home).role == 3) return;
                for (MqBean.PayloadDTO.StatusDTO st : m.getPayload().getStatus()) out.addAll(s.setDp(d, st.getCode(), st.getValue()));
            }
            System.out.println("[cloud-stub] MQTT " + msg.getUsername() + " -> " + m.getPayload().getDeviceId() + " " + gson.toJson(m.getPayload().getStatus()));
        } catch (RuntimeException e) {
            System.out.println("[cloud-stub] MQTT dropped a message from " + msg.getClientID() + ": " + e);
        }
        publish(out);
    }

    /** One push per changed point to every member of the device's home: cmd 261 status, or cmd 262 with join. */
    void publish(List<CloudState.Change> changes) {
        List<String[]> sends = new ArrayList<>();
        synchronized (s) {
            for (CloudState.Change c : changes) {
                String json;
                if (c.code() == null) {
                    MqBean_rv m = new MqBean_rv();
                    m.setCmd(CMD_NETWORK);
                    m.setPayload(new MqBean_rv.PayloadDTO());
                    m.getPayload().setDeviceId(c.device().id);
                    m.getPayload().setJoin((Boolean) c.value());
                    m.getPayload().setStatus(new ArrayList<>());
                    json = gson.toJson(m);
                } else {
                    MqBean.PayloadDTO.StatusDTO st = new MqBean.PayloadDTO.StatusDTO();
                    st.setCode(c.code());
                    st.setValue(c.value());
                    MqBean m = new MqBean();
                    m.setCmd(CMD_STATUS);
                    m.setPayload(new MqBean.PayloadDTO());
                    m.getPayload().setDeviceId(c.device().id);
                    m.getPayload().setStatus(List.of(st));
                    json = gson.toJson(m);
                }
                CloudState.Home h = s.homes.get(c.device().home);
                if (h == null) continue;
                for (CloudState.Member mb : s.membersOf(h)) if (mb.role != 3) sends.add(new String[]{mb.user.username, json});
            }
        }
        for (String[] send : sends) {
            String key = userKeys.get(send[0]);
            if (key == null) continue;
            broker.internalPublish(MqttMessageBuilders.publish().topicName("/rx/" + send[0]).retained(false).qos(MqttQoS.AT_MOST_ONCE)
                    .payload(Unpooled.copiedBuffer(AES128Util.encode(key, send[1]), StandardCharsets.UTF_8)).build(), "cloud-stub");
        }
    }
}
