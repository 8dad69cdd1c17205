package com.dalvoza.vhomepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.dalvoza.cloudstub.CloudStub;
import com.dalvoza.smarthomelib.SmartHomeSDK;
import com.dalvoza.vhomepro.ui.component.home.HomeTabActivity;
import com.dalvoza.vhomepro.ui.component.login.ForgetPwdActivity;
import com.dalvoza.vhomepro.ui.component.login.LoginActivity;
import com.dalvoza.vhomepro.ui.component.personalcenter.SetNewPassWordActivity;
import com.dalvoza.vhomepro.ui.component.register.InputValidateCodeActivity;
import com.dalvoza.vhomepro.ui.component.register.RegisterActivity;
import com.dalvoza.vhomepro.ui.component.register.SetPassWordActivity;
import com.dalvoza.vhomepro.ui.component.splash.EnvChooseActivity;
import com.dalvoza.vhomepro.ui.component.splash.LoginOrRegisterActivity;
import com.dalvoza.vhomepro.ui.component.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Account jobs from the welcome screen: sign-up, sign-in, agreements, password reset and the environment choice. */
public class AccountJobsTest extends AppTest {

    /** Count-downs run on the looper's clock, as on a phone (Robolectric's own CountDownTimer never ticks). */
    @Before
    public void realTimers() {
        System.setProperty("robolectric.useRealCountDownTimer", "true");
    }

    /** Lets the screens' last calls finish before the harness drops the SDK (a late 401 would open the signed-in-elsewhere dialog). */
    @After
    public void settle() {
        quiet();
    }

