package com.dalvoza.vhomepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoza.cloudstub.CloudStub;
import com.dalvoza.smarthomelib.SmartHomeSDK;
import com.dalvoza.smarthomelib.beans.ActionsBean;
import com.dalvoza.smarthomelib.beans.FamilyBean;
import com.dalvoza.smarthomelib.beans.SceneBean;
import com.dalvoza.smarthomelib.beans.SceneDetailBean;
import com.dalvoza.smarthomelib.callback.ICallBack;
import com.dalvoza.smarthomelib.vo.SceneCreateVo;
import com.dalvoza.vhomepro.data.Resource;
import com.dalvoza.vhomepro.ui.component.home.HomeTabActivity;
import com.dalvoza.vhomepro.ui.component.home.main.fragments.MainFragment;
import com.dalvoza.vhomepro.ui.component.home.scene.activity.SceneAddActivity;
import com.dalvoza.vhomepro.ui.component.home.scene.activity.SceneDeviceFunctionActivity;
import com.dalvoza.vhomepro.ui.component.home.scene.activity.SceneDeviceListActivity;
import com.dalvoza.vhomepro.ui.component.home.scene.activity.SceneEditActivity;
import com.dalvoza.vhomepro.ui.component.home.scene.activity.SceneNameActivity;
import com.dalvoza.vhomepro.ui.component.home.scene.fragment.SceneFragment;
import com.dalvoza.vhomepro.ui.component.home.scene.fragment.SceneListFragment;
import com.dalvoza.vhomepro.ui.component.home.scene.viewmodel.SceneDeviceViewModel;
import com.dalvoza.vhomepro.widget.dialog.DeleteSceneDialog;
import com.dalvoza.vhomepro.widget.dialog.DeviceFunctionDialog;
import com.dalvoza.vhomepro.widget.dialog.FamilyJoinDialog;
import com.dalvoza.vhomepro.widget.dialog.SceneExecuteDialog;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Scene jobs from the app's start, on the scene tab, against the cloud stand-in. */
@SuppressWarnings({"unchecked", "rawtypes"})
public class SceneJobsTest extends AppTest {
    private HomeTabActivity home;

    /** Launches signed in as phone and opens the scene tab; returns the laid-out scene list. */
    private RecyclerView sceneTab(String phone) {
        // Robolectric's phone has no ANDROID_ID, the App's MQ client id: give the MQ client one, as a device has
        SmartHomeSDK.getInstance().getMqManager().init(app, System.getProperty("vhome.mqtt.url"), "phone-" + phone);
        signIn(phone, "abc123");
        launch();
        home = next(HomeTabActivity.class);
        waitFor(() -> home.findViewById(R.id.nav_repos));
        click(home, R.id.nav_repos);
        return sceneList(1);
    }

