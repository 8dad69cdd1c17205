package com.dalvoza.vhomepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoza.cloudstub.CloudStub;
import com.dalvoza.smarthomelib.SmartHomeSDK;
import com.dalvoza.smarthomelib.beans.FamilyBean;
import com.dalvoza.vhomepro.ui.component.home.FamilyBindActivity;
import com.dalvoza.vhomepro.ui.component.home.HomeTabActivity;
import com.dalvoza.vhomepro.ui.component.home.main.fragments.NoFamilyFragment;
import com.dalvoza.vhomepro.ui.component.qrscan.QrScanActivity;
import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The home tab, device order, switching, invitations and joining by QR code. */
public class HomeJobsTest extends HomeSteps {
    @Test
    public void homeAtAGlanceWithRoomsDevicesScenesAndRefresh() {
        HomeTabActivity home = launchHome(account("13900020001"));
        assertEquals(List.of("所有设备", "客厅", "卧室", "书房"), tabs(home));
        assertTrue(shows(home, "回家"));
        assertEquals(12, devices(home, 0).size());
        tapText(home.getWindow().getDecorView(), "卧室");
        waitFor(() -> devices(home, 2).size() == 4);
        assertEquals(List.of("三位开关", "四位开关", "三键场景面板", "四键场景面板"), devices(home, 2));
        call(cb -> SmartHomeSDK.getInstance().getRoomManger().addRoom(homeCode(0), "阳台", cb));
        refresh(home);
        waitFor(() -> tabs(home).contains("阳台"));

        String none = account("13900020002");
        signIn(none, PWD);
        call(cb -> SmartHomeSDK.getInstance().getFamilyManger().deleteFamily(homeCode(0), cb));
        HomeTabActivity empty = launchHome(none);
        waitFor(() -> pages(empty).size() == 3);
        assertTrue(pages(empty).get(0) instanceof NoFamilyFragment && pages(empty).get(1) instanceof NoFamilyFragment);
    }

    @Test
    public void devicesDraggedInAllDevicesKeepTheirOrderAfterRefresh() {
        HomeTabActivity home = launchHome(account("13900020011"));
        RecyclerView rv = deviceList(home, 0);
        drag(rv, 0, 2);
        List<String> order = devices(home, 0);
        assertEquals(List.of("二位开关", "三位开关", "一位开关"), order.subList(0, 3));
        drag(rv, 5, 4);
        order = devices(home, 0);
        assertEquals("二键场景面板", order.get(4));
        refresh(home);
        List<String> kept = order;
        waitFor(() -> devices(home, 0).equals(kept));
    }

    @Test
    public void switchingTheHomeFromThePopupBringsItsRoomsDevicesAndScenes() {
        String me = account("13900020021"), other = account("13900020022");
        joinHomeOf(other, me, "奶奶家", "阳台");
        HomeTabActivity home = launchHome(me);
        tabs(home);
        click(home, R.id.rlHomeName);
        tapText(window(), "奶奶家");
        waitFor(() -> text(home, R.id.tvHomeName).equals("奶奶家") && tabs(home).contains("阳台"));
        assertEquals(12, devices(home, 0).size());
        assertEquals("奶奶家", SmartHomeSDK.getInstance().getFamilyManger().getCurrentFamily().getHomeName());
        click(home, R.id.rlHomeName);
        tapText(window(), "我的家");
        waitFor(() -> text(home, R.id.tvHomeName).equals("我的家") && !tabs(home).contains("阳台"));
    }

    @Test
    public void invitationIsAcceptedOrDeclinedInTheJoinDialog() {
        String owner = account("13900020031"), yes = account("13900020032"), no = account("13900020033");
        signIn(owner, PWD);
        String code = homeCode(0);
        call(cb -> SmartHomeSDK.getInstance().getFamilyManger().modifyFamilyName(code, "大家庭", cb));
        for (String p : List.of(yes, no)) call(cb -> SmartHomeSDK.getInstance().getFamilyManger().addFamilyMember(p, code, cb));

        HomeTabActivity home = launchHome(yes);
        DialogFragment join = dialog(home);
        assertTrue(screen(join.requireView()).toString().contains("大家庭"));
        click(join.requireView(), R.id.tvConfirm);
        waitFor(() -> "加入成功".equals(toast()));
        waitFor(() -> text(home, R.id.tvHomeName).equals("大家庭"));
        assertEquals(2, roles(yes).size());

        HomeTabActivity home2 = launchHome(no);
        ShadowToast.reset();
        click(dialog(home2).requireView(), R.id.tvCancel);
        waitFor(() -> toast() != null);
        assertEquals(List.of(1), roles(no));

        signIn(owner, PWD);
        call(cb -> SmartHomeSDK.getInstance().getFamilyManger().addFamilyMember(no, code, cb));
        HomeTabActivity home3 = launchHome(no);
        DialogFragment late = dialog(home3);
        signIn(owner, PWD);
        Integer invited = memberId(code, no);
        call(cb -> SmartHomeSDK.getInstance().getFamilyManger().cancelInvitation(code, invited, cb));
        signIn(no, PWD);
        click(late.requireView(), R.id.tvConfirm);
        waitFor(() -> "成员不存在".equals(toast()));
    }

