/* Stand-in for the vendor cloud (not the vendor's service): the in-memory accounts, homes, devices and scenes,
   and how the simulated devices react to data points (multi-way keys, panel keys, countdowns, timers, scenes). */
package com.dalvoza.cloudstub;

import com.dalvoza.smarthomelib.beans.ActionsBean;
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo;
import com.dalvoza.smarthomelib.beans.DeviceThingsBean;
import com.dalvoza.smarthomelib.beans.RoomBean;
import com.dalvoza.smarthomelib.beans.SceneDetailBean;
import com.dalvoza.smarthomelib.beans.TimerTaskBean;
import com.dalvoza.smarthomelib.beans.TokenBean;
import com.dalvoza.smarthomelib.constant.DevicesPid;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

final class CloudState {
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class User {
        int id;
        String username, password, nickname, currentHome;
        final Set<String> scanned = new HashSet<>();
    }

    static final class Session {
        User user;
        String access;
        long expires;
        boolean kicked;
        final Set<String> refreshes = new HashSet<>();
    }

    static final class Home {
        String code, name, address, qrKey;
        final long created = System.currentTimeMillis();
        final List<RoomBean> rooms = new ArrayList<>();
    }

    static final class Member {
        int id, role;
        User user;
        Home home;
    }

    static final class Scene {
        String home;
        SceneDetailBean detail;
    }

    static final class Device {
        String id, name, pid, kind, uuid, mac, home, gateway;
        int roomId, keys, online = 1;
        final Map<String, Object> dps = new LinkedHashMap<>();
        final Map<Integer, String> keyNames = new TreeMap<>();
        final Map<Integer, DeviceBasicInfo.ButtonListDTO> panel = new TreeMap<>();

        String category() {
            return kind.startsWith("kg") ? DevicesPid.CATEGORY_KG : kind.startsWith("cj") ? DevicesPid.CATEGORY_CJKG
                    : kind.equals("wg") ? DevicesPid.CATEGORY_WG : kind.equals("vpad") ? DevicesPid.CATEGORY_VPAD : DevicesPid.CATEGORY_KTKZQ;
        }
    }

    /** A data point that changed (code null: network status, value = online flag), to push on MQTT. */
    record Change(Device device, String code, Object value) {
    }

    // product id -> kind; kind -> thing model "identifier:name:dataType:initial value" ("-" = none)
    static final Map<String, String> KINDS = Map.ofEntries(Map.entry(DevicesPid.SIMENG_SWITCH_ONE, "kg1"),
            Map.entry(DevicesPid.SIMENG_SWITCH_TWO, "kg2"), Map.entry(DevicesPid.DALVOZA_SWITCH_TWO, "kg2"),
            Map.entry(DevicesPid.SIMENG_SWITCH_THREE, "kg3"), Map.entry(DevicesPid.SIMENG_SWITCH_FOUR, "kg4"),
            Map.entry(DevicesPid.DALVOZA_SWITCH_FOUR, "kg4"), Map.entry(DevicesPid.SIMENG_SCENE_ONE, "cj1"),
            Map.entry(DevicesPid.DALVOZA_SCENE_ONE, "cj1"), Map.entry(DevicesPid.SIMENG_SCENE_TWO, "cj2"),
            Map.entry(DevicesPid.DALVOZA_SCENE_TWO, "cj2"), Map.entry(DevicesPid.SIMENG_SCENE_THREE, "cj3"),
            Map.entry(DevicesPid.DALVOZA_SCENE_THREE, "cj3"), Map.entry(DevicesPid.SIMENG_SCENE_FOUR, "cj4"),
            Map.entry(DevicesPid.DALVOZA_SCENE_FOUR, "cj4"), Map.entry(DevicesPid.HAIXIN_KONGTIAO, "ac"),
            Map.entry(DevicesPid.DALVOZA_KONGTIAO, "ac"), Map.entry(DevicesPid.SIMENG_XINFENG, "fa"),
            Map.entry(DevicesPid.DALVOZA_XINFENG, "fa"), Map.entry(DevicesPid.SIMENG_VPAD, "vpad"),
            Map.entry(DevicesPid.DALVOZA_VPAD, "vpad"), Map.entry(DevicesPid.SIMENG_WANGGUAN, "wg"));

