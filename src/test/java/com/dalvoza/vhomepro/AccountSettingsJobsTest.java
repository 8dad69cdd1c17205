package com.dalvoza.vhomepro;

import static com.dalvoza.vhomepro.AccountJobsTest.confirm;
import static com.dalvoza.vhomepro.AccountJobsTest.dialog;
import static com.dalvoza.vhomepro.AccountJobsTest.hint;
import static com.dalvoza.vhomepro.AccountJobsTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.SPUtils;
import com.dalvoza.cloudstub.CloudStub;
import com.dalvoza.common.kit.Codec;
import com.dalvoza.smarthomelib.SmartHomeSDK;
import com.dalvoza.smarthomelib.beans.FamilyBean;
import com.dalvoza.smarthomelib.callback.ICallBack;
import com.dalvoza.smarthomelib.manager.family.IFamilyManager;
import com.dalvoza.vhomepro.ui.component.home.HomeTabActivity;
import com.dalvoza.vhomepro.ui.component.home.mine.MineFragment;
import com.dalvoza.vhomepro.ui.component.login.GlobalDialogActivity;
import com.dalvoza.vhomepro.ui.component.login.LoginActivity;
import com.dalvoza.vhomepro.ui.component.personalcenter.AccountSafeActivity;
import com.dalvoza.vhomepro.ui.component.personalcenter.ModifyPwdActivity;
import com.dalvoza.vhomepro.ui.component.personalcenter.PersonalCenterActivity;
import com.dalvoza.vhomepro.ui.component.personalcenter.SetNewPassWordActivity;
import com.dalvoza.vhomepro.ui.component.personalcenter.SetNickNameActivity;
import com.dalvoza.vhomepro.ui.component.personalcenter.UnregisterReasonActivity;
import com.dalvoza.vhomepro.ui.component.personalcenter.UnregisterRequestActivity;
import com.dalvoza.vhomepro.ui.component.personalcenter.UnregisterSuccessActivity;
import com.dalvoza.vhomepro.ui.component.personalcenter.UnregisterValidateCodeActivity;
import com.dalvoza.vhomepro.ui.component.setting.AboutActivity;
import com.dalvoza.vhomepro.ui.component.setting.SettingActivity;
import com.dalvoza.vhomepro.ui.component.splash.LoginOrRegisterActivity;
import com.dalvoza.vhomepro.ui.component.webview.WebViewActivity;
import com.dalvoza.vhomepro.widget.dialog.AppUpdateDialog;
import com.dalvoza.vhomepro.widget.dialog.LoginFromOtherDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Account jobs of a signed-in user, from the "mine" tab. */
public class AccountSettingsJobsTest extends AppTest {

    @Before
    public void realTimers() {
        System.setProperty("robolectric.useRealCountDownTimer", "true");
    }

    @After
    public void settle() {
        AccountJobsTest.quiet();
    }

    HomeTabActivity home(String phone) {
        register(phone, "abc123");
        launch();
        return next(HomeTabActivity.class);
    }

