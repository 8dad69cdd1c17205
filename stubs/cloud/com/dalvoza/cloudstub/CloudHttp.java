/* Stand-in for the vendor cloud's HTTP API: every call the SDK makes under /transparent/board, answered as
   {code, msg, data} with the SDK's beans; also serves the app-update package. Other paths go to the log storage. */
package com.dalvoza.cloudstub;

import com.dalvoza.cloudstub.CloudState.Device;
import com.dalvoza.cloudstub.CloudState.Fail;
import com.dalvoza.cloudstub.CloudState.Home;
import com.dalvoza.cloudstub.CloudState.Member;
import com.dalvoza.cloudstub.CloudState.Scene;
import com.dalvoza.cloudstub.CloudState.User;
import com.dalvoza.smarthomelib.beans.ActionsBean;
import com.dalvoza.smarthomelib.beans.BaseDto;
import com.dalvoza.smarthomelib.beans.BindHomeVo;
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo;
import com.dalvoza.smarthomelib.beans.DeviceBean;
import com.dalvoza.smarthomelib.beans.FamilyBean;
import com.dalvoza.smarthomelib.beans.FamilyMemberBean;
import com.dalvoza.smarthomelib.beans.GatewayDeviceBean;
import com.dalvoza.smarthomelib.beans.LoginBean;
import com.dalvoza.smarthomelib.beans.ModifyKeyNameBean;
import com.dalvoza.smarthomelib.beans.OTABean;
import com.dalvoza.smarthomelib.beans.PropertyStatusInfo;
import com.dalvoza.smarthomelib.beans.RoomBean;
import com.dalvoza.smarthomelib.beans.ScanResultBean;
import com.dalvoza.smarthomelib.beans.ScanResultVo;
import com.dalvoza.smarthomelib.beans.SceneBean;
import com.dalvoza.smarthomelib.beans.SceneDetailBean;
import com.dalvoza.smarthomelib.beans.SortRoomBean;
import com.dalvoza.smarthomelib.beans.SwitchButtonBean;
import com.dalvoza.smarthomelib.beans.TimerTaskBean;
import com.dalvoza.smarthomelib.beans.UploadAuthBean;
import com.dalvoza.smarthomelib.beans.UserBean;
import com.dalvoza.smarthomelib.beans.UserLogUploadVo;
import com.dalvoza.smarthomelib.vo.AddFamilyMemberVo;
import com.dalvoza.smarthomelib.vo.AddRoomVo;
import com.dalvoza.smarthomelib.vo.ButtonUnbindVo;
import com.dalvoza.smarthomelib.vo.CheckVerificationCodeVo;
import com.dalvoza.smarthomelib.vo.DeleteRoomVo;
import com.dalvoza.smarthomelib.vo.ModifyPassWordVo;
import com.dalvoza.smarthomelib.vo.RegisterVo;
import com.dalvoza.smarthomelib.vo.SceneCreateVo;
import com.dalvoza.smarthomelib.vo.SceneSwitchVo;
import com.dalvoza.smarthomelib.vo.UpDateUserInfoVo;
import com.dalvoza.smarthomelib.vo.UpdateFamilyVo;
import com.dalvoza.smarthomelib.vo.UpdateNameVo;
import com.dalvoza.smarthomelib.vo.UpdateRoomVo;
import com.dalvoza.smarthomelib.vo.VerificationCodeVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class CloudHttp implements HttpHandler {
    static final String APK = "/download/vhome-2.0.2.apk";
    private static final String TB = "/transparent/board";
    private static final Set<String> OPEN = Set.of("POST /user/login", "POST /user/vpadLogin", "POST /user/get/verificationCode",
            "POST /user/check/verificationCode", "POST /user/register", "PUT /user/modify/password", "GET /user/refreshToken");
    private final CloudState s;
    private final CloudOss oss;
    private final Consumer<List<CloudState.Change>> publish;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final byte[] apk;
    private final String base, ossBase;

    private final class Req {
        final Map<String, String> params = new HashMap<>();
        final List<CloudState.Change> changes = new ArrayList<>();
        JsonElement json;
        User user;
        String msg = "success";

        String p(String name) {
            String v = params.get(name);
            if (v == null) throw new Fail(1001, "缺少参数 " + name);
            return v;
        }

        <T> T body(Class<T> type) {
            T v = json == null ? null : gson.fromJson(json, type);
            if (v == null) throw new Fail(1001, "缺少请求体");
            return v;
        }

        String raw(String name) {
            JsonElement e = json != null && json.isJsonObject() ? json.getAsJsonObject().get(name) : null;
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    CloudHttp(CloudState s, CloudOss oss, Consumer<List<CloudState.Change>> publish, String base, String ossBase) throws IOException {
        this.s = s;
        this.oss = oss;
        this.publish = publish;
        this.base = base;
        this.ossBase = ossBase;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write("vHome Pro 2.0.2 (cloud stand-in package)\n".getBytes(StandardCharsets.UTF_8));
        }
        apk = bytes.toByteArray();
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.startsWith(TB + "/")) api(ex, path.substring(TB.length()));
            else if (path.equals(APK)) CloudOss.send(ex, 200, "application/vnd.android.package-archive", apk);
            else oss.handle(ex, path);
        } catch (RuntimeException e) {
            e.printStackTrace();
            CloudOss.send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static void form(String text, Map<String, String> out) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            if (!name.isEmpty()) out.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r.params);
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        BaseDto<Object> dto = new BaseDto<>();
        String key = ex.getRequestMethod() + " " + path;
        String json;
        synchronized (s) {
            try {
                if (text.startsWith("{") || text.startsWith("[")) r.json = JsonParser.parseString(text);
                else form(text, r.params);
                if (!OPEN.contains(key)) r.user = s.auth(ex.getRequestHeaders().getFirst("Authorization"));
                dto.setData(route(key, r));
                dto.setMsg(r.msg);
            } catch (Fail f) {
                dto.setCode(f.code);
                dto.setMsg(f.getMessage());
            } catch (RuntimeException e) {
                dto.setCode(1001);
                dto.setMsg("请求参数错误: " + e.getMessage());
            }
            json = gson.toJson(dto);
        }
        System.out.println("[cloud-stub] " + key + " -> " + dto.getCode() + (dto.getCode() == 0 ? "" : " " + dto.getMsg()));
        publish.accept(r.changes);
        CloudOss.send(ex, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private Object route(String key, Req r) {
        User u = r.user;
        switch (key) {
            // ---- account
            case "POST /user/login", "POST /user/vpadLogin" -> {
                LoginBean b = r.body(LoginBean.class);
                User user = s.users.get(b.getUsername());
                if (user == null) throw new Fail(22215, "该账号未注册");
                if ("0".equals(b.getLoginType())) {
                    String code = s.smsCodes.get(user.username);
                    if (code == null || b.getVerifyCode() == null || Integer.parseInt(code) != b.getVerifyCode()) throw new Fail(22206, "验证码错误");
                    s.smsCodes.remove(user.username);
                } else if (b.getPassword() == null || !b.getPassword().equals(user.password)) {
                    throw new Fail(22207, "账号或密码错误");
                }
                return s.login(user);
            }
            case "GET /user/refreshToken" -> {
                return s.refresh(r.p("refreshToken"), r.p("username"));
            }
            case "POST /user/get/verificationCode" -> {
                VerificationCodeVo v = r.body(VerificationCodeVo.class);
                boolean exists = s.users.containsKey(v.getUsername());
                if (v.getUsername() == null || v.getUsername().isBlank()) throw new Fail(1001, "手机号不能为空");
                if (v.getType() == 1 && !exists) return value(1, "该手机号未注册");
                s.newSmsCode(v.getUsername(), v.getType() == 0 ? "register/login" : "password/cancel");
                return exists && v.getType() == 0 ? value(2, "该手机号已注册") : value(0, "验证码已发送");
            }
            case "POST /user/check/verificationCode" -> {
                CheckVerificationCodeVo v = r.body(CheckVerificationCodeVo.class);
                if (!s.takeSmsCode(v.getUsername(), v.getVerifyCode())) return value(5, "验证码错误");
                s.verified.add(v.getUsername());
                return value(4, "验证成功");
            }
            case "POST /user/register" -> {
                RegisterVo v = r.body(RegisterVo.class);
                if (s.users.containsKey(v.getUsername())) throw new Fail(2, "该手机号已注册");
                if (v.getPassword() == null || v.getPassword().isEmpty()) throw new Fail(1001, "密码不能为空");
                if (!s.verified.remove(v.getUsername())) throw new Fail(22208, "请先验证手机号");
                User user = new User();
                user.id = s.next("user");
                user.username = v.getUsername();
                user.password = v.getPassword();
                s.users.put(user.username, user);
                s.seed(user);
                return s.login(user);
            }
            case "PUT /user/modify/password" -> {
                ModifyPassWordVo v = r.body(ModifyPassWordVo.class);
                User user = s.users.get(v.getUsername());
                if (user == null) return value(1, "该手机号未注册");
                if (!s.verified.remove(v.getUsername())) return value(5, "请先验证手机号");
                user.password = v.getPassword();
                return value(6, "密码修改成功");
            }
            case "GET /user/info" -> {
                UserBean b = new UserBean();
                b.setId(u.id);
                b.setUsername(u.username);
                b.setNickname(u.nickname);
                return b;
            }
            case "PUT /user/info" -> {
                u.nickname = r.body(UpDateUserInfoVo.class).getNickname();
                return null;
            }
            case "DELETE /user/cancel" -> {
                if (ownedSharedHomes(u) != 0) throw new Fail(1007, "请先转让或删除共享的家庭");
                if (!s.verified.remove(u.username)) throw new Fail(22208, "请先验证手机号");
                for (Member m : new ArrayList<>(s.members)) if (m.user == u && m.role == 1) s.deleteHome(m.home);
                s.members.removeIf(m -> m.user == u);
                s.users.remove(u.username);
                s.dropSessions(u);
                System.out.println("[cloud-stub] account " + u.username + " cancelled, reason: " + r.params.get("reason"));
                return null;
            }
            case "POST /user/getUploadLogAuth" -> {
                UserLogUploadVo v = r.body(UserLogUploadVo.class);
                String[] cred = oss.issue();
                String fileCode = "F" + s.next("file"), object = "log/" + u.id + "/" + v.getName();
                s.uploads.put(fileCode, new String[]{String.valueOf(u.id), CloudOss.BUCKET, object});
                JsonObject o = new JsonObject();
                o.addProperty("accessKeyId", cred[0]);
                o.addProperty("accessKeySecret", cred[1]);
                o.addProperty("securityToken", cred[2]);
                o.addProperty("endPoint", ossBase);
                o.addProperty("bucketName", CloudOss.BUCKET);
                o.addProperty("objectName", object);
                o.addProperty("fileName", v.getName());
                o.addProperty("fileCode", fileCode);
                return gson.fromJson(o, UploadAuthBean.class);
            }
            case "PUT /user/updateUploadStatus" -> {
                String[] up = s.uploads.get(r.p("fileCode"));
                if (up == null || !up[0].equals(String.valueOf(u.id))) throw new Fail(1004, "上传记录不存在");
                if (!oss.exists(up[1], up[2])) throw new Fail(1005, "文件未上传完成");
                s.uploads.put(r.p("fileCode"), new String[]{up[0], up[1], up[2], "done"});
                System.out.println("[cloud-stub] log upload " + r.p("fileCode") + " done: " + up[1] + "/" + up[2]);
                return null;
            }
            // ---- homes and members
            case "GET /user/homeList" -> {
                List<FamilyBean> out = new ArrayList<>();
                for (Member m : s.members) {
                    if (m.user != u) continue;
                    FamilyBean b = new FamilyBean();
                    b.setMemberId(m.id);
                    b.setChecked(m.home.code.equals(u.currentHome) ? 1 : 0);
                    b.setHomeCode(m.home.code);
                    b.setHomeName(m.home.name);
                    b.setHomeAddress(m.home.address);
                    b.setRoomCount(m.home.rooms.size());
                    b.setRole(m.role);
                    b.setCreateDate(m.home.created);
                    b.setUpdateDate(m.home.created);
                    out.add(b);
                }
                return out;
            }
            case "GET /home/setHomeOrder" -> {
                u.currentHome = active(u, r.p("homeCode")).home.code;
                return null;
            }
            case "GET /home/memberList" -> {
                List<FamilyMemberBean> out = new ArrayList<>();
                for (Member m : s.membersOf(active(u, r.p("homeCode")).home)) {
                    FamilyMemberBean b = new FamilyMemberBean();
                    b.setId(m.id);
                    b.setUserId(m.user.id);
                    b.setRole(m.role);
                    b.setNickname(m.user.nickname);
                    b.setUsername(m.user.username);
                    out.add(b);
                }
                return out;
            }
            case "POST /home/addMember" -> {
                AddFamilyMemberVo v = r.body(AddFamilyMemberVo.class);
                Home h = admin(u, v.getHomeCode()).home;
                User invited = s.users.get(v.getUserName());
                if (invited == null) throw new Fail(22201, "该手机号未注册，请先注册");
                if (s.membership(invited, h.code) != null) throw new Fail(22202, "该用户已是家庭成员或已被邀请");
                Member m = s.addMember(invited, h, 3);
                System.out.println("[cloud-stub] invitation to " + invited.username + " for home " + h.code + ": memberId " + m.id);
                return null;
            }
            case "GET /home/memberInvitation" -> {
                Member m = member(r.p("memberId"));
                if (m.user != u || m.role != 3) throw new Fail(1004, "邀请不存在");
                if ("0".equals(r.p("whether"))) {
                    m.role = 2;
                    if (u.currentHome == null) u.currentHome = m.home.code;
                } else {
                    s.members.remove(m);
                }
                return null;
            }
            case "GET /home/transferAuthority" -> {
                Member me = owner(u, r.p("homeCode")), to = member(r.p("memberId"));
                if (to.home != me.home || (to.role != 2 && to.role != 4)) throw new Fail(1003, "只能转移给家庭成员");
                to.role = 1;
                me.role = 2;
                return null;
            }
            case "DELETE /home" -> {
                s.deleteHome(owner(u, r.p("homeCode")).home);
                return null;
            }
            case "PUT /home/leavingHome" -> {
                Member m = member(r.p("memberId"));
                if (m.user != u) throw new Fail(1003, "无权限");
                if (m.role == 1) throw new Fail(1003, "家庭所有者不能离开家庭，请先转移家庭");
                leave(m);
                return null;
            }
            case "PUT /home/removeMembers", "PUT /home/cancelInvitation" -> {
                Home h = admin(u, r.p("homeCode")).home;
                Member m = member(r.p("memberId"));
                boolean invitation = key.endsWith("cancelInvitation");
                if (m.home != h || m.role == 1 || invitation != (m.role == 3)) throw new Fail(1003, "无权限");
                leave(m);
                return null;
            }
            case "PUT /home/setAdministrator" -> {
                Member m = member(r.p("memberId"));
                owner(u, m.home.code);
                if (m.role != 2 && m.role != 4) throw new Fail(1003, "无权限");
                m.role = "1".equals(r.p("whether")) ? 2 : 4;
                return null;
            }
            case "PUT /user/homeInfo" -> {
                UpdateFamilyVo v = r.body(UpdateFamilyVo.class);
                if (v.getHomeName() == null || v.getHomeName().isBlank()) throw new Fail(1001, "家庭名称不能为空");
                admin(u, v.getHomeCode() != null ? v.getHomeCode() : r.p("homeCode")).home.name = v.getHomeName();
                return null;
            }
            case "GET /home/getAuthHomeRelationCount" -> {
                return ownedSharedHomes(u);
            }
            // QR text (printed for each new home, CloudStub.qrText): vanke://smarthome?qrcode={"homeCode":"<code>","qrKey":"<key>"}
            case "POST /scan" -> {
                r.body(ScanResultVo.class);
                Home h = s.homes.get(String.valueOf(r.raw("homeCode")));
                if (h == null || !h.qrKey.equals(r.raw("qrKey"))) throw new Fail(1008, "二维码不正确");
                u.scanned.add(h.code);
                ScanResultBean b = new ScanResultBean();
                b.setHomeCode(h.code);
                b.setHomeAddress(h.address);
                return b;
            }
            case "POST /home/bind" -> {
                Home h = s.homes.get(r.body(BindHomeVo.class).getHomeCode());
                if (h == null || !u.scanned.contains(h.code)) throw new Fail(1008, "请先扫描家庭二维码");
                Member m = s.membership(u, h.code);
                if (m != null && m.role != 3) throw new Fail(22202, "您已是该家庭成员");
                if (m != null) m.role = 2;
                else s.addMember(u, h, 2);
                if (u.currentHome == null) u.currentHome = h.code;
                return null;
            }
            // ---- rooms
            case "GET /home/getHomeAndRoomList" -> {
                return new ArrayList<>(active(u, r.p("homeCode")).home.rooms);
            }
            case "POST /room/add" -> {
                AddRoomVo v = r.body(AddRoomVo.class);
                Home h = admin(u, v.getHomeCode()).home;
                return s.addRoom(h, roomName(h, v.getRoomName(), 0));
            }
            case "PUT /room/update" -> {
                AddRoomVo v = r.body(AddRoomVo.class);
                Home h = admin(u, v.getHomeCode()).home;
                room(h, v.getId()).setRoomName(roomName(h, v.getRoomName(), v.getId()));
                return null;
            }
            case "DELETE /room/delete" -> {
                DeleteRoomVo v = r.body(DeleteRoomVo.class);
                Home h = admin(u, v.getHomeCode()).home;
                h.rooms.remove(room(h, v.getRoomId()));
                for (Device d : s.devices.values()) if (d.home.equals(h.code) && d.roomId == v.getRoomId()) d.roomId = 0;
                return null;
            }
            case "PUT /room/sort" -> {
                SortRoomBean[] order = r.body(SortRoomBean[].class);
                Map<Integer, Integer> sort = new HashMap<>();
                Home h = null;
                for (SortRoomBean b : order) {
                    h = admin(u, b.getHomeCode()).home;
                    sort.put(b.getId(), b.getSort());
                }
                if (h != null) h.rooms.sort(Comparator.comparingInt(x -> sort.getOrDefault(x.getId(), Integer.MAX_VALUE)));
                return null;
            }
            // ---- devices
            case "GET /home/deviceList" -> {
                Home h = active(u, r.p("homeCode")).home;
                int size = Integer.parseInt(r.params.getOrDefault("pageSize", "40")), page = Integer.parseInt(r.params.getOrDefault("pageNum", "1"));
                List<DeviceBean> all = new ArrayList<>();
                for (Device d : s.devices.values()) if (d.home.equals(h.code)) all.add(fill(new DeviceBean(), d));
                return all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
            }
            case "PUT /home/deviceInfo" -> {
                Device d = device(u, r.raw("deviceId"));
                admin(u, d.home);
                if (r.raw("deviceName") != null) {
                    String name = r.body(UpdateNameVo.class).getDeviceName().trim();
                    if (name.isEmpty()) throw new Fail(1001, "设备名称不能为空");
                    d.name = name;
                }
                if (r.raw("roomId") != null) {
                    int roomId = r.body(UpdateRoomVo.class).getRoomId();
                    d.roomId = roomId == 0 ? 0 : room(s.homes.get(d.home), roomId).getId();
                }
                return null;
            }
            case "GET /device/appDetail" -> {
                return detail(device(u, r.p("deviceId")));
            }
            case "GET /device/things" -> {
                return CloudState.things(r.p("pid"));
            }
            case "GET /device/subDeviceList" -> {
                Device gw = device(u, r.p("deviceId"));
                List<GatewayDeviceBean> out = new ArrayList<>();
                for (Device d : s.devices.values()) if (gw.id.equals(d.gateway)) out.add(fill(new GatewayDeviceBean(), d));
                return out;
            }
            case "POST /device/buttonInfo" -> {
                ModifyKeyNameBean b = r.body(ModifyKeyNameBean.class);
                Device d = device(u, b.getSubDeviceId());
                for (int i = 0; b.getButtons() != null && i < b.getButtons().size(); i++) {
                    ModifyKeyNameBean.ButtonsDTO k = b.getButtons().get(i);
                    JsonElement sceneId = r.json.getAsJsonObject().getAsJsonArray("buttons").get(i).getAsJsonObject().get("sceneId");
                    if (k.getButtonId() == null || k.getButtonId() < 1 || k.getButtonId() > d.keys) throw new Fail(1001, "按键不存在");
                    if (d.kind.startsWith("kg")) {
                        if (k.getButtonName() == null || k.getButtonName().isBlank()) throw new Fail(1001, "按键名称不能为空");
                        d.keyNames.put(k.getButtonId(), k.getButtonName().trim());
                    } else if (sceneId != null && !sceneId.isJsonNull()) {
                        Scene sc = scene(u, sceneId.getAsString());
                        if (!sc.home.equals(d.home)) throw new Fail(1004, "场景不存在");
                        DeviceBasicInfo.ButtonListDTO bind = new DeviceBasicInfo.ButtonListDTO();
                        bind.setButtonId(k.getButtonId());
                        bind.setButtonName(k.getButtonName() != null ? k.getButtonName() : sc.detail.getName());
                        bind.setSceneId(sc.detail.getSceneId());
                        d.panel.put(k.getButtonId(), bind);
                    } else if (d.panel.containsKey(k.getButtonId())) {
                        d.panel.get(k.getButtonId()).setButtonName(k.getButtonName());
                    }
                }
                return null;
            }
            case "POST /device/buttonUnbindScene" -> {
                ButtonUnbindVo v = r.body(ButtonUnbindVo.class);
                Device d = device(u, v.getDeviceId());
                if (v.getMultiControlType() == 2) unlink(d.id + "#" + v.getButtonId());
                else d.panel.remove(v.getButtonId());
                return null;
            }
            case "POST /device/multiControl" -> {
                SceneSwitchVo v = r.body(SceneSwitchVo.class);
                Device from = device(u, v.getDefaultDeviceId()), to = device(u, v.getBoundDeviceId());
                boolean kinds = to.kind.startsWith("kg") && from.kind.startsWith(v.getMultiControlType() == 2 ? "kg" : "cj");
                if (!kinds || !from.home.equals(to.home) || v.getDefaultBtn() < 1 || v.getDefaultBtn() > from.keys || v.getBoundBtn() < 1 || v.getBoundBtn() > to.keys)
                    throw new Fail(1001, "按键不存在");
                if (v.getMultiControlType() == 2) {
                    String a = from.id + "#" + v.getDefaultBtn(), b = to.id + "#" + v.getBoundBtn();
                    if (a.equals(b)) throw new Fail(1001, "不能绑定自身");
                    unlink(a);
                    unlink(b);
                    s.multiWay.put(a, b);
                    s.multiWay.put(b, a);
                } else {
                    DeviceBasicInfo.ButtonListDTO bind = new DeviceBasicInfo.ButtonListDTO();
                    bind.setButtonId(v.getDefaultBtn());
                    bind.setButtonName(v.getBoundBtnName());
                    bind.setSceneId("");
                    bind.setSwitchDeviceId(to.id);
                    bind.setDeviceName(to.name);
                    bind.setSwitchBtn(String.valueOf(v.getBoundBtn()));
                    from.panel.put(v.getDefaultBtn(), bind);
                    from.dps.put(String.valueOf(v.getDefaultBtn()), to.dps.getOrDefault(String.valueOf(v.getBoundBtn()), 0));
                }
                return null;
            }
            case "GET /device/switchBtnList" -> {
                Device d = device(u, r.p("switchDeviceId"));
                List<SwitchButtonBean> out = new ArrayList<>();
                for (Map.Entry<Integer, String> k : d.keyNames.entrySet()) {
                    SwitchButtonBean b = new SwitchButtonBean();
                    b.setDefaultBtn(k.getKey());
                    b.setDefaultBtnName(k.getValue());
                    b.setDefaultDeviceId(d.id);
                    b.setDefaultDeviceName(d.name);
                    b.setDefaultPid(d.pid);
                    b.setDefaultUuid(d.uuid);
                    String peer = s.multiWay.get(d.id + "#" + k.getKey());
                    Device p = peer == null ? null : s.devices.get(peer.split("#")[0]);
                    if (p != null) {
                        int btn = Integer.parseInt(peer.split("#")[1]);
                        b.setBoundBtn(btn);
                        b.setBoundBtnName(p.keyNames.get(btn));
                        b.setBoundDeviceId(p.id);
                        b.setBoundDeviceName(p.name);
                        b.setBoundPid(p.pid);
                        b.setBoundUuid(p.uuid);
                    }
                    out.add(b);
                }
                return out;
            }
            case "GET /device/upgradePackage" -> {
                OTABean b = new OTABean();
                b.setVersionCode(202);
                b.setPackageVersion("2.0.2");
                b.setDownloadUrl(base + APK);
                b.setDescription("1. 修复已知问题\n2. 优化使用体验");
                return b;
            }
            // ---- timer tasks
            case "GET /timerTask/list" -> {
                Device d = device(u, r.p("deviceId"));
                List<TimerTaskBean> out = new ArrayList<>();
                for (TimerTaskBean t : s.timers.values())
                    if (t.getDeviceId().equals(d.id) && t.getIdentify().equals(r.p("identify"))) out.add(t);
                return out;
            }
            case "POST /timerTask", "PUT /timerTask" -> {
                TimerTaskBean t = r.body(TimerTaskBean.class);
                if (key.startsWith("PUT")) timer(u, t.getId());
                else t.setId(s.next("timer"));
                Device d = device(u, t.getDeviceId());
                if (t.getActionTime() == null || !t.getActionTime().matches("\\d{2}:\\d{2}") || t.getIdentify() == null
                        || t.getCycleRule() == null || t.getCycleRule().isEmpty()) throw new Fail(1001, "定时参数错误");
                t.setDeviceId(d.id);
                s.timers.put(t.getId(), t);
                return key.startsWith("POST") ? t.getId() : null;
            }
            case "GET /timerTask" -> {
                return timer(u, Integer.parseInt(r.p("timerId")));
            }
            case "DELETE /timerTask" -> {
                s.timers.remove(timer(u, Integer.parseInt(r.p("timerId"))).getId());
                return null;
            }
            // ---- scenes
            case "GET /scene/batch" -> {
                Home h = current(u);
                Device gw = gateway(h);
                List<SceneBean> out = new ArrayList<>();
                for (Scene sc : s.scenes.values()) {
                    if (!sc.home.equals(h.code)) continue;
                    SceneBean b = new SceneBean();
                    b.setSceneId(sc.detail.getSceneId());
                    b.setSceneName(sc.detail.getName());
                    b.setHomeCode(h.code);
                    Set<String> ids = new HashSet<>();
                    for (ActionsBean a : sc.detail.getActions()) if (s.findDevice(a) != null) ids.add(s.findDevice(a).id);
                    b.setDeviceCount(ids.size());
                    b.setGatewayUuid(gw == null ? "" : gw.uuid);
                    b.setGatewayPid(gw == null ? "" : gw.pid);
                    out.add(b);
                }
                return out;
            }
            case "GET /scene" -> {
                if (r.params.containsKey("sceneName")) {
                    Home h = admin(u, r.p("homeCode")).home;
                    Scene sc = s.scenes.get(r.params.get("sceneId"));
                    if (sc != null && sc.home.equals(h.code)) sc.detail.setName(r.p("sceneName"));
                    else s.newScene(h, r.p("sceneName"), List.of());
                    return null;
                }
                return scene(u, r.p("sceneId")).detail;
            }
            case "POST /scene" -> {
                SceneCreateVo v = r.body(SceneCreateVo.class);
                Home h = current(u);
                admin(u, h.code);
                s.newScene(h, sceneName(v.getName()), actions(h, v.getActions()));
                r.msg = "场景创建成功";
                return null;
            }
            case "PUT /scene" -> {
                SceneDetailBean v = r.body(SceneDetailBean.class);
                Scene sc = scene(u, v.getSceneId());
                admin(u, sc.home);
                sc.detail.setName(sceneName(v.getName()));
                sc.detail.setActions(actions(s.homes.get(sc.home), v.getActions()));
                return null;
            }
            case "DELETE /scene" -> {
                Scene sc = scene(u, r.p("sceneId"));
                admin(u, sc.home);
                s.scenes.remove(sc.detail.getSceneId());
                for (Device d : s.devices.values()) d.panel.values().removeIf(b -> sc.detail.getSceneId().equals(b.getSceneId()));
                return null;
            }
            case "POST /scene/trigger" -> {
                s.runScene(scene(u, r.raw("ruleId")), r.changes, new HashSet<>());
                return null;
            }
            default -> throw new Fail(404, "接口不存在: " + key);
        }
    }

    private static Map<String, Object> value(int value, String desc) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("value", value);
        m.put("desc", desc);
        return m;
    }

    private int ownedSharedHomes(User u) {
        int n = 0;
        for (Member m : s.members) if (m.user == u && m.role == 1 && s.membersOf(m.home).size() > 1) n++;
        return n;
    }

    private void leave(Member m) {
        s.members.remove(m);
        if (m.home.code.equals(m.user.currentHome)) m.user.currentHome = s.firstHome(m.user);
    }

    private Member member(String id) {
        for (Member m : s.members) if (String.valueOf(m.id).equals(id)) return m;
        throw new Fail(1004, "成员不存在");
    }

    private Member active(User u, String homeCode) {
        Member m = s.membership(u, homeCode);
        if (m == null || m.role == 3) throw new Fail(1003, "您不是该家庭的成员");
        return m;
    }

    private Member admin(User u, String homeCode) {
        Member m = active(u, homeCode);
        if (m.role != 1 && m.role != 4) throw new Fail(1003, "只有家庭所有者或管理员可以操作");
        return m;
    }

    private Member owner(User u, String homeCode) {
        Member m = active(u, homeCode);
        if (m.role != 1) throw new Fail(1003, "只有家庭所有者可以操作");
        return m;
    }

    private Home current(User u) {
        if (u.currentHome == null || s.membership(u, u.currentHome) == null) u.currentHome = s.firstHome(u);
        if (u.currentHome == null) throw new Fail(1004, "您还没有家庭");
        return s.homes.get(u.currentHome);
    }

    private RoomBean room(Home h, Integer id) {
        for (RoomBean r : h.rooms) if (id != null && r.getId() == id) return r;
        throw new Fail(1004, "房间不存在");
    }

    private String roomName(Home h, String name, int except) {
        if (name == null || name.isBlank()) throw new Fail(1001, "房间名称不能为空");
        for (RoomBean r : h.rooms) if (r.getId() != except && r.getRoomName().equals(name.trim())) throw new Fail(1002, "房间名称已存在");
        return name.trim();
    }

    private Device device(User u, String id) {
        Device d = id == null ? null : s.devices.get(id);
        if (d == null) throw new Fail(1004, "设备不存在");
        active(u, d.home);
        return d;
    }

    private Device gateway(Home h) {
        for (Device d : s.devices.values()) if (d.home.equals(h.code) && d.kind.equals("wg")) return d;
        return null;
    }

    private TimerTaskBean timer(User u, int id) {
        TimerTaskBean t = s.timers.get(id);
        if (t == null) throw new Fail(1004, "定时不存在");
        device(u, t.getDeviceId());
        return t;
    }

    private Scene scene(User u, String id) {
        Scene sc = id == null ? null : s.scenes.get(id);
        if (sc == null) throw new Fail(1004, "场景不存在");
        active(u, sc.home);
        return sc;
    }

    private static String sceneName(String name) {
        if (name == null || name.isBlank()) throw new Fail(1001, "场景名称不能为空");
        return name.trim();
    }

    private List<ActionsBean> actions(Home h, List<ActionsBean> actions) {
        if (actions == null || actions.isEmpty()) throw new Fail(1001, "请添加场景任务");
        for (ActionsBean a : actions) {
            Device d = s.findDevice(a);
            if (d == null || !d.home.equals(h.code) || a.getDevicePropertyAction() == null || a.getDevicePropertyAction().getPropertyAction() == null)
                throw new Fail(1001, "场景任务的设备不存在");
        }
        return new ArrayList<>(actions);
    }

    private void unlink(String key) {
        String peer = s.multiWay.remove(key);
        if (peer != null) s.multiWay.remove(peer);
    }

    private <T extends DeviceBean> T fill(T b, Device d) {
        b.setDeviceId(d.id);
        b.setDeviceName(d.name);
        b.setPid(d.pid);
        b.setCategoryCode(d.category());
        b.setUuid(d.uuid);
        b.setLocation(s.roomName(d));
        b.setButton(String.valueOf(CloudState.toInt(d.dps.get("1"))));
        b.setNetworkStatus(d.online);
        b.setMultiControl(d.kind.startsWith("kg") ? 1 : 0);
        b.setSupportScene(d.kind.startsWith("kg") || d.category().equals("ktkzq") ? 1 : 0);
        return b;
    }

    private DeviceBasicInfo detail(Device d) {
        DeviceBasicInfo info = new DeviceBasicInfo();
        DeviceBasicInfo.DeviceBasicInfoDTO basic = fill(new DeviceBasicInfo.DeviceBasicInfoDTO(), d);
        basic.setRoomId(d.roomId);
        basic.setMac(d.mac);
        basic.setFirmwareVersion("1.0.3");
        info.setDeviceBasicInfo(basic);
        if (d.kind.startsWith("kg")) {
            List<DeviceBasicInfo.ButtonListDTO> buttons = new ArrayList<>();
            for (Map.Entry<Integer, String> k : d.keyNames.entrySet()) {
                DeviceBasicInfo.ButtonListDTO b = new DeviceBasicInfo.ButtonListDTO();
                b.setButtonId(k.getKey());
                b.setButtonName(k.getValue());
                buttons.add(b);
            }
            info.setButtonList(buttons);
        } else if (d.kind.startsWith("cj")) {
            info.setButtonList(new ArrayList<>(d.panel.values()));
        }
        List<PropertyStatusInfo> props = new ArrayList<>();
        for (Map.Entry<String, Object> dp : d.dps.entrySet()) {
            if (!(dp.getValue() instanceof Number)) continue;
            PropertyStatusInfo p = new PropertyStatusInfo();
            p.setIdentifier(dp.getKey());
            p.setValue(dp.getValue());
            props.add(p);
        }
        DeviceBasicInfo.DevicesPropertyStatusDTO status = new DeviceBasicInfo.DevicesPropertyStatusDTO();
        status.setPropertyStatusInfo(props);
        info.setDevicesPropertyStatus(status);
        int timers = 0;
        for (TimerTaskBean t : s.timers.values()) if (t.getDeviceId().equals(d.id) && t.getStatus() == 1) timers++;
        info.setTimeTaskCount(timers);
        return info;
    }
}
