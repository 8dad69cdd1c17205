package com.dalvoza.smarthomelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.blankj.utilcode.util.SPUtils;
import com.dalvoza.cloudstub.CloudStub;
import com.dalvoza.smarthomelib.callback.ICallBack;
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo;
import com.dalvoza.smarthomelib.beans.DeviceBean;
import com.dalvoza.smarthomelib.beans.FamilyBean;
import com.dalvoza.smarthomelib.beans.MqBean_rv;
import com.dalvoza.smarthomelib.beans.OTABean;
import com.dalvoza.smarthomelib.beans.SceneBean;
import com.dalvoza.smarthomelib.beans.TokenBean;
import com.dalvoza.smarthomelib.constant.Constant;
import com.dalvoza.smarthomelib.constant.DevicesPid;
import com.dalvoza.smarthomelib.listener.DevicesStatuChangeListener;
import com.dalvoza.smarthomelib.listener.ListenerManager;
import com.dalvoza.smarthomelib.manager.device.IDeviceManager;
import com.dalvoza.smarthomelib.manager.family.IFamilyManager;
import com.dalvoza.smarthomelib.manager.mq.MqConnectListener;
import com.dalvoza.smarthomelib.manager.mq.MqManager;
import com.dalvoza.smarthomelib.manager.user.IUserManager;
import com.dalvoza.smarthomelib.utils.EnDecoderUtil;
import com.dalvoza.smarthomelib.utils.MachineUtil;
import com.dalvoza.smarthomelib.utils.PropUtil;
import com.dalvoza.smarthomelib.utils.ResetTimerUtil;
import com.dalvoza.smarthomelib.utils.ShellTools;
import com.dalvoza.smarthomelib.utils.TimeLimitUtil;
import com.dalvoza.smarthomelib.utils.period.PeriodTaskManager;
import com.dalvoza.smarthomelib.utils.period.RandomTimeUtil;
import com.dalvoza.smarthomelib.utils.period.TaskOptions;
import com.dalvoza.vhomepro.AppTest;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipInputStream;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The SDK calls no screen makes, made as a caller would, against the cloud stand-in. */
public class SdkJobsTest extends AppTest {
    private final SmartHomeSDK sdk = SmartHomeSDK.getInstance();
    private final IUserManager users = sdk.getUserManger();