    static List<String> model(String kind) {
        List<String> m = new ArrayList<>();
        int n = kind.length() == 3 && Character.isDigit(kind.charAt(2)) ? kind.charAt(2) - '0' : 0;
        if (kind.startsWith("kg")) {
            for (int i = 1; i <= n; i++) m.add(i + ":开关" + i + ":bool:0");
            for (int i = 1; i <= n; i++) m.add((6 + i) + ":倒计时" + i + ":value:0");
            m.addAll(List.of("15:指示灯:enum:1", "101:多控:string:-"));
        } else if (kind.startsWith("cj")) {
            for (int i = 1; i <= n; i++) m.add(i + ":按键" + i + ":bool:0");
            m.addAll(List.of("17:场景绑定:string:-", "18:指示灯:enum:1", "101:辅控:string:-"));
        } else if (kind.equals("ac")) {
            m.addAll(List.of("1:开关:bool:0", "2:设定温度:value:26", "3:室内温度:value:27", "4:模式:enum:1", "5:风速:enum:1",
                    "101:风向:enum:1", "102:亮度:value:3", "103:通信状态:bool:1", "12:故障:bool:0"));
        } else if (kind.equals("fa")) {
            m.addAll(List.of("1:开关:bool:0", "3:温度:value:24.5", "5:风速:enum:1", "102:背光:value:3", "105:滤网报警:bool:1",
                    "106:报警周期:value:3", "109:旁通:bool:0"));
        }
        return m;
    }

    static List<DeviceThingsBean> things(String pid) {
        List<DeviceThingsBean> out = new ArrayList<>();
        String kind = KINDS.get(pid);
        if (kind == null) return out;
        for (String spec : model(kind)) {
            String[] f = spec.split(":");
            DeviceThingsBean t = new DeviceThingsBean();
            t.setPid(pid);
            t.setIdentifier(f[0]);
            t.setIdentifierName(f[1]);
            t.setDataType(f[2]);
            t.setDescription(f[1]);
            t.setSceneAction(f[2].equals("string") ? 0 : 1);
            out.add(t);
        }
        return out;
    }