    static void quiet() {
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) waitFor(() -> true);
        System.clearProperty("robolectric.useRealCountDownTimer");
    }

    /** A registered account that is signed out again, so that the app starts on the welcome screen. */
    static String account(String phone, String password) {
        register(phone, password);
        SmartHomeSDK.getInstance().getUserManger().logout(null);
        return phone;
    }

    LoginOrRegisterActivity welcome() {
        launch();
        return next(LoginOrRegisterActivity.class);
    }

    static PopupWindow popup() {
        return shadowOf((App) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void clickIn(PopupWindow popup, int id) {
        popup.getContentView().findViewById(id).performClick();
        waitFor(() -> true);
    }

    /** The dialog the activity shows now, or null. */
    @SuppressWarnings("unchecked")
    static <D extends DialogFragment> D dialog(FragmentActivity activity, Class<D> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) return (D) f;
        return null;
    }

    /** Taps "confirm" in the confirm dialog the activity shows (waiting for it); gives its message. */
    static String confirm(FragmentActivity activity) {
        DialogFragment d = waitFor(() -> dialog(activity, DialogFragment.class));
        String message = ((android.widget.TextView) d.requireView().findViewById(R.id.tvMessage)).getText().toString();
        d.requireView().findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> true);
        return message;
    }

    static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        return null;
    }

    /** A web page as shown: its title bar text and the URL its WebView loaded. */
    static String page(WebViewActivity web) {
        return text(web, R.id.tvTitle) + " " + shadowOf(webView(web.getWindow().getDecorView())).getLastLoadedUrl();
    }

    static String hint(Activity a) {
        return waitFor(() -> text(a, R.id.tvHintMsg).isEmpty() ? null : text(a, R.id.tvHintMsg));
    }

    @Test
    public void welcomeScreenOffersLoginAndRegistrationAfterTheNotice() {
        LoginOrRegisterActivity welcome = welcome();
        click(welcome, R.id.btnRegister);
        PopupWindow notice = popup();
        assertTrue(notice.isShowing());
        clickIn(notice, R.id.tvUserAgreement);
        assertEquals("用户协议 https://portal.example/static-homeWeb/h5/userAgreement.html", page(next(WebViewActivity.class)));
        clickIn(notice, R.id.tvPrivacyPolicy);
        assertEquals("隐私政策 https://portal.example/static-homeWeb/h5/privacyPolicy.html", page(next(WebViewActivity.class)));
        assertTrue(notice.isShowing());
        clickIn(notice, R.id.btnCancel);
        assertFalse(notice.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        click(welcome, R.id.btnRegister);
        clickIn(popup(), R.id.btnConfirm);
        assertFalse(popup().isShowing());
        RegisterActivity register = next(RegisterActivity.class);
        click(register, R.id.tvPrivacyPolicy);
        assertEquals("隐私政策 https://app-stage.example/static-homeWeb/h5/privacyPolicy.html", page(next(WebViewActivity.class)));

        click(welcome, R.id.tvLogin);
        LoginActivity login = next(LoginActivity.class);
        click(login, R.id.tvUserAgreement);
        assertEquals("用户协议 https://portal.example/static-homeWeb/h5/userAgreement.html", page(next(WebViewActivity.class)));
    }

    @Test
    public void logInWithPassword() {
        String phone = account("13900010001", "abc123");
        LoginOrRegisterActivity welcome = welcome();
        click(welcome, R.id.tvLogin);
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.etAccount, "13900019999");
        type(login, R.id.etPassWord, "abc123");
        assertFalse(view(login, R.id.btnLogin).isEnabled());
        click(login, R.id.checkBox);
        assertTrue(view(login, R.id.btnLogin).isEnabled());
        click(login, R.id.btnLogin);
        assertEquals("用户还未注册过，是否直接注册？", confirm(login));
        next(RegisterActivity.class);

        type(login, R.id.etAccount, phone);
        type(login, R.id.etPassWord, "abc124");
        click(login, R.id.btnLogin);
        assertEquals("账号或密码错误", hint(login));
        type(login, R.id.etPassWord, "abc123");
        click(login, R.id.btnLogin);
        next(HomeTabActivity.class);
        assertTrue(welcome.isFinishing());
        assertEquals(phone, SPUtils.getInstance().getString("lastUser"));
    }

    @Test
    public void registerWithSmsCode() {
        String taken = account("13900010002", "abc123");
        LoginOrRegisterActivity welcome = welcome();
        click(welcome, R.id.btnRegister);
        clickIn(popup(), R.id.btnConfirm);
        RegisterActivity register = next(RegisterActivity.class);
        type(register, R.id.etAccount, taken);
        assertFalse(view(register, R.id.btnGetValidateCode).isEnabled());
        click(register, R.id.checkBox);
        assertTrue(view(register, R.id.btnGetValidateCode).isEnabled());
        click(register, R.id.btnGetValidateCode);
        assertEquals("帐号已存在，是否立即登录？", confirm(register));
        next(LoginActivity.class);

        String phone = "13900010003";
        type(register, R.id.etAccount, phone);
        click(register, R.id.btnGetValidateCode);
        InputValidateCodeActivity code = next(InputValidateCodeActivity.class);
        assertEquals("发送成功！", toast());
        String first = CloudStub.lastSmsCode(phone);
        click(code, R.id.tvHint);
        assertEquals(first, CloudStub.lastSmsCode(phone));
        ShadowLooper.idleMainLooper(119, TimeUnit.SECONDS);
        assertTrue(text(code, R.id.tvHint).endsWith("+86-139****0003，重新发送"));
        click(code, R.id.tvHint);
        String sms = waitFor(() -> first.equals(CloudStub.lastSmsCode(phone)) ? null : CloudStub.lastSmsCode(phone));
        waitFor(() -> "发送成功！".equals(toast()) && text(code, R.id.tvHint).endsWith("S)"));
        type(code, R.id.ceCodeInput, first);
        assertEquals("验证码错误", hint(code));
        type(code, R.id.ceCodeInput, sms);
        SetPassWordActivity password = next(SetPassWordActivity.class);
        for (String weak : new String[]{"abc12", "123456", "abcdefg", "abcdefghij1234567890x"}) {
            type(password, R.id.etPassWord, weak);
            assertFalse(weak, view(password, R.id.btnConfirm).isEnabled());
            assertEquals(View.VISIBLE, view(password, R.id.tvHint).getVisibility());
        }
        type(password, R.id.etPassWord, "abc123");
        assertTrue(view(password, R.id.btnConfirm).isEnabled());
        click(password, R.id.btnConfirm);
        next(HomeTabActivity.class);
        assertEquals("注册成功！", toast());
        assertTrue(welcome.isFinishing() && register.isFinishing() && code.isFinishing() && password.isFinishing());
        assertEquals(phone, SPUtils.getInstance().getString("lastUser"));
    }

    @Test
    public void resetForgottenPasswordThenLogIn() {
        String phone = account("13900010004", "abc123");
        click(welcome(), R.id.tvLogin);
        LoginActivity login = next(LoginActivity.class);
        click(login, R.id.tvForgetPassWord);
        ForgetPwdActivity forget = next(ForgetPwdActivity.class);
        click(forget, R.id.btnGetValidateCode);
        assertEquals("手机号不能为空", waitFor(() -> "手机号不能为空".equals(toast()) ? toast() : null));
        type(forget, R.id.etAccount, "13900019998");
        click(forget, R.id.btnGetValidateCode);
        assertEquals("用户还未注册过，是否直接注册？", confirm(forget));
        clickIn(popup(), R.id.btnConfirm);
        next(RegisterActivity.class);

        type(forget, R.id.etAccount, phone);
        click(forget, R.id.btnGetValidateCode);
        InputValidateCodeActivity code = next(InputValidateCodeActivity.class);
        type(code, R.id.ceCodeInput, CloudStub.lastSmsCode(phone));
        SetNewPassWordActivity password = next(SetNewPassWordActivity.class);
        type(password, R.id.etPassWord, "12345678");
        assertFalse(view(password, R.id.btnConfirm).isEnabled());
        type(password, R.id.etPassWord, "new456");
        click(password, R.id.btnConfirm);
        login = next(LoginActivity.class);
        assertEquals("修改成功！请重新登录", toast());
        type(login, R.id.etAccount, phone);
        type(login, R.id.etPassWord, "abc123");
        click(login, R.id.checkBox);
        click(login, R.id.btnLogin);
        assertEquals("账号或密码错误", hint(login));
        type(login, R.id.etPassWord, "new456");
        click(login, R.id.btnLogin);
        next(HomeTabActivity.class);
    }

    @Test
    public void chooseServerEnvironment() {
        LoginOrRegisterActivity welcome = welcome();
        assertEquals(View.VISIBLE, view(welcome, R.id.tvEnv).getVisibility());
        click(welcome, R.id.tvEnv);
        android.content.Intent request = shadowOf(welcome).peekNextStartedActivityForResult().intent;
        EnvChooseActivity env = next(EnvChooseActivity.class);
        assertEquals(View.GONE, view(env, R.id.tvTest).getVisibility());
        click(env, R.id.tvDev);
        assertTrue(env.isFinishing());
        assertEquals(0, SPUtils.getInstance().getInt("runEnv"));
        shadowOf(welcome).receiveResult(request, shadowOf(env).getResultCode(), null);
        assertTrue(welcome.isFinishing());

        click(welcome(), R.id.tvEnv);
        env = next(EnvChooseActivity.class);
        assertEquals(View.GONE, view(env, R.id.tvDev).getVisibility());
        assertEquals(View.VISIBLE, view(env, R.id.tvTest).getVisibility());
    }
}