    /** The "mine" tab, once it shows the account. */
    static MineFragment mine(HomeTabActivity home) {
        ((BottomNavigationView) view(home, R.id.navigation)).setSelectedItemId(R.id.nav_profile);
        return waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments())
                if (f instanceof MineFragment && f.getView() != null && text(f, R.id.tvAccount).startsWith("86-")) return (MineFragment) f;
            return null;
        });
    }

    static String text(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    static void tap(Fragment f, int id) {
        f.requireView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    PersonalCenterActivity personalCenter(HomeTabActivity home) {
        tap(mine(home), R.id.clPersonalCenter);
        PersonalCenterActivity center = next(PersonalCenterActivity.class);
        waitFor(() -> { // the user's account has arrived (the nickname row shows its prompt before)
            try {
                java.lang.reflect.Field account = PersonalCenterActivity.class.getDeclaredField("userAccount");
                account.setAccessible(true);
                return account.get(center);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        return center;
    }

    /** The error message of an SDK call that must fail. */
    static String failure(Call call) {
        AtomicReference<String> error = new AtomicReference<>();
        call.run(new ICallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                error.set("succeeded");
            }

            @Override
            public void onFail(Exception e, String errorMsg) {
                error.set(String.valueOf(errorMsg));
            }
        });
        return waitFor(error::get);
    }

    @Test
    public void seeProfileAndSetNickname() {
        HomeTabActivity home = home("13900010101");
        MineFragment mine = mine(home);
        assertEquals("点此设置昵称", text(mine, R.id.tvUserName));
        assertEquals("86-139****0101", text(mine, R.id.tvAccount));
        tap(mine, R.id.llCommon);
        WebViewActivity faq = next(WebViewActivity.class);
        assertEquals(View.GONE, view(faq, R.id.clHeadView).getVisibility());
        assertTrue(page(faq).endsWith(" https://smarthome.example/homeH5/vhome.html#/FAQ"));

        PersonalCenterActivity center = personalCenter(home);
        assertEquals("点此设置昵称", text(center, R.id.tvNikeName));
        click(center, R.id.clModifyNickName);
        SetNickNameActivity nick = next(SetNickNameActivity.class);
        assertEquals("", text(nick, R.id.etNikeName));
        click(nick, R.id.rlOption);
        assertEquals("昵称不能为空！", toast());
        type(nick, R.id.etNikeName, " 小明 ");
        click(nick, R.id.rlOption);
        waitFor(nick::isFinishing);
        assertEquals("保存成功", toast());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(center);
        waitFor(() -> text(center, R.id.tvNikeName).equals("小明"));
        click(center, R.id.clModifyNickName);
        assertEquals("小明", text(next(SetNickNameActivity.class), R.id.etNikeName));
    }

    @Test
    public void changePasswordWhileLoggedIn() {
        String phone = "13900010102";
        PersonalCenterActivity center = personalCenter(home(phone));
        click(center, R.id.clAccountSafe);
        AccountSafeActivity safe = next(AccountSafeActivity.class);
        assertEquals("139****0102", text(safe, R.id.tvAccount));
        click(safe, R.id.clModifyPwd);
        ModifyPwdActivity modify = next(ModifyPwdActivity.class);
        assertEquals("发送成功！", waitFor(() -> "发送成功！".equals(toast()) ? toast() : null));
        String sms = CloudStub.lastSmsCode(phone);
        type(modify, R.id.ceCodeInput, sms.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", hint(modify));
        type(modify, R.id.ceCodeInput, sms);
        SetNewPassWordActivity password = next(SetNewPassWordActivity.class);
        type(password, R.id.etPassWord, "abcdef");
        assertFalse(view(password, R.id.btnConfirm).isEnabled());
        type(password, R.id.etPassWord, "pass789");
        click(password, R.id.btnConfirm);
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.etAccount, phone);
        type(login, R.id.etPassWord, "pass789");
        click(login, R.id.checkBox);
        click(login, R.id.btnLogin);
        next(HomeTabActivity.class);
    }

    @Test
    public void deleteMyAccount() {
        String member = register("13900010104", "abc123"), phone = "13900010103";
        HomeTabActivity home = home(phone);
        IFamilyManager families = SmartHomeSDK.getInstance().getFamilyManger();
        @SuppressWarnings("unchecked")
        String homeCode = ((List<FamilyBean>) await(cb -> families.getFamilyList((ICallBack) cb))).get(0).getHomeCode();
        await(cb -> families.addFamilyMember(member, homeCode, (ICallBack) cb));
        click(personalCenter(home), R.id.clAccountSafe);
        click(next(AccountSafeActivity.class), R.id.clUnregister);
        UnregisterRequestActivity request = next(UnregisterRequestActivity.class);
        click(request, R.id.rlRequest);
        assertNull(toast());
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertTrue(view(request, R.id.rlRequest).isEnabled());
        click(request, R.id.rlRequest);
        assertEquals(app.getString(R.string.str_protocol_tip), toast());
        click(request, R.id.ivAgree);
        click(request, R.id.rlRequest);
        waitFor(() -> app.getString(R.string.str_unregister_count_tip).equals(toast()));
        click(request, R.id.tvUnregisterProtocol);
        assertEquals("用户注销协议 https://smart.portal.example/static-homeWeb/h5/offAgreement.html", page(next(WebViewActivity.class)));

        await(cb -> families.deleteFamily(homeCode, (ICallBack) cb));
        click(request, R.id.rlRequest);
        UnregisterValidateCodeActivity code = next(UnregisterValidateCodeActivity.class);
        String registered = CloudStub.lastSmsCode(phone);
        click(code, R.id.tvSend);
        String sms = waitFor(() -> registered.equals(CloudStub.lastSmsCode(phone)) ? null : CloudStub.lastSmsCode(phone));
        waitFor(() -> view(code, R.id.tvSend).getVisibility() == View.GONE);
        type(code, R.id.ceCodeInput, sms.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", hint(code));
        type(code, R.id.ceCodeInput, sms);
        UnregisterReasonActivity reason = next(UnregisterReasonActivity.class);
        assertFalse(view(reason, R.id.tvRequest).isEnabled());
        click(reason, R.id.item5);
        assertTrue(view(reason, R.id.tvRequest).isEnabled());
        assertEquals(View.VISIBLE, view(reason, R.id.rlReasonDesc).getVisibility());
        click(reason, R.id.tvRequest);
        assertEquals("请填写注销原因", toast());
        type(reason, R.id.etDesc, "换了别的应用");
        click(reason, R.id.tvRequest);
        assertEquals("确认要注销帐号吗？注销帐号将清空所有信息和数据，且不可恢复，请谨慎操作！", confirm(reason));
        UnregisterSuccessActivity done = next(UnregisterSuccessActivity.class);
        assertEquals("", SPUtils.getInstance().getString("lastUser"));
        click(done, R.id.rlBack);
        next(LoginOrRegisterActivity.class);
        assertEquals("该账号未注册", failure(cb -> SmartHomeSDK.getInstance().getUserManger().loginWithPassWord(phone, "abc123", cb)));
    }

    @Test
    public void logOut() {
        tap(mine(home("13900010105")), R.id.llSetting);
        click(next(SettingActivity.class), R.id.btnLoginOut);
        next(LoginOrRegisterActivity.class);
        assertEquals("", SPUtils.getInstance().getString("lastUser"));
        assertFalse(SmartHomeSDK.getInstance().getMqManager().isConnect());
        launch();
        next(LoginOrRegisterActivity.class);
    }

    /** Another phone signs in to the same account at the stand-in. */
    static void logInElsewhere(String phone, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(CloudStub.httpUrl() + "transparent/board/user/login").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"username\":\"" + phone + "\",\"password\":\"" + Codec.MD5.getMessageDigest(password.getBytes())
                    + "\",\"loginType\":\"1\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":0"));
    }

    @Test
    public void toldOfLoginElsewhere() throws Exception {
        String phone = "13900010106";
        HomeTabActivity home = home(phone);
        waitFor(() -> home.getSupportFragmentManager().getFragments().size() > 0);
        logInElsewhere(phone, "abc123");
        ((BottomNavigationView) view(home, R.id.navigation)).setSelectedItemId(R.id.nav_profile);
        GlobalDialogActivity global = next(GlobalDialogActivity.class);
        LoginFromOtherDialog dialog = waitFor(() -> dialog(global, LoginFromOtherDialog.class));
        assertEquals("您的账号已在其他设备登录", ((TextView) dialog.requireView().findViewById(R.id.tvMessage)).getText().toString());
        assertTrue(failure(cb -> SmartHomeSDK.getInstance().getUserManger().getUserInfo(cb)).contains("其他设备"));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
        dialog.requireView().findViewById(R.id.tvConfirm).performClick();
        next(LoginOrRegisterActivity.class);
        assertEquals("", SPUtils.getInstance().getString("lastUser"));
    }

    @Test
    public void expiredTokenIsRefreshedFromAScreen() {
        String phone = "13900010107";
        HomeTabActivity home = home(phone);
        waitFor(() -> home.getSupportFragmentManager().getFragments().size() > 0);
        String token = SPUtils.getInstance(phone).getString("Authorization");
        CloudStub.expireAccessToken(phone);
        assertEquals("86-139****0107", text(mine(home), R.id.tvAccount));
        assertNotEquals(token, SPUtils.getInstance(phone).getString("Authorization"));
    }

    AboutActivity about(String phone) {
        tap(mine(home(phone)), R.id.llSetting);
        click(next(SettingActivity.class), R.id.clAbout);
        return next(AboutActivity.class);
    }

    @Test
    public void checkForUpdateAndInstall() throws Exception {
        AboutActivity about = about("13900010108");
        assertEquals("2.0.1", text(about, R.id.tvVersionName));
        waitFor(() -> view(about, R.id.llNewVersion).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(about, R.id.tvNoUpdate).getVisibility());
        click(about, R.id.clUpdate);
        AppUpdateDialog update = waitFor(() -> dialog(about, AppUpdateDialog.class));
        assertEquals("1. 修复已知问题\n2. 优化使用体验", ((TextView) update.requireView().findViewById(R.id.tvContent)).getText().toString());
        update.requireView().findViewById(R.id.tvDownload).performClick();
        ShadowLooper.idleMainLooper();

        DownloadManager manager = (DownloadManager) app.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(manager);
        assertEquals(1, downloads.getRequestCount());
        long id;
        try (android.database.Cursor c = manager.query(new DownloadManager.Query())) {
            assertTrue(c.moveToFirst());
            id = c.getLong(c.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
        }
        var request = shadowOf(downloads.getRequest(id));
        File apk = new File(request.getDestination().getPath());
        assertEquals(new File(app.getExternalFilesDir("vHome_apk"), "2.0.2"), apk);
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            Files.write(apk.toPath(), in.readAllBytes());
        }
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);

        app.sendBroadcast(complete);
        ShadowLooper.idleMainLooper();
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.getAction());
        assertEquals("package:com.dalvoza.vhomepro", ask.getDataString());

        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);   // allowed, then back to About
        shadowOf(about).receiveResult(ask, android.app.Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Uri.parse("content://com.dalvoza.vhomepro.fileprovider/vHome_apk/2.0.2"), install.getData());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("PK", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.ISO_8859_1).substring(0, 2));
    }

    @Test
    public void uploadMyLogs() throws Exception {
        File logs = app.getExternalFilesDir("vHome_log/log");
        Files.write(new File(logs, "app.log").toPath(), "2026-12-14 app started\n".getBytes(StandardCharsets.UTF_8));
        AboutActivity about = about("13900010109");
        click(about, R.id.clUpload);
        confirm(about);
        waitFor(() -> "上传完成".equals(text(about, R.id.tvUploadFinish)));
        assertEquals("100%", text(about, R.id.tvUpload));
        assertTrue(SPUtils.getInstance("13900010109").getBoolean("lastUploadStatus"));
        assertTrue(text(about, R.id.tvLastUpload).startsWith("最近上传 "));
        waitFor(() -> CloudStub.logUploaded("13900010109"));
        click(about, R.id.clUpload);
        assertEquals("两次上传间隔需大于五分钟", toast());
    }
}
