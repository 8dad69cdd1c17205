/* Stand-in for a LAN smart-home gateway (not the vendor's device): a TCP server on 127.0.0.1 that speaks the app's
   socket protocol, one JSON Command {cmdId, cmd, msg, result, payload} per CR LF line. Every request is answered with
   its own cmdId and cmd, result "0" (or "1" and a msg); heartbeats (0x0101) are echoed; device changes are pushed as
   0x0105 {deviceId, status:[{cmdID, value}]} and joins/removals as 0x0106 {deviceName, productId, deviceId,
   onOffLine, join}. It holds two Zigbee lights and a scene "s1" that turns both on; lists, thing-model settings and
   app packages pushed to it are kept (received(cmd)). */
package com.dalvoza.cloudstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GatewayStub implements Closeable {
    private record Device(String name, String productId, String category, Map<String, Double> dps) {
    }

    private final ServerSocket server;
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final List<JsonObject> received = new CopyOnWriteArrayList<>();
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    private int joined;

    public GatewayStub(int port) throws IOException {
        devices.put("0A0000000001", new Device("living_lamp", "zb-lamp", "light", new TreeMap<>(Map.of("1", 0.0))));
        devices.put("0A0000000002", new Device("bed_lamp", "zb-lamp", "light", new TreeMap<>(Map.of("1", 0.0, "2", 50.0))));
        server = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::accept, "gateway-stub");
        t.setDaemon(true);
        t.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** The payloads (JSON text) of the frames the app sent with this cmd, oldest first. */
    public List<String> received(int cmd) {
        List<String> out = new ArrayList<>();
        for (JsonObject o : received) if (o.get("cmd").getAsInt() == cmd) out.add(String.valueOf(o.get("payload")));
        return out;
    }

    @Override
    public void close() throws IOException {
        server.close();
        for (Socket s : clients) s.close();
    }

    private void accept() {
        try {
            while (true) {
                Socket s = server.accept();
                clients.add(s);
                Thread t = new Thread(() -> serve(s), "gateway-stub-conn");
                t.setDaemon(true);
                t.start();
            }
        } catch (IOException closed) {
            // stopped
        }
    }

    private void serve(Socket s) {
        try (s; BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            OutputStream out = s.getOutputStream();
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isBlank()) continue;
                JsonObject req = JsonParser.parseString(line).getAsJsonObject();
                received.add(req);
                List<JsonObject> pushes = new ArrayList<>();
                JsonObject reply = new JsonObject();
                reply.addProperty("cmdId", req.get("cmdId").getAsLong());
                reply.addProperty("cmd", req.get("cmd").getAsInt());
                synchronized (this) {
                    JsonElement payload = req.get("payload");
                    String error = answer(req.get("cmd").getAsInt(), payload != null && payload.isJsonObject() ? payload.getAsJsonObject() : null, reply, pushes);
                    reply.addProperty("result", error == null ? "0" : "1");
                    reply.addProperty("msg", error == null ? "success" : error);
                }
                synchronized (out) {
                    out.write((reply + "\r\n").getBytes(StandardCharsets.UTF_8));
                    for (JsonObject p : pushes) out.write((p + "\r\n").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            }
        } catch (IOException | RuntimeException e) {
            if (!server.isClosed()) System.out.println("[gateway-stub] connection dropped: " + e);
        }
    }

    /** Fills reply's payload and the pushes that follow it; returns an error message or null. */
    private String answer(int cmd, JsonObject p, JsonObject reply, List<JsonObject> pushes) {
        switch (cmd) {
            case 0x0101 -> {
            }
            case 0x0102 -> { // 入网 (commandKey 2) lets the next device in
                if (p.get("enable").getAsString().equals("true") && p.get("commandKey").getAsInt() == 2) {
                    String id = String.format("0A00000001%02d", ++joined);
                    devices.put(id, new Device("zigbee_lamp_" + joined, "zb-lamp", "light", new TreeMap<>(Map.of("1", 0.0))));
                    pushes.add(frame(0x0106, network(id, "yes")));
                }
            }
            case 0x0103 -> {
                String category = p.get("category").getAsString();
                JsonArray list = new JsonArray();
                devices.forEach((id, d) -> {
                    if (category.equals("all") || category.equals(d.category())) list.add(state(id, d.dps().keySet()));
                });
                reply.add("payload", list);
            }
            case 0x0104 -> {
                String id = p.get("deviceId").getAsString();
                if (!devices.containsKey(id)) return "device " + id + " not found";
                reply.add("payload", state(id, devices.get(id).dps().keySet()));
            }
            case 0x0107 -> {
                String id = p.get("deviceId").getAsString();
                if (!devices.containsKey(id)) return "device " + id + " not found";
                pushes.add(frame(0x0106, network(id, "no")));
                devices.remove(id);
            }
            case 0x0108 -> {
                String id = p.get("deviceId").getAsString();
                Device d = devices.get(id);
                if (d == null) return "device " + id + " not found";
                List<String> changed = new ArrayList<>();
                for (JsonElement e : p.getAsJsonArray("status")) {
                    JsonObject st = e.getAsJsonObject();
                    String code = st.get("cmdID").getAsString();
                    if (!d.dps().containsKey(code)) return "device " + id + " has no cmdID " + code;
                    JsonElement v = st.get("value");
                    d.dps().put(code, v.getAsJsonPrimitive().isBoolean() ? (v.getAsBoolean() ? 1.0 : 0.0) : v.getAsDouble());
                    changed.add(code);
                }
                pushes.add(frame(0x0105, state(id, changed)));
            }
            case 0x0110, 0x0113 -> { // run a scene
                if (!"s1".equals(p.get("sceneId").getAsString())) return "scene " + p.get("sceneId").getAsString() + " not found";
                for (String id : List.of("0A0000000001", "0A0000000002")) {
                    if (!devices.containsKey(id)) continue;
                    devices.get(id).dps().put("1", 1.0);
                    pushes.add(frame(0x0105, state(id, List.of("1"))));
                }
            }
            case 0x0111 -> {
                JsonObject scene = new JsonObject();
                scene.addProperty("sceneId", "s1");
                scene.addProperty("sceneName", "all lights on");
                JsonArray list = new JsonArray();
                list.add(scene);
                reply.add("payload", list);
            }
            case 0x0129, 0x0201, 0x0202, 0x0203, 0x0204 -> System.out.println("[gateway-stub] kept cmd " + cmd);
            default -> {
                return "unknown cmd " + cmd;
            }
        }
        return null;
    }

    private JsonObject state(String id, Iterable<String> codes) {
        JsonArray status = new JsonArray();
        for (String c : codes) {
            JsonObject st = new JsonObject();
            st.addProperty("cmdID", Double.parseDouble(c));
            st.addProperty("value", devices.get(id).dps().get(c));
            status.add(st);
        }
        JsonObject o = new JsonObject();
        o.addProperty("deviceId", id);
        o.add("status", status);
        return o;
    }

    private JsonObject network(String id, String join) {
        Device d = devices.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("deviceName", d.name());
        o.addProperty("productId", d.productId());
        o.addProperty("deviceId", id);
        o.addProperty("onOffLine", join.equals("yes") ? 1 : 0);
        o.addProperty("join", join);
        return o;
    }

    private JsonObject frame(int cmd, JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("cmdId", -1);
        o.addProperty("cmd", cmd);
        o.add("payload", payload);
        return o;
    }
}
