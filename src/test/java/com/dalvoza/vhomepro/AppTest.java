package com.dalvoza.vhomepro;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.dalvoza.cloudstub.CloudStub;
import com.dalvoza.smarthomelib.BaseInit;
import com.dalvoza.smarthomelib.SmartHomeSDK;
import com.dalvoza.smarthomelib.callback.ICallBack;
import com.dalvoza.smarthomelib.listener.DevicesStatuChangeListener;
import com.dalvoza.smarthomelib.manager.family.FamilyManager;
import com.dalvoza.smarthomelib.manager.user.IUserManager;
import com.dalvoza.smarthomelib.utils.DeviceUtils;
import com.dalvoza.vhomepro.ui.component.splash.SplashActivity;
import com.blankj.utilcode.util.SPUtils;
import com.zhouyou.http.EasyHttp;

import org.eclipse.paho.android.service.MqttService;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import okhttp3.OkHttpClient;

/**
 * The phone for the app's tests: Robolectric runs the app from its manifest against the cloud stand-in
 * (see AppRunner), with Paho's MqttService bound and storage granted as the user would.
 */
@RunWith(AppRunner.class)
public abstract class AppTest {
    protected final App app = (App) RuntimeEnvironment.getApplication();

    @Before
    public void phone() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                Robolectric.buildService(MqttService.class).create().get().onBind(new Intent()));
        // a phone has an ANDROID_ID, Robolectric's has none when App starts: give it one, and let the SDK's MQ
        // client take it as its client id, as App's start does
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "phone" + System.nanoTime());
        SmartHomeSDK.getInstance().getMqManager().init(app, System.getProperty("vhome.mqtt.url"), DeviceUtils.getDeviceID(app));
    }

    /** The SDK and utilcode keep process-wide singletons: the next test starts afresh, as a new process would. */
    @After
    public void dropSingletons() throws Exception {
        app.mShowLoginOther = true; // this app is gone: late replies to its session must not open screens in the next test
        // and its last calls end first: a late 401 would refresh the next test's session with this one's interceptor
        Field client = EasyHttp.class.getDeclaredField("client");
        client.setAccessible(true);
        OkHttpClient http = (OkHttpClient) client.get(EasyHttp.getInstance());
        if (http != null) waitFor(() -> http.dispatcher().runningCallsCount() == 0);
        SmartHomeSDK.getInstance().getMqManager().disconnect();
        for (Field f : new Field[]{SmartHomeSDK.class.getDeclaredField("sSmartHomeSDK"),
                BaseInit.class.getDeclaredField("instance"), EasyHttp.class.getDeclaredField("instance")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
        Field family = FamilyManager.class.getDeclaredField("currentFamily");
        family.setAccessible(true);
        family.set(null, null);
        Field families = FamilyManager.class.getDeclaredField("familyBeanList");
        families.setAccessible(true);
        ((List<?>) families.get(null)).clear();
        Field preferences = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        preferences.setAccessible(true);
        ((Map<?, ?>) preferences.get(null)).clear();
    }

    /** Lets the main looper and the network run until value gives something non-null and not false. */
    public static <T> T waitFor(Supplier<T> value) {
        long end = System.currentTimeMillis() + 15_000;
        T v;
        while ((v = value.get()) == null || Boolean.FALSE.equals(v)) {
            if (System.currentTimeMillis() > end) fail("timed out");
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return v;
    }

    /** Waits until the stand-in's pushes for the device reach the app: its MQ client subscribes only after it has connected. */
    protected static void pushesArrive(String deviceId) {
        AtomicBoolean got = new AtomicBoolean();
        DevicesStatuChangeListener seen = push -> {
            if (deviceId.equals(push.getPayload().getDeviceId())) got.set(true);
        };
        SmartHomeSDK.getInstance().getListenerManager().addListener(seen);
        long[] next = {0};
        waitFor(() -> {
            if (System.currentTimeMillis() >= next[0]) {
                CloudStub.setDeviceOnline(deviceId, true);    // already online: a push that changes nothing
                next[0] = System.currentTimeMillis() + 200;
            }
            return got.get();
        });
        SmartHomeSDK.getInstance().getListenerManager().removeListener(seen);
    }

    /** Starts the launcher activity, as tapping the app's icon does. */
    protected Activity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** The activity that the app starts next (waiting for it), created and shown. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A next(Class<A> expected) {
        Intent intent = waitFor(() -> {
            ShadowLooper.idleMainLooper();
            return shadowOf(app).getNextStartedActivity();
        });
        if (!expected.getName().equals(intent.getComponent().getClassName()))
            fail("expected " + expected.getSimpleName() + ", started " + intent.getComponent().getClassName());
        shown = Robolectric.buildActivity(expected, intent).setup();
        return (A) shown.get();
    }

    /** The last activity that next() showed, to turn the phone with. */
    protected ActivityController<? extends Activity> shown;

    protected static <V extends View> V view(Activity activity, int id) {
        V v = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), v);
        return v;
    }

    protected static void type(Activity activity, int id, String text) {
        TextView v = view(activity, id);
        v.setText(text);
        ShadowLooper.idleMainLooper();
    }

    protected static void click(Activity activity, int id) {
        View v = view(activity, id);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    protected static String toast() {
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    /** A new account on the stand-in, registered by SMS code as the app does it. */
    protected static String register(String phone, String password) {
        IUserManager users = SmartHomeSDK.getInstance().getUserManger();
        await(cb -> users.getVerificationCodeForLogin(phone, cb));
        await(cb -> users.checkVerificationCode(phone, CloudStub.lastSmsCode(phone), cb));
        await(cb -> users.register(phone, password, cb));
        return phone;
    }

    /** Signs in through the SDK as LoginActivity does, so that the next launch goes to the home tabs. */
    protected static void signIn(String phone, String password) {
        await(cb -> SmartHomeSDK.getInstance().getUserManger().loginWithPassWord(phone, password, cb));
    }

    protected interface Call {
        void run(ICallBack<Object> callBack);
    }

    /** Runs an SDK call and waits for its callback; fails on onFail. */
    protected static Object await(Call call) {
        AtomicReference<Object[]> result = new AtomicReference<>();
        call.run(new ICallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                result.set(new Object[]{data});
            }

            @Override
            public void onFail(Exception e, String errorMsg) {
                result.set(new Object[]{null, e, errorMsg});
            }
        });
        Object[] r = waitFor(result::get);
        if (r.length > 1) fail("SDK call failed: " + r[2] + " " + r[1]);
        return r[0];
    }

    /** Draws the activity's window at phone size into target/screens/name.png (tests with GraphicsMode NATIVE). */
    protected static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("vhome.screens", "target/screens"), name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