    /** The error a call hands to onFail. */
    private static ApiException failure(Call call) {
        AtomicReference<Exception> error = new AtomicReference<>();
        call.run(new ICallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                error.set(new IllegalStateException("succeeded: " + data));
            }

            @Override
            public void onFail(Exception e, String errorMsg) {
                error.set(e);
            }
        });
        Exception e = waitFor(error::get);
        if (!(e instanceof ApiException)) throw new AssertionError(e);
        return (ApiException) e;
    }

    /**
     * Robolectric's phone has no ANDROID_ID, the App's MQ client id: give the SDK's MQ client one, as a device has.
     * Called after register, whose MQ connect would still be under way when the next login connects.
     */
    private void mqClient(String id) {
        sdk.getMqManager().init(app, System.getProperty("vhome.mqtt.url"), id);
    }

    /**
     * Waits for the MQ connection and subscribes /rx/ (connectComplete does too, once the main looper delivers it: the
     * explicit call puts the subscription ahead of the next publish).
     */
    private void online() {
        waitFor(() -> sdk.getMqManager().isConnect());
        sdk.getMqManager().subscribeCurrentUserTopic();
    }

    /** A new account, signed in; returns its home as the SDK holds it. */
    @SuppressWarnings("unchecked")
    private FamilyBean account(String phone) {
        register(phone, "abc12345");
        mqClient("phone-" + phone);
        signIn(phone, "abc12345");
        List<FamilyBean> homes = (List<FamilyBean>) await(cb -> sdk.getFamilyManger().getFamilyList((ICallBack) cb));
        return homes.get(0);
    }

    @SuppressWarnings("unchecked")
    private String device(String homeCode, String name) {
        for (DeviceBean d : (List<DeviceBean>) await(cb -> sdk.getDeviceManger().getDevices(homeCode, (ICallBack) cb)))
            if (d.getDeviceName().equals(name)) return d.getDeviceId();
        throw new AssertionError("no device " + name);
    }

    @Test
    public void vpadLogsInBySerialNumber_wrongPasswordRefused() {
        String sn = "VP13900050001";
        register(sn, "pad-2024");
        mqClient(sn);
        assertEquals(22207, failure(cb -> users.loginForVPad(sn, "pad-2025", cb)).getCode());

        TokenBean token = (TokenBean) await(cb -> users.loginForVPad(sn, "pad-2024", cb));
        assertEquals(sn, SPUtils.getInstance().getString("lastUser"));
        assertEquals(token.getAccessToken(), Constant.authorization);
        assertEquals(token.getRefreshToken(), SPUtils.getInstance(sn).getString("refreshToken"));
        waitFor(() -> sdk.getMqManager().isConnect());
        assertEquals(sn, SmartHomeSDK.userName);
        assertNotNull(await(cb -> users.getUserInfo(cb)));
    }

    @Test
    public void logsInWithSmsCode_wrongCodeRefused() {
        String phone = register("13900050002", "abc12345");
        await(cb -> users.getVerificationCodeForLogin(phone, cb));
        int code = Integer.parseInt(CloudStub.lastSmsCode(phone));
        assertEquals(22206, failure(cb -> users.loginWithValidateCode(phone, (code + 1) % 1000000, cb)).getCode());
        assertEquals(22215, failure(cb -> users.loginWithValidateCode("13900050099", code, cb)).getCode());

        TokenBean token = (TokenBean) await(cb -> users.loginWithValidateCode(phone, code, cb));
        assertEquals(token.getAccessToken(), SPUtils.getInstance(phone).getString("Authorization"));
        // a code serves once
        assertEquals(22206, failure(cb -> users.loginWithValidateCode(phone, code, cb)).getCode());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void unbindsAPanelKeyFromItsScene() {
        FamilyBean home = account("13900050003");
        String panel = device(home.getHomeCode(), "二键场景面板");
        IDeviceManager devices = sdk.getDeviceManger();
        SceneBean scene = ((List<SceneBean>) await(cb -> sdk.getSceneManager().getScenes((ICallBack) cb))).get(0);
        await(cb -> devices.keyBindScene(2, scene.getSceneName(), scene.getSceneId(), panel, (ICallBack) cb));
        assertEquals(scene.getSceneId(), sceneOfKey(panel, 2));

        await(cb -> devices.unbindScene(2, panel, (ICallBack) cb));
        assertNull(sceneOfKey(panel, 2));
        // the plain form hands the caller the server's envelope, errors included
        assertTrue(((String) await(cb -> devices.unbindScene(2, "no-such-device", (ICallBack) cb))).contains("\"code\":1004"));
    }

    private String sceneOfKey(String deviceId, int key) {
        DeviceBasicInfo info = (DeviceBasicInfo) await(cb -> sdk.getDeviceManger().getDeviceDetail(deviceId, (ICallBack) cb));
        for (DeviceBasicInfo.ButtonListDTO b : info.getButtonList()) if (b.getButtonId() == key) return b.getSceneId();
        return null;
    }

    /** A download's outcome: {path or ApiException, last progress {read, total, done}}. */
    private Object[] download(java.util.function.Consumer<DownloadProgressCallBack<File>> start) {
        AtomicReference<Object> end = new AtomicReference<>();
        AtomicReference<long[]> progress = new AtomicReference<>();
        start.accept(new DownloadProgressCallBack<File>() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                progress.set(new long[]{bytesRead, contentLength, done ? 1 : 0});
            }

            @Override
            public void onComplete(String path) {
                end.set(path);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(ApiException e) {
                end.set(e);
            }
        });
        return new Object[]{waitFor(end::get), progress.get()};
    }

    @Test
    public void downloadsTheAppPackageWithProgress_missingUrlFails() throws Exception {
        account("13900050004");
        OTABean ota = (OTABean) await(cb -> sdk.getDeviceManger().getOTAInfo((ICallBack) cb));
        IDeviceManager devices = sdk.getDeviceManger();

        Object[] first = download(cb -> devices.downloadApk(ota.getDownloadUrl(), "vhome-" + ota.getPackageVersion(), cb));
        File apk = new File(Environment.getExternalStorageDirectory(), "vhome_apk/vhome-2.0.2.apk");
        assertEquals(apk.getAbsolutePath(), first[0]);
        long[] progress = (long[]) first[1];
        assertEquals(apk.length(), progress[0]);
        assertEquals(apk.length(), progress[1]);
        assertEquals(1, progress[2]);
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(apk.toPath()))) {
            assertEquals("README.txt", zip.getNextEntry().getName());
        }

        File dir = new File(app.getCacheDir(), "pad");
        Object[] second = download(cb -> devices.vhomeApkDownload(ota.getDownloadUrl(), dir.getPath(), "latest", cb));
        assertEquals(new File(dir, "latest.apk").getAbsolutePath(), second[0]);
        assertTrue(Arrays.equals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(new File(dir, "latest.apk").toPath())));

        Object[] missing = download(cb -> devices.vhomeApkDownload(CloudStub.httpUrl() + "download/none.apk", dir.getPath(), "none", cb));
        assertTrue(((ApiException) missing[0]).getCode() >= 400);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void createsAndRenamesASceneByQuery_otherHomeRefused() {
        FamilyBean home = account("13900050005");
        assertNotNull(await(cb -> sdk.getSceneManager().createScene(0, home.getHomeCode(), "new-1", "晚安", (ICallBack) cb)));
        List<SceneBean> scenes = (List<SceneBean>) await(cb -> sdk.getSceneManager().getScenes((ICallBack) cb));
        SceneBean night = scenes.get(scenes.size() - 1);
        assertEquals("晚安", night.getSceneName());
        assertEquals(2, scenes.size());

        await(cb -> sdk.getSceneManager().createScene(0, home.getHomeCode(), night.getSceneId(), "睡眠", (ICallBack) cb));
        scenes = (List<SceneBean>) await(cb -> sdk.getSceneManager().getScenes((ICallBack) cb));
        assertEquals(2, scenes.size());
        assertEquals("睡眠", scenes.get(1).getSceneName());
        CloudStub.expireAccessToken("13900050005"); // refused, then sent again with the refreshed token
        await(cb -> sdk.getSceneManager().createScene(0, home.getHomeCode(), night.getSceneId(), "观影 时间", (ICallBack) cb));
        assertEquals("观影 时间", ((List<SceneBean>) await(cb -> sdk.getSceneManager().getScenes((ICallBack) cb))).get(1).getSceneName());

        assertTrue(((String) await(cb -> sdk.getSceneManager().createScene(0, "H-none", "x", "y", (ICallBack) cb))).contains("\"code\":1003"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void heldFamilyStateFollowsListCurrentHomeAndRole() {
        IFamilyManager families = sdk.getFamilyManger();
        String guest = register("13900050007", "abc12345");
        FamilyBean own = account("13900050006");
        assertEquals(1, families.getFamilyList().size());
        assertEquals(own.getHomeCode(), families.getCurrentFamily().getHomeCode());
        assertTrue(families.isMaster() && families.isAdmin());
        await(cb -> families.addFamilyMember(guest, own.getHomeCode(), (ICallBack) cb));

        users.logout(null); // the owner signs out and the guest signs in on the same phone
        signIn(guest, "abc12345");
        assertNull(families.getCurrentFamily()); // not the owner's home, nor the owner's role
        List<FamilyBean> list = (List<FamilyBean>) await(cb -> families.getFamilyList((ICallBack) cb));
        FamilyBean invited = list.stream().filter(f -> f.getHomeCode().equals(own.getHomeCode())).findFirst().get();
        assertEquals(2, families.getFamilyList().size());
        assertEquals(3, (int) invited.getRole());
        await(cb -> families.confirmFamilyInvitation(invited.getMemberId(), true, (ICallBack) cb));
        list = (List<FamilyBean>) await(cb -> families.getFamilyList((ICallBack) cb));
        FamilyBean joined = list.stream().filter(f -> f.getHomeCode().equals(own.getHomeCode())).findFirst().get();
        await(cb -> families.setCurrentFamily(joined, (ICallBack) cb));
        assertEquals(own.getHomeCode(), families.getCurrentFamily().getHomeCode());
        assertFalse(families.isMaster() || families.isAdmin());
        assertTrue(SPUtils.getInstance(guest).getString("current_family").contains(own.getHomeCode()));

        signIn("13900050006", "abc12345");
        await(cb -> families.setMembersAdmin(joined.getMemberId(), 0, (ICallBack) cb));
        signIn(guest, "abc12345");
        list = (List<FamilyBean>) await(cb -> families.getFamilyList((ICallBack) cb));
        assertEquals(own.getHomeCode(), families.getCurrentFamily().getHomeCode());
        assertTrue(!families.isMaster() && families.isAdmin());
    }

    @Test
    public void drivesTheMqttChannel_controlByMapAndRawJson() {
        FamilyBean home = account("13900050008");
        String two = device(home.getHomeCode(), "二位开关");
        MqManager mq = sdk.getMqManager();
        List<String> events = new CopyOnWriteArrayList<>();
        List<MqBean_rv> pushes = new CopyOnWriteArrayList<>();
        mq.setMqConnectListener(new MqConnectListener() {
            @Override
            public void connectionLost() {
                events.add("lost");
            }

            @Override
            public void onConnectSuccess() {
                events.add("connected");
            }

            @Override
            public void onConnectFailure() {
                events.add("failed");
            }
        });
        sdk.getListenerManager().addListener((DevicesStatuChangeListener) pushes::add);
        sdk.setDebug(true);
        waitFor(mq::isConnect);
        mq.subscribe("/rx/13900050008");

        HashMap<String, Object> keys = new HashMap<>();
        keys.put("1", 1);
        keys.put("2", 1);
        sdk.sendControlData(two, keys);
        waitFor(() -> pushes.size() >= 2);
        assertEquals(new java.util.HashSet<>(Arrays.asList("1", "2")),
                new java.util.HashSet<>(Arrays.asList(pushes.get(0).getPayload().getStatus().get(0).getCode(), pushes.get(1).getPayload().getStatus().get(0).getCode())));
        assertEquals(1.0, pushes.get(0).getPayload().getStatus().get(0).getValue());

        pushes.clear();
        sdk.sendControlData("{\"cmd\":264,\"payload\":{\"deviceId\":\"" + two + "\",\"status\":[{\"code\":\"2\",\"value\":0}]}}");
        assertEquals(0.0, waitFor(() -> pushes.isEmpty() ? null : pushes.get(0)).getPayload().getStatus().get(0).getValue());
        pushes.clear();
        mq.publish("/tx/13900050008", "{\"cmd\":264,\"payload\":{\"deviceId\":\"" + two + "\",\"status\":[{\"code\":\"1\",\"value\":0}]}}");
        assertEquals("1", waitFor(() -> pushes.isEmpty() ? null : pushes.get(0)).getPayload().getStatus().get(0).getCode());

        // disconnected, then cleared info: connect does nothing; another client with a wrong key: the broker refuses
        mq.disconnect();
        assertFalse(mq.isConnect());
        mq.clearInfo();
        mq.connect();
        assertFalse(mq.isConnect());
        mq.init(app, System.getProperty("vhome.mqtt.url"), "pad-two");
        mq.connect("13900050008", "not-the-token");
        waitFor(() -> events.contains("failed"));
        assertFalse(mq.isConnect());
    }

    @Test
    public void statusPushesReachAllDeviceAndPerDeviceListeners() {
        FamilyBean home = account("13900050009");
        String one = device(home.getHomeCode(), "一位开关"), two = device(home.getHomeCode(), "二位开关");
        ListenerManager<DevicesStatuChangeListener> listeners = sdk.getListenerManager();
        List<String> all = new CopyOnWriteArrayList<>(), forOne = new CopyOnWriteArrayList<>();
        DevicesStatuChangeListener everyDevice = m -> all.add(m.getPayload().getDeviceId());
        DevicesStatuChangeListener deviceOne = m -> forOne.add(m.getPayload().getDeviceId());
        listeners.addListener(everyDevice);
        listeners.addListenerByDeviceId(one, deviceOne);
        listeners.addListenerByDeviceId(two, deviceOne); // one device per listener: ignored
        online();

        sdk.sendControlData(one, "1", 1);
        sdk.sendControlData(two, "1", 1);
        waitFor(() -> all.size() == 2);
        assertEquals(Arrays.asList(one, two), all);
        assertEquals(Arrays.asList(one), forOne);

        listeners.removeListenerByDeviceId(one, deviceOne);
        listeners.removeListener(everyDevice);
        listeners.addListener(m -> all.add("after"));
        sdk.sendControlData(one, "1", 0);
        waitFor(() -> all.contains("after"));
        assertEquals(3, all.size());
        assertEquals(1, forOne.size());
    }

    @Test
    public void periodicAndRebootTasksFireInTheirWindow() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            long start = System.currentTimeMillis();
            List<long[]> fired = new ArrayList<>(); // {kind 0 upload | 1 reboot, ms since start}
            TaskOptions upload = new TaskOptions.Builder().setDayPeriod(1).setStartHours(1).setEndHours(2)
                    .setRunnable(() -> fired.add(new long[]{0, clock.now(TimeUnit.MILLISECONDS) - 500})).build();
            TaskOptions reboot = new TaskOptions.Builder().setDayPeriod(2).setStartHours(3).setEndHours(4).setRebootTask(true)
                    .setRunnable(() -> fired.add(new long[]{1, clock.now(TimeUnit.MILLISECONDS) - 500})).build();
            PeriodTaskManager.getInstance().setTasks(upload).setRebootTask(reboot).start();
            clock.advanceTimeBy(4 * 86400, TimeUnit.SECONDS);
            long[] last = fired.get(fired.size() - 1);
            assertEquals(1, last[0]); // the reboot ends the ticking
            assertInWindow(start, start + last[1], 2, 3, 4);
            for (long[] f : fired.subList(0, fired.size() - 1)) {
                assertEquals(0, f[0]);
                assertInWindow(start, start + f[1], 1, 1, 2);
            }
            assertTrue(fired.size() >= 2);

            // a task of the reboot's period that runs past the reboot's start hour conflicts with it; one that ends before does not
            TaskOptions daily = new TaskOptions.Builder().setDayPeriod(1).setStartHours(4).setEndHours(4).setRebootTask(true).build();
            TaskOptions early = new TaskOptions.Builder().setDayPeriod(1).setStartHours(1).setEndHours(3).build();
            TaskOptions late = new TaskOptions.Builder().setDayPeriod(1).setStartHours(3).setEndHours(5).build();
            assertFalse(early.isConflictWithRebootTask(daily));
            try {
                PeriodTaskManager.getInstance().setTasks(late).setRebootTask(daily).start();
                throw new AssertionError("conflict accepted");
            } catch (IllegalArgumentException expected) {
                // refused
            }

            long resetStart = System.currentTimeMillis(), ticks = clock.now(TimeUnit.MILLISECONDS);
            AtomicLong at = new AtomicLong();
            ResetTimerUtil.getInstance().setPeriod(1).setResetTimerListener(() -> at.set(clock.now(TimeUnit.MILLISECONDS) - ticks - 500)).startTimerTask();
            clock.advanceTimeBy(2 * 86400, TimeUnit.SECONDS);
            assertInWindow(resetStart, resetStart + at.get(), 1, 2, 4);
            try {
                ResetTimerUtil.getInstance().setPeriod(0).startTimerTask();
                throw new AssertionError("period 0 accepted");
            } catch (IllegalArgumentException expected) {
                // refused
            }
            for (int i = 0; i < 50; i++) assertInWindow(start, RandomTimeUtil.getRandomTime(start, 3, 22, 23), 3, 22, 23);
        } finally {
            PeriodTaskManager.getInstance().release();
            RxJavaPlugins.reset();
        }
    }

    /** when lies dayPeriod days after start, between startHours:00 and endHours:59:59 (give or take the 1 s tick). */
    private static void assertInWindow(long start, long when, int dayPeriod, int startHours, int endHours) {
        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(start);
        from.add(Calendar.DAY_OF_MONTH, dayPeriod);
        from.set(Calendar.HOUR_OF_DAY, startHours);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        long to = from.getTimeInMillis() + (endHours - startHours + 1) * 3600_000L;
        assertTrue(when + " not in " + from.getTime() + " +" + (endHours - startHours + 1) + "h",
                when > from.getTimeInMillis() - 2000 && when < to + 2000);
    }

    @Test
    public void deviceHelpersKeepTheirRules() throws Exception {
        String display = Build.DISPLAY;
        byte[] secret = EnDecoderUtil.DESEncrypt("vpad-key", "serial=VP1;pwd=123456");
        assertEquals("serial=VP1;pwd=123456", new String(EnDecoderUtil.DESDecrypt("vpad-key", secret)));
        byte[] other = EnDecoderUtil.DESDecrypt("other-key", secret);
        assertTrue(other == null || !new String(other).equals("serial=VP1;pwd=123456"));
        assertNull(EnDecoderUtil.DESEncrypt("short", "x")); // DES needs an 8-byte key

        ShadowBuild.setSerial("VP13900050010");
        assertEquals("vpadVP13900050010", KeyManager.getUID());
        assertEquals("VlAxMjM=", KeyManager.base64("VP123"));
        ReflectionHelpers.setStaticField(Build.class, "DISPLAY", "V1.2-20B-NEWBOARD");
        assertTrue(MachineUtil.isA33Machine() && MachineUtil.isA33NewBoard() && !MachineUtil.isA64Machine());
        ReflectionHelpers.setStaticField(Build.class, "DISPLAY", "V1.2-18F");
        assertTrue(MachineUtil.isA64Machine() && MachineUtil.isPortraitMachine() && !MachineUtil.isHavePhysicalButton());
        ReflectionHelpers.setStaticField(Build.class, "DISPLAY", display);

        File made = new File(app.getCacheDir(), "made-by-shell");
        assertEquals("helloworld", ShellTools.shellExecResult("echo hello; echo world"));
        ShellTools.execCmd("touch " + made.getAbsolutePath(), false);
        assertTrue(made.exists());
        assertFalse(ShellTools.isRoot());

        assertTrue(PropUtil.loadAssetsProperties(app, "no-such.properties").isEmpty());

        assertEquals("西蒙二位开关", DevicesPid.getDeviceNameByPid(DevicesPid.DALVOZA_SWITCH_TWO));
        assertEquals("西蒙四位开关", DevicesPid.getDeviceNameByPid(DevicesPid.DALVOZA_SWITCH_FOUR));
        assertEquals("未知设备pid（abc)", DevicesPid.getDeviceNameByPid("abc"));

        // quiet hours: a window that runs past midnight counts the morning before its end
        TimeZone zone = TimeZone.getDefault();
        try {
            int utcHour = java.time.LocalTime.now(ZoneOffset.UTC).getHour();
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - utcHour))); // now is about noon here
            assertFalse(TimeLimitUtil.isRestTime()); // switched off
            PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(TimeLimitUtil.TIME_LIMIT_SWITCH, true)
                    .putString(TimeLimitUtil.TIME_LIMIT_START, "11:00").putString(TimeLimitUtil.TIME_LIMIT_END, "08:00").commit();
            assertTrue(TimeLimitUtil.isRestTime());
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString(TimeLimitUtil.TIME_LIMIT_START, "14:00").commit();
            assertFalse(TimeLimitUtil.isRestTime());
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString(TimeLimitUtil.TIME_LIMIT_START, "20:00")
                    .putString(TimeLimitUtil.TIME_LIMIT_END, "13:30").commit();
            assertTrue(TimeLimitUtil.isRestTime());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