    @Test
    public void homeIsJoinedByScanningItsQrCode() {
        String owner = account("13900020041"), guest = account("13900020042"), homeless = account("13900020043");
        signIn(owner, PWD);
        String code = homeCode(0), address = families().get(0).getHomeAddress();
        HomeTabActivity home = launchHome(guest);
        waitFor(() -> home.findViewById(R.id.ivScan));
        click(home, R.id.ivScan);
        scan(home, "hello");
        assertEquals("二维码不正确", screen(dialog(home).requireView()).get(0));
        click(home, R.id.ivScan);
        scan(home, "vanke://smarthome?qrcode={\"homeCode\":\"" + code + "\",\"qrKey\":\"nope\"}");
        waitFor(() -> home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DialogFragment).count() == 2);
        click(home, R.id.ivScan);
        scan(home, CloudStub.qrText(code));
        FamilyBindActivity bind = next(FamilyBindActivity.class);
        assertEquals(address, text(bind, R.id.tvAddress));
        click(bind, R.id.tvBond);
        waitFor(bind::isFinishing);
        assertEquals(List.of(1, 2), roles(guest));

        signIn(homeless, PWD);
        call(cb -> SmartHomeSDK.getInstance().getFamilyManger().deleteFamily(homeCode(0), cb));
        HomeTabActivity empty = launchHome(homeless);
        waitFor(() -> pages(empty).size() == 3);
        click(pages(empty).get(0).requireView(), R.id.rlScan);
        scan(empty, CloudStub.qrText(code));
        FamilyBindActivity bind2 = next(FamilyBindActivity.class);
        click(bind2, R.id.tvBond);
        waitFor(bind2::isFinishing);
        click(empty, R.id.nav_home);
        waitFor(() -> tabs(empty).contains("书房"));
    }

    /** The scan screen the app started returns text as zxing's capture screen does. */
    private void scan(HomeTabActivity home, String text) {
        shadowOf(app).getNextStartedActivity();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(QrScanActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(49374, started.requestCode);
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, text).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
        ShadowLooper.idleMainLooper();
    }
}

/** What a user of the home jobs sees and does, shared by HomeJobsTest and FamilyJobsTest. */
abstract class HomeSteps extends AppTest {
    static final String PWD = "abc123";

    /** Runs an SDK call and waits for its callback (raw callback: the SDK's callbacks have many types). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object call(java.util.function.Consumer<com.dalvoza.smarthomelib.callback.ICallBack> sdkCall) {
        return await(cb -> sdkCall.accept((com.dalvoza.smarthomelib.callback.ICallBack) cb));
    }

    static String account(String phone) {
        return register(phone, PWD);
    }

    /** Signs phone in and starts the app from its icon up to the home tabs. */
    HomeTabActivity launchHome(String phone) {
        signIn(phone, PWD);
        while (shadowOf(app).getNextStartedActivity() != null) ShadowLooper.idleMainLooper();
        launch();
        return next(HomeTabActivity.class);
    }

    static String homeCode(int i) {
        List<FamilyBean> list = families();
        return list.get(i).getHomeCode();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<FamilyBean> families() {
        return (List<FamilyBean>) call(cb -> SmartHomeSDK.getInstance().getFamilyManger().getFamilyList(cb));
    }

    /** The roles phone holds in its homes, on the stand-in. */
    static List<Integer> roles(String phone) {
        signIn(phone, PWD);
        List<Integer> out = new ArrayList<>();
        for (FamilyBean f : families()) out.add(f.getRole());
        out.sort(null);
        return out;
    }

    /** Other's home is renamed, gets a room, and phone joins it by invitation. */
    static void joinHomeOf(String other, String phone, String name, String room) {
        signIn(other, PWD);
        String code = homeCode(0);
        call(cb -> SmartHomeSDK.getInstance().getFamilyManger().modifyFamilyName(code, name, cb));
        call(cb -> SmartHomeSDK.getInstance().getRoomManger().addRoom(code, room, cb));
        call(cb -> SmartHomeSDK.getInstance().getFamilyManger().addFamilyMember(phone, code, cb));
        signIn(phone, PWD);
        for (FamilyBean f : families())
            if (f.getRole() == 3) call(cb -> SmartHomeSDK.getInstance().getFamilyManger().confirmFamilyInvitation(f.getMemberId(), true, cb));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Integer memberId(String homeCode, String phone) {
        List<com.dalvoza.smarthomelib.beans.FamilyMemberBean> members = (List<com.dalvoza.smarthomelib.beans.FamilyMemberBean>)
                call(cb -> SmartHomeSDK.getInstance().getFamilyManger().getFamilyMemberList(homeCode, cb));
        for (com.dalvoza.smarthomelib.beans.FamilyMemberBean m : members) if (phone.equals(m.getUsername())) return m.getId();
        return null;
    }

    static List<Fragment> pages(HomeTabActivity home) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f.getId() == R.id.viewPager) out.add(f);
        return out;
    }