    final SecureRandom random = new SecureRandom();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>(), sentCodes = new HashMap<>();
    final Set<String> verified = new HashSet<>();
    final Map<String, Home> homes = new LinkedHashMap<>();
    final List<Member> members = new ArrayList<>();
    final Map<String, Device> devices = new LinkedHashMap<>();
    final Map<String, String> multiWay = new HashMap<>();
    final Map<Integer, TimerTaskBean> timers = new TreeMap<>();
    final Map<String, Scene> scenes = new LinkedHashMap<>();
    final Map<String, String[]> uploads = new HashMap<>(); // fileCode -> {userId, bucket, object}
    final long tokenTtlMillis;
    private final Map<String, Integer> seqs = new HashMap<>();
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "cloud-stub-devices");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, ScheduledFuture<?>> countdowns = new HashMap<>();
    private Consumer<List<Change>> publisher = c -> { };
    private String lastMinute = "";

    CloudState(long tokenTtlMillis) {
        this.tokenTtlMillis = tokenTtlMillis;
        long delay = 60_000 - System.currentTimeMillis() % 60_000 + 500;
        clock.scheduleAtFixedRate(this::runTimers, delay, 60_000, TimeUnit.MILLISECONDS);
    }

    void setPublisher(Consumer<List<Change>> publisher) {
        this.publisher = publisher;
    }

    void shutdown() {
        clock.shutdownNow();
    }

    int next(String kind) {
        return seqs.merge(kind, 1, Integer::sum) + 1000;
    }

    String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- accounts and sessions

    void newSmsCode(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        sentCodes.put(phone, code);
        System.out.println("[cloud-stub] SMS to " + phone + " (" + purpose + "): verification code " + code);
    }

    boolean takeSmsCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) return false;
        smsCodes.remove(phone);
        return true;
    }

    /** Opens a session; an earlier session of the same account is kicked (its next call answers 22216). */
    TokenBean login(User u) {
        for (Session old : tokens.values()) if (old.user == u) old.kicked = true;
        Session s = new Session();
        s.user = u;
        return rotate(s);
    }

    TokenBean rotate(Session s) {
        String refresh = token();
        s.access = token();
        s.expires = System.currentTimeMillis() + tokenTtlMillis;
        s.refreshes.add(refresh);
        tokens.put(s.access, s);
        tokens.put(refresh, s);
        TokenBean t = new TokenBean();
        t.setAccessToken(s.access);
        t.setRefreshToken(refresh);
        return t;
    }

    User auth(String access) {
        Session s = access == null ? null : tokens.get(access);
        if (s == null) throw new Fail(401, "未登录或登录已失效");
        if (s.kicked) throw new Fail(22216, "您的账号已在其他设备登录");
        // an earlier access token of the session stays valid with it: the app's parallel calls each refresh at once
        if (s.refreshes.contains(access) || System.currentTimeMillis() > s.expires) throw new Fail(40102, "token已过期");
        return s.user;
    }

    TokenBean refresh(String refresh, String username) {
        Session s = refresh == null ? null : tokens.get(refresh);
        if (s == null || s.kicked || !s.refreshes.contains(refresh) || !s.user.username.equals(username))
            throw new Fail(22203, "登录已失效，请重新登录");
        return rotate(s);
    }

    /** MQTT password = a refresh token of the account's current session. */
    boolean mqttLogin(String username, String password) {
        Session s = password == null ? null : tokens.get(password);
        return s != null && !s.kicked && s.refreshes.contains(password) && s.user.username.equals(username);
    }

    void dropSessions(User u) {
        tokens.values().removeIf(s -> s.user == u);
    }

    // ---- homes

    List<Member> membersOf(Home h) {
        List<Member> out = new ArrayList<>();
        for (Member m : members) if (m.home == h) out.add(m);
        return out;
    }

    Member membership(User u, String homeCode) {
        for (Member m : members) if (m.user == u && m.home.code.equals(homeCode)) return m;
        return null;
    }

    Member addMember(User u, Home h, int role) {
        Member m = new Member();
        m.id = next("member");
        m.user = u;
        m.home = h;
        m.role = role;
        members.add(m);
        return m;
    }

    Home newHome(User owner, String name, String address) {
        Home h = new Home();
        h.code = "H" + next("home");
        h.name = name;
        h.address = address;
        h.qrKey = token().substring(0, 12);
        homes.put(h.code, h);
        addMember(owner, h, 1);
        if (owner.currentHome == null) owner.currentHome = h.code;
        return h;
    }

    RoomBean addRoom(Home h, String name) {
        RoomBean r = new RoomBean();
        r.setId(next("room"));
        r.setRoomName(name);
        h.rooms.add(r);
        return r;
    }

    String roomName(Device d) {
        Home h = homes.get(d.home);
        if (h != null) for (RoomBean r : h.rooms) if (r.getId() == d.roomId) return r.getRoomName();
        return "";
    }

    void deleteHome(Home h) {
        homes.remove(h.code);
        members.removeIf(m -> m.home == h);
        devices.values().removeIf(d -> d.home.equals(h.code));
        scenes.values().removeIf(s -> s.home.equals(h.code));
        timers.values().removeIf(t -> !devices.containsKey(t.getDeviceId()));
        multiWay.entrySet().removeIf(e -> !devices.containsKey(e.getKey().split("#")[0]));
        for (User u : users.values()) if (h.code.equals(u.currentHome)) u.currentHome = firstHome(u);
    }

    String firstHome(User u) {
        for (Member m : members) if (m.user == u && m.role != 3) return m.home.code;
        return null;
    }

    String qrText(Home h) {
        return "vanke://smarthome?qrcode={\"homeCode\":\"" + h.code + "\",\"qrKey\":\"" + h.qrKey + "\"}";
    }

    // ---- devices

    Device addDevice(Home h, String pid, String name, RoomBean room) {
        Device d = new Device();
        int n = next("device");
        d.id = "D" + n;
        d.pid = pid;
        d.kind = KINDS.get(pid);
        d.name = name;
        d.home = h.code;
        d.roomId = room == null ? 0 : room.getId();
        d.uuid = String.format("5c0272fffe%06x", n);
        d.mac = String.format("5C:02:72:FE:%02X:%02X", (n >> 8) & 0xff, n & 0xff);
        d.keys = Character.isDigit(d.kind.charAt(d.kind.length() - 1)) ? d.kind.charAt(d.kind.length() - 1) - '0' : 0;
        for (String spec : model(d.kind)) {
            String[] f = spec.split(":");
            if (!f[3].equals("-")) d.dps.put(f[0], number(f[3]));
        }
        if (d.kind.startsWith("kg")) for (int k = 1; k <= d.keys; k++) d.keyNames.put(k, "开关" + k);
        devices.put(d.id, d);
        return d;
    }

    /** A new account's home: one device of each kind the app shows, behind one gateway, and one scene. */
    Home seed(User u) {
        Home h = newHome(u, "我的家", "幸福路1号");
        RoomBean living = addRoom(h, "客厅"), bedroom = addRoom(h, "卧室");
        addRoom(h, "书房");
        List<Device> zigbee = new ArrayList<>(List.of(addDevice(h, DevicesPid.SIMENG_SWITCH_ONE, "一位开关", living),
                addDevice(h, DevicesPid.DALVOZA_SWITCH_TWO, "二位开关", living),
                addDevice(h, DevicesPid.SIMENG_SWITCH_THREE, "三位开关", bedroom),
                addDevice(h, DevicesPid.DALVOZA_SWITCH_FOUR, "四位开关", bedroom),
                addDevice(h, DevicesPid.DALVOZA_SCENE_ONE, "一键场景面板", living),
                addDevice(h, DevicesPid.DALVOZA_SCENE_TWO, "二键场景面板", living),
                addDevice(h, DevicesPid.DALVOZA_SCENE_THREE, "三键场景面板", bedroom),
                addDevice(h, DevicesPid.DALVOZA_SCENE_FOUR, "四键场景面板", bedroom),
                addDevice(h, DevicesPid.DALVOZA_KONGTIAO, "空调", living),
                addDevice(h, DevicesPid.DALVOZA_XINFENG, "新风", living)));
        Device gw = addDevice(h, DevicesPid.SIMENG_WANGGUAN, "网关", living);
        Device vpad = addDevice(h, DevicesPid.DALVOZA_VPAD, "VPad", living);
        for (Device d : zigbee) d.gateway = gw.id;
        Scene s = newScene(h, "回家", List.of(action(zigbee.get(0), "1", "1"), action(zigbee.get(1), "1", "1"),
                action(zigbee.get(1), "2", "1")));
        System.out.println("[cloud-stub] account " + u.username + ": home " + h.code + ", devices " + zigbee.get(0).id
                + ".." + vpad.id + " (gateway " + gw.id + "), scene " + s.detail.getSceneId() + ", QR " + qrText(h));
        return h;
    }

    ActionsBean action(Device d, String identifier, String value) {
        ActionsBean.DevicePropertyActionBean.PropertyActionBean p = new ActionsBean.DevicePropertyActionBean.PropertyActionBean();
        p.setIdentifier(identifier);
        p.setValue(value);
        ActionsBean.DevicePropertyActionBean dp = new ActionsBean.DevicePropertyActionBean();
        dp.setDeviceNumber(d.uuid);
        dp.setProductKey(d.pid);
        dp.setPropertyAction(p);
        ActionsBean.DeviceInfoBean info = new ActionsBean.DeviceInfoBean();
        info.setDeviceId(d.id);
        info.setPid(d.pid);
        info.setDeviceName(d.name);
        info.setLocation(roomName(d));
        info.setButtonList(new ArrayList<>()); // as the app's scene editor sends it (DeviceUtil.getDeviceInfo)
        for (Map.Entry<Integer, String> k : d.keyNames.entrySet()) {
            ActionsBean.DeviceInfoBean.ButtonListBean b = new ActionsBean.DeviceInfoBean.ButtonListBean();
            b.setButtonId(k.getKey());
            b.setButtonName(k.getValue());
            info.getButtonList().add(b);
        }
        ActionsBean a = new ActionsBean();
        a.setDevicePropertyAction(dp);
        a.setDeviceInfoBean(info);
        return a;
    }

    Scene newScene(Home h, String name, List<ActionsBean> actions) {
        Scene s = new Scene();
        s.home = h.code;
        s.detail = new SceneDetailBean();
        s.detail.setSceneId("S" + next("scene"));
        s.detail.setName(name);
        s.detail.setActions(new ArrayList<>(actions));
        scenes.put(s.detail.getSceneId(), s);
        return s;
    }

    Device findDevice(ActionsBean a) {
        Device d = a.getDeviceInfoBean() == null ? null : devices.get(a.getDeviceInfoBean().getDeviceId());
        if (d == null && a.getDevicePropertyAction() != null)
            for (Device x : devices.values()) if (x.uuid.equals(a.getDevicePropertyAction().getDeviceNumber())) d = x;
        return d;
    }

    static Object number(Object raw) {
        if (raw instanceof Number n) return n.doubleValue() == Math.rint(n.doubleValue()) ? (Object) n.intValue() : (Object) n.doubleValue();
        if (raw instanceof String s) {
            try {
                return number(Double.parseDouble(s));
            } catch (NumberFormatException e) {
                return s;
            }
        }
        return raw;
    }

    static int toInt(Object v) {
        return v instanceof Number n ? n.intValue() : 0;
    }

    /** Sets one data point as the device would and returns every status it then reports. */
    List<Change> setDp(Device d, String code, Object raw) {
        List<Change> out = new ArrayList<>();
        apply(d, code, number(raw), out, new HashSet<>());
        return out;
    }

    private void apply(Device d, String code, Object v, List<Change> out, Set<String> seen) {
        if (d == null || d.online == 0 || !seen.add(d.id + "#" + code)) return;
        d.dps.put(code, v);
        // binding strings (17, 101) are stored but not reported: the app reads every pushed value as a number
        if (v instanceof Number) out.add(new Change(d, code, v));
        int k;
        try {
            k = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return;
        }
        if (d.kind.startsWith("kg") && k >= 1 && k <= d.keys) {
            String peer = multiWay.get(d.id + "#" + k);
            if (peer != null) apply(devices.get(peer.split("#")[0]), peer.split("#")[1], v, out, seen);
            for (Device p : devices.values())
                for (DeviceBasicInfo.ButtonListDTO b : p.panel.values())
                    if (d.id.equals(b.getSwitchDeviceId()) && String.valueOf(k).equals(b.getSwitchBtn()))
                        apply(p, String.valueOf(b.getButtonId()), v, out, seen);
        } else if (d.kind.startsWith("kg") && k >= 7 && k < 7 + d.keys) {
            countdown(d, k - 6, toInt(v));
        } else if (d.kind.startsWith("cj") && k >= 1 && k <= d.keys) {
            DeviceBasicInfo.ButtonListDTO b = d.panel.get(k);
            if (b != null && b.getSceneId() != null && !b.getSceneId().isEmpty()) {
                if (toInt(v) == 1) runScene(scenes.get(b.getSceneId()), out, seen);
            } else if (b != null && b.getSwitchDeviceId() != null && b.getSwitchBtn() != null) {
                apply(devices.get(b.getSwitchDeviceId()), b.getSwitchBtn(), v, out, seen);
            }
        }
    }

    void runScene(Scene s, List<Change> out, Set<String> seen) {
        if (s == null || s.detail.getActions() == null) return;
        for (ActionsBean a : s.detail.getActions()) {
            Device d = findDevice(a);
            if (d != null && d.home.equals(s.home) && a.getDevicePropertyAction() != null && a.getDevicePropertyAction().getPropertyAction() != null) {
                ActionsBean.DevicePropertyActionBean.PropertyActionBean p = a.getDevicePropertyAction().getPropertyAction();
                apply(d, p.getIdentifier(), number(p.getValue()), out, seen);
            }
        }
    }

    /** Countdown data point 7..10: after that many seconds key 1..4 flips and the countdown reads 0 again. */
    private void countdown(Device d, int key, int seconds) {
        ScheduledFuture<?> old = countdowns.remove(d.id + "#" + key);
        if (old != null) old.cancel(false);
        if (seconds <= 0) return;
        countdowns.put(d.id + "#" + key, clock.schedule(() -> {
            List<Change> out = new ArrayList<>();
            synchronized (this) {
                if (!devices.containsKey(d.id)) return;
                countdowns.remove(d.id + "#" + key);
                apply(d, String.valueOf(6 + key), 0, out, new HashSet<>());
                apply(d, String.valueOf(key), 1 - toInt(d.dps.get(String.valueOf(key))), out, new HashSet<>());
            }
            publisher.accept(out);
        }, seconds, TimeUnit.SECONDS));
    }

    /** Timer tasks: at their HH:mm on a listed weekday (0 Sunday .. 6 Saturday; 7 = once) set data point identify. */
    private void runTimers() {
        LocalDateTime now = LocalDateTime.now();
        String minute = String.format("%02d:%02d", now.getHour(), now.getMinute());
        int weekday = now.getDayOfWeek().getValue() % 7;
        List<Change> out = new ArrayList<>();
        synchronized (this) {
            if (minute.equals(lastMinute)) return;
            lastMinute = minute;
            for (TimerTaskBean t : timers.values()) {
                List<Integer> rule = t.getCycleRule() == null ? List.of() : t.getCycleRule();
                if (t.getStatus() != 1 || !minute.equals(t.getActionTime()) || !(rule.contains(weekday) || rule.contains(7))) continue;
                out.addAll(setDp(devices.get(t.getDeviceId()), t.getIdentify(), t.getValue()));
                if (rule.contains(7)) t.setStatus(0);
            }
        }
        publisher.accept(out);
    }
}