    private SceneFragment sceneFragment() {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof SceneFragment) return (SceneFragment) f;
        return null;
    }

    private RecyclerView sceneList(int atLeast) {
        return waitFor(() -> {
            if (sceneFragment() == null) return null;
            for (Fragment g : sceneFragment().getChildFragmentManager().getFragments())
                if (g instanceof SceneListFragment && g.getView() != null) {
                    RecyclerView rv = g.getView().findViewById(R.id.rvSceneList);
                    if (rv.getAdapter() != null && rv.getAdapter().getItemCount() >= atLeast
                            && rv.findViewHolderForAdapterPosition(atLeast - 1) != null) return rv;
                }
            return null;
        });
    }

    /** Pulls the scene tab down to refresh it, once it has settled from the last refresh. */
    private void pull() {
        SmartRefreshLayout layout = sceneFragment().requireView().findViewById(R.id.refreshLayout);
        waitFor(() -> layout.getState() == RefreshState.None);
        swipe(layout, 160, 50, 160, 400, 0);
    }

    /** Waits until the scene tab lists exactly these names, in this order. */
    private RecyclerView listed(String... names) {
        return waitFor(() -> {
            RecyclerView rv = sceneList(names.length);
            return rows(rv, R.id.tvSceneName).equals(List.of(names)) ? rv : null;
        });
    }

    /** Presses, moves in steps and lifts a finger on view, in its coordinates. */
    private static void swipe(View view, float x0, float y0, float x1, float y1, long holdMs) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        ShadowLooper.idleMainLooper(holdMs, TimeUnit.MILLISECONDS);
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** The open dialog of type c on activity (waiting for it). */
    private static <D extends DialogFragment> D dialog(FragmentActivity activity, Class<D> c) {
        return waitFor(() -> c.cast(activity.getSupportFragmentManager().getFragments().stream().filter(c::isInstance).findFirst().orElse(null)));
    }

    private static void tap(DialogFragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The stand-in's scene at position on the scene list, read through the SDK. */
    private static SceneDetailBean scene(int position) {
        return (SceneDetailBean) await(cb -> SmartHomeSDK.getInstance().getSceneManager().getSceneDetail(
                ((List<SceneBean>) await(c -> SmartHomeSDK.getInstance().getSceneManager().getScenes((ICallBack) c))).get(position).getSceneId(), (ICallBack) cb));
    }

    private static float[] centre(RecyclerView rv, int position) {
        View v = rv.findViewHolderForAdapterPosition(position).itemView;
        return new float[]{(v.getLeft() + v.getRight()) / 2f, (v.getTop() + v.getBottom()) / 2f};
    }

    @Test
    public void browseAndReorderScenes() {
        register("13900040001", "abc123");
        SceneCreateVo away = new SceneCreateVo();
        away.setName("离家");
        away.setActions(scene(0).getActions());
        await(cb -> SmartHomeSDK.getInstance().getSceneManager().createScene(away, (ICallBack) cb));
        RecyclerView rv = sceneTab("13900040001");
        listed("回家", "离家");
        float[] a = centre(rv, 0), b = centre(rv, 1);
        swipe(rv, a[0], a[1], b[0] + (b[0] - a[0]) / 4, b[1], ViewConfiguration.getLongPressTimeout() + 100);
        listed("离家", "回家");
        away.setName("睡眠");
        await(cb -> SmartHomeSDK.getInstance().getSceneManager().createScene(away, (ICallBack) cb));
        pull();
        listed("离家", "回家", "睡眠");
        // turning the phone rebuilds the tab's fragments through their no-argument constructors
        shown.recreate();
        home = (HomeTabActivity) shown.get();
        click(home, R.id.nav_repos);
        listed("离家", "回家", "睡眠");
    }

    @Test
    public void memberIsToldOnlyAdminsEditScenes() {
        register("13900040002", "abc123");
        register("13900040003", "abc123");
        String adminHome = ((List<FamilyBean>) await(cb -> SmartHomeSDK.getInstance().getFamilyManger().getFamilyList((ICallBack) cb))).get(0).getHomeCode();
        await(cb -> SmartHomeSDK.getInstance().getFamilyManger().addFamilyMember("13900040002", adminHome, (ICallBack) cb));
        signIn("13900040002", "abc123");
        launch();
        home = next(HomeTabActivity.class);
        tap(dialog(home, FamilyJoinDialog.class), R.id.tvConfirm);
        waitFor(() -> adminHome.equals(SmartHomeSDK.getInstance().getFamilyManger().getCurrentFamily().getHomeCode()));
        click(home, R.id.nav_repos);
        View card = sceneList(1).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, card.findViewById(R.id.rlEdit).getVisibility());
        assertEquals(View.GONE, sceneFragment().requireView().findViewById(R.id.ivAddScene).getVisibility());
        card.findViewById(R.id.rlEdit).performClick();
        assertEquals("仅管理员可以操作场景", toast());
    }

    /** What each task row of the run dialog shows: "ok", "failed" or "running", after its device name. */
    private List<String> runDialog() {
        RecyclerView rv = dialog(home, SceneExecuteDialog.class).requireView().findViewById(R.id.rvTask);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            Drawable icon = row.findViewById(R.id.ivTaskStatus).getBackground();
            int res = icon == null ? 0 : shadowOf(icon).getCreatedFromResId();
            out.add(((TextView) row.findViewById(R.id.tvDeviceName)).getText() + " " + ((TextView) row.findViewById(R.id.tvSwitchStatus)).getText() + " "
                    + (res == R.mipmap.icon_scene_success ? "ok" : res == R.mipmap.icon_task_fail ? "failed" : "running"));
        }
        return out;
    }

    @Test
    public void runSceneTicksActionsAsDevicesReport() {
        ShadowChoreographer.setPaused(true); // frames (the rows' 61 s spinners) follow the looper clock instead of running it ahead
        register("13900040004", "abc123");
        RecyclerView rv = sceneTab("13900040004");
        waitFor(() -> SmartHomeSDK.getInstance().getMqManager().isConnect());
        pushesArrive(CloudStub.deviceId("13900040004", "一位开关"));
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlSceneCard).performClick();
        List<String> all = List.of("一位开关 开关1 开启 ok", "二位开关 开关1 开启 ok", "二位开关 开关2 开启 ok");
        waitFor(() -> runDialog().equals(all));
        tap(dialog(home, SceneExecuteDialog.class), R.id.tvConfirm);

        String twoGang = scene(0).getActions().get(1).getDeviceInfoBean().getDeviceId();
        CloudStub.setDeviceOnline(twoGang, false);
        long opened = SystemClock.uptimeMillis();
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlSceneCard).performClick();
        waitFor(() -> runDialog().get(0).endsWith(" ok"));
        assertEquals(List.of("一位开关 开关1 开启 ok", "二位开关 开关1 开启 running", "二位开关 开关2 开启 running"), runDialog());
        waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return runDialog().get(1).endsWith("failed");
        });
        assertTrue(SystemClock.uptimeMillis() - opened >= 60_000);
        assertEquals(List.of("一位开关 开关1 开启 ok", "二位开关 开关1 开启 failed", "二位开关 开关2 开启 failed"), runDialog());
        tap(dialog(home, SceneExecuteDialog.class), R.id.tvConfirm);

        CloudStub.setDeviceOnline(twoGang, true);
        click(home, R.id.nav_home);
        RecyclerView banner = waitFor(() -> home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MainFragment)
                .map(f -> (RecyclerView) f.requireView().findViewById(R.id.rvSceneList)).filter(b -> b.findViewHolderForAdapterPosition(0) != null).findFirst().orElse(null));
        banner.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlSceneCard).performClick();
        waitFor(() -> runDialog().equals(all));
    }

    /** The texts of the given views on each row of rv, once it has rows and they are laid out. */
    private static List<String> rows(RecyclerView rv, int... ids) {
        return waitFor(() -> {
            if (rv.getAdapter().getItemCount() == 0) return null;
            List<String> out = new ArrayList<>();
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
                if (h == null) return null;
                StringBuilder b = new StringBuilder();
                for (int id : ids) b.append(b.length() > 0 ? " " : "").append(((TextView) h.itemView.findViewById(id)).getText());
                out.add(b.toString());
            }
            return out;
        });
    }

    private static void tapRow(RecyclerView rv, int id, String text, int target) {
        int at = rows(rv, id).indexOf(text);
        rv.findViewHolderForAdapterPosition(at).itemView.findViewById(target).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Hands a finished activity's result back to the one that started it for a result, as the system does. */
    private static void back(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** From a scene editor: "+" task, room tab, device, then each key (1-based) set on (true) or off (false), "下一步". */
    private void addTask(Activity editor, String room, String device, Object... keyOn) {
        click(editor, R.id.ivAddTask);
        TestScheduler replies = new TestScheduler(); // the app's HTTP replies, handed over one step at a time
        RxAndroidPlugins.setMainThreadSchedulerHandler(main -> replies);
        SceneDeviceListActivity first = next(SceneDeviceListActivity.class);
        SceneDeviceViewModel devices = new ViewModelProvider(first).get(SceneDeviceViewModel.class);
        waitFor(() -> {
            replies.triggerActions();
            return devices.getMDevicesLiveData().getValue() instanceof Resource.Loading;
        });
        shown.pause().stop(); // away while the devices load: back, they show without the spinner
        waitFor(() -> {
            replies.triggerActions();
            return !(devices.getMDevicesLiveData().getValue() instanceof Resource.Loading);
        });
        RxAndroidPlugins.reset();
        shown.restart().resume();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        rows(view(first, R.id.rvDevice), R.id.tvDeviceName);
        shown.recreate(); // turned: the devices must show in the list put in after turning
        SceneDeviceListActivity list = (SceneDeviceListActivity) shown.get();
        TabLayout tabs = view(list, R.id.tlDeviceGroup);
        TabLayout.Tab tab = waitFor(() -> {
            for (int i = 0; i < tabs.getTabCount(); i++) if (room.contentEquals(tabs.getTabAt(i).getText())) return tabs.getTabAt(i);
            return null;
        });
        tab.view.performClick();
        tapRow(view(list, R.id.rvDevice), R.id.tvDeviceName, device, R.id.rlItem);
        SceneDeviceFunctionActivity functions = next(SceneDeviceFunctionActivity.class);
        for (int k = 0; k < keyOn.length; k += 2) choose(functions, (Integer) keyOn[k] - 1, (Boolean) keyOn[k + 1]);
        click(functions, R.id.rlOption);
        back(list, functions);
        back(editor, list);
    }

    /** On the function screen: taps row, picks on or off in the dialog and confirms. */
    private static void choose(SceneDeviceFunctionActivity functions, int row, boolean on) {
        RecyclerView keys = view(functions, R.id.rvFunction);
        rows(keys, R.id.tvFunctionName);
        keys.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rlItem).performClick();
        ShadowLooper.idleMainLooper();
        DeviceFunctionDialog d = dialog(functions, DeviceFunctionDialog.class);
        tap(d, on ? R.id.rlOpen : R.id.rlClose);
        tap(d, R.id.tvConfirm);
    }

    /** Swipes a task row to the left and taps the "删除" that it uncovers. */
    private static void swipeDelete(RecyclerView rv, int position) {
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        float y = (row.getTop() + row.getBottom()) / 2f;
        swipe(rv, row.getRight() - 10, y, row.getLeft() + 10, y, 0);
        View delete = find(row, "删除");
        ((View) delete.getParent()).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    private void name(Activity editor, String name) {
        click(editor, R.id.rlSceneName);
        SceneNameActivity naming = next(SceneNameActivity.class);
        type(naming, R.id.etNikeName, " ");
        click(naming, R.id.rlOption);
        assertEquals("名称不能为空！", toast());
        type(naming, R.id.etNikeName, name);
        click(naming, R.id.rlOption);
        back(editor, naming);
    }

    @Test
    public void createScene() {
        register("13900040005", "abc123");
        sceneTab("13900040005");
        sceneFragment().requireView().findViewById(R.id.ivAddScene).performClick();
        SceneAddActivity add = next(SceneAddActivity.class);
        click(add, R.id.tvCreate);
        assertEquals("请添加场景任务", toast());
        addTask(add, "卧室", "三位开关", 1, true, 3, false);
        addTask(add, "客厅", "一位开关", 1, true);
        RecyclerView tasks = view(add, R.id.rvTask);
        assertEquals(List.of("三位开关 开关3 关闭", "三位开关 开关1 开启", "一位开关 开关1 开启"), rows(tasks, R.id.tvDeviceName, R.id.tvSwitchStatus));
        swipeDelete(tasks, 0);
        assertEquals(List.of("三位开关 开关1 开启", "一位开关 开关1 开启"), rows(tasks, R.id.tvDeviceName, R.id.tvSwitchStatus));
        click(add, R.id.tvCreate);
        assertEquals("请设置场景名称", toast());
        name(add, "观影");
        assertEquals("观影", text(add, R.id.tvSceneName));
        click(add, R.id.tvCreate);
        waitFor(add::isFinishing);
        assertEquals("场景创建成功", toast());
        pull();
        listed("回家", "观影");
        assertEquals(List.of("三位开关 1=1", "一位开关 1=1"), actions(1));
    }

    /** The stand-in's actions of the scene at position on the list, as "device key=value". */
    private static List<String> actions(int position) {
        List<String> out = new ArrayList<>();
        for (ActionsBean a : scene(position).getActions())
            out.add(a.getDeviceInfoBean().getDeviceName() + " " + a.getDevicePropertyAction().getPropertyAction().getIdentifier() + "="
                    + a.getDevicePropertyAction().getPropertyAction().getValue());
        return out;
    }

    @Test
    public void editAndDeleteScene() {
        register("13900040006", "abc123");
        RecyclerView list = sceneTab("13900040006");
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlEdit).performClick();
        SceneEditActivity edit = next(SceneEditActivity.class);
        RecyclerView tasks = view(edit, R.id.rvTask);
        waitFor(() -> tasks.getAdapter().getItemCount() == 3);
        assertEquals(List.of("一位开关 开关1 开启", "二位开关 开关1 开启", "二位开关 开关2 开启"), rows(tasks, R.id.tvDeviceName, R.id.tvSwitchStatus));
        for (int i = 0; i < 3; i++) swipeDelete(tasks, 0);
        click(edit, R.id.rlOption);
        assertEquals("请添加场景任务", toast());
        addTask(edit, "卧室", "四位开关", 4, true);
        addTask(edit, "客厅", "二位开关", 1, false);
        tapRow(tasks, R.id.tvDeviceName, "四位开关", R.id.rlItem);
        SceneDeviceFunctionActivity key = next(SceneDeviceFunctionActivity.class);
        assertEquals(List.of("开关4 开启"), rows(view(key, R.id.rvFunction), R.id.tvFunctionName, R.id.tvFunctionStatus));
        choose(key, 0, false);
        click(key, R.id.rlOption);
        back(edit, key);
        assertEquals(List.of("四位开关 开关4 关闭", "二位开关 开关1 关闭"), rows(tasks, R.id.tvDeviceName, R.id.tvSwitchStatus));
        name(edit, "夜归");
        click(edit, R.id.rlOption);
        waitFor(edit::isFinishing);
        assertEquals(List.of("四位开关 4=0", "二位开关 1=0"), actions(0));
        pull();
        listed("夜归").findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlEdit).performClick();
        edit = next(SceneEditActivity.class);
        click(edit, R.id.tvDelete);
        DeleteSceneDialog confirm = dialog(edit, DeleteSceneDialog.class);
        assertEquals("确定要删除“夜归”吗？", ((TextView) confirm.requireView().findViewById(R.id.tvTitle)).getText().toString());
        tap(confirm, R.id.tvConfirm);
        waitFor(edit::isFinishing);
        pull();
        View empty = waitFor(() -> sceneFragment().getChildFragmentManager().getFragments().stream().map(Fragment::getView)
                .filter(v -> v != null && v.findViewById(R.id.rlEmpty).getVisibility() == View.VISIBLE).findFirst().orElse(null));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvAddScene).getVisibility());
    }
}