    /** The room tabs of the home page, once its devices are shown. */
    static List<String> tabs(HomeTabActivity home) {
        return waitFor(() -> {
            View indicator = home.findViewById(R.id.magicIndicator);
            if (indicator == null || !indicator.isShown()) return null;
            List<String> out = screen(indicator);
            return out.isEmpty() ? null : out;
        });
    }

    static RecyclerView deviceList(HomeTabActivity home, int tab) {
        return waitFor(() -> {
            View main = pages(home).isEmpty() ? null : pages(home).get(0).getView(); // none before the homes arrive
            androidx.viewpager.widget.ViewPager pager = main == null ? null : main.findViewById(R.id.viewPager);
            if (pager == null || pager.getAdapter() == null || pager.getAdapter().getCount() <= tab) return null;
            pager.setCurrentItem(tab);
            ShadowLooper.idleMainLooper();
            for (Fragment f : pages(home).get(0).getChildFragmentManager().getFragments())
                if (f.isResumed() && f.getView() != null) {
                    RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
                    layout(rv);
                    return rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 ? rv : null;
                }
            return null;
        });
    }

    /** The device names shown on a tab, in order. */
    static List<String> devices(HomeTabActivity home, int tab) {
        RecyclerView rv = deviceList(home, tab);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h == null) {
                rv.scrollToPosition(i);
                layout(rv);
                h = rv.findViewHolderForAdapterPosition(i);
            }
            out.add(((TextView) h.itemView.findViewById(R.id.tvDeviceName)).getText().toString());
        }
        return out;
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Pulls the home page down and lets it reload. */
    static void refresh(HomeTabActivity home) {
        View refresh = pages(home).get(0).requireView().findViewById(R.id.refreshLayout);
        layout(home.getWindow().getDecorView());
        swipe(refresh, 160, 50, 160, 600, 0);
    }

    /** Long-presses row from in a list and drags it just past row to, as a finger does. */
    static void drag(RecyclerView rv, int from, int to) {
        layout(rv);
        View a = rv.findViewHolderForAdapterPosition(from).itemView, b = rv.findViewHolderForAdapterPosition(to).itemView;
        float x = (a.getLeft() + a.getRight()) / 2f, y = (a.getTop() + a.getBottom()) / 2f;
        float tx = (b.getLeft() + b.getRight()) / 2f, ty = (b.getTop() + b.getBottom()) / 2f;
        swipe(rv, x, y, tx + (tx - x) / 4, ty + (ty - y) / 4, android.view.ViewConfiguration.getLongPressTimeout() + 100);
    }

    static void swipe(View v, float x0, float y0, float x1, float y1, long holdMs) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x0, y0, 0));
        ShadowLooper.idleMainLooper(holdMs, java.util.concurrent.TimeUnit.MILLISECONDS);
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x1, y1, 0));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    }

    static List<String> screen(View root) {
        List<String> out = new ArrayList<>();
        texts(root, out);
        return out;
    }

    private static void texts(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    static boolean shows(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        layout(root);
        return screen(root).contains(text);
    }

    /** Taps the shown view with this text (or the row holding it). */
    static void tapText(View root, String text) {
        View v = waitFor(() -> {
            layout(root);
            return find(root, text);
        });
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    static void click(View root, int id) {
        View v = root.findViewById(id);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The newest window shown over the activities (a popup). */
    @SuppressWarnings("unchecked")
    static View window() {
        return waitFor(() -> {
            try {
                Class<?> g = Class.forName("android.view.WindowManagerGlobal");
                Object global = g.getMethod("getInstance").invoke(null);
                Field f = g.getDeclaredField("mViews");
                f.setAccessible(true);
                List<View> views = (List<View>) f.get(global);
                View last = views.get(views.size() - 1);
                layout(last);
                return last;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The newest dialog the activity shows. */
    static DialogFragment dialog(FragmentActivity a) {
        return waitFor(() -> {
            DialogFragment last = null;
            for (Fragment f : a.getSupportFragmentManager().getFragments())
                if (f instanceof DialogFragment && f.getView() != null) last = (DialogFragment) f;
            if (last != null) layout(last.requireView());
            return last;
        });
    }
}
