package com.dalvoza.vhomepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.view.MotionEvent;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoza.cloudstub.CloudStub;
import com.dalvoza.smarthomelib.SmartHomeSDK;
import com.dalvoza.vhomepro.ui.component.device.CountDownFunctionActivity;
import com.dalvoza.vhomepro.ui.component.device.DeviceDetailActivity;
import com.dalvoza.vhomepro.ui.component.device.DeviceEditActivity;
import com.dalvoza.vhomepro.ui.component.device.DeviceEditDetailActivity;
import com.dalvoza.vhomepro.ui.component.device.DeviceEditDetailRoomActivity;
import com.dalvoza.vhomepro.ui.component.device.DeviceGatewayActivity;
import com.dalvoza.vhomepro.ui.component.device.DeviceInfoActivity;
import com.dalvoza.vhomepro.ui.component.device.view.switches.SwitchThreeView;
import com.dalvoza.vhomepro.ui.component.device.view.widget.SwitchKeyView;
import com.dalvoza.vhomepro.widget.dialog.CountdownPickerDialog;
import com.dalvoza.vhomepro.widget.dialog.DeviceIndicationDialog;
import com.dalvoza.vhomepro.widget.dialog.EditDialog;
import com.dalvoza.vhomepro.ui.component.device.view.BaseDeviceView;
import com.dalvoza.vhomepro.ui.component.home.HomeTabActivity;
import com.dalvoza.vhomepro.ui.component.home.main.fragments.DeviceInfoFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Reaching devices as a user does: launch, home tabs, a device card, its control panel. */
abstract class DeviceTest extends AppTest {
    protected String phone;
    protected HomeTabActivity home;
    /** The last value of each "deviceId/code" that the app's SDK has handed to its listeners. */
    private final Map<String, Object> received = new ConcurrentHashMap<>();

    /** A new account, signed in, the app launched to its home tabs, with the devices listed and MQTT pushes arriving. */
    protected HomeTabActivity home(String phone) {
        // Robolectric's phone has no ANDROID_ID, the App's MQ client id: give the MQ client one, as a device has
        SmartHomeSDK.getInstance().getMqManager().init(app, System.getProperty("vhome.mqtt.url"), "phone-" + phone);
        SmartHomeSDK.getInstance().getListenerManager().addListener(push -> {
            if (push.getPayload().getStatus() != null)
                push.getPayload().getStatus().forEach(s -> received.put(push.getPayload().getDeviceId() + "/" + s.getCode(), s.getValue()));
        });
        this.phone = register(phone, "abc123");
        signIn(phone, "abc123");
        launch();
        home = next(HomeTabActivity.class);
        waitFor(() -> card("新风") != null && SmartHomeSDK.getInstance().getMqManager().isConnect());
        pushesArrive(id("新风"));
        return home;
    }

    /** The card of the device named name on the "所有设备" tab, laid out; null while not shown. */
    protected View card(String name) {
        for (Fragment f : fragments(home.getSupportFragmentManager(), new ArrayList<>())) {
            if (!(f instanceof DeviceInfoFragment) || f.getView() == null) continue;
            RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 8000);
            for (int i = 0; i < rv.getChildCount(); i++) {
                View c = rv.getChildAt(i);
                if (name.equals(((TextView) c.findViewById(R.id.tvDeviceName)).getText().toString())) return c;
            }
        }
        return null;
    }

    private static List<Fragment> fragments(FragmentManager fm, List<Fragment> out) {
        for (Fragment f : fm.getFragments()) {
            out.add(f);
            if (f.isAdded()) fragments(f.getChildFragmentManager(), out);
        }
        return out;
    }

    /** Taps the device's card and returns its control panel once the device's view is shown. */
    protected DeviceDetailActivity panel(String name) {
        card(name).performClick();
        DeviceDetailActivity a = next(DeviceDetailActivity.class);
        waitFor(() -> ((ViewGroup) a.findViewById(R.id.flContent)).getChildAt(0) instanceof ViewGroup
                && deviceView(a) != null);
        return a;
    }

    protected static BaseDeviceView deviceView(FragmentActivity a) {
        View v = a.findViewById(R.id.flContent);
        while (v instanceof ViewGroup && !(v instanceof BaseDeviceView)) v = ((ViewGroup) v).getChildCount() == 0 ? null : ((ViewGroup) v).getChildAt(0);
        return (BaseDeviceView) v;
    }

    protected String id(String name) {
        return CloudStub.deviceId(phone, name);
    }

    /** Waits until the stand-in's device has data point code at value. */
    protected void dpIs(String name, String code, Object value) {
        waitFor(() -> String.valueOf(value).equals(String.valueOf(CloudStub.dp(id(name), code))));
    }

    /** dpIs, then waits until the device's report of that value has reached the app (its views took it in the same call). */
    protected void reported(String name, String code, Number value) {
        dpIs(name, code, value);
        waitFor(() -> received.get(id(name) + "/" + code) instanceof Number v && v.doubleValue() == value.doubleValue());
    }


    /** Taps a panel's on/off option button (whichever of its two images shows). */
    protected static void press(View button) {
        View off = button.findViewById(R.id.ivOff);
        (off.getVisibility() == View.VISIBLE ? off : button.findViewById(R.id.ivOn)).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static boolean on(View button) {
        return button.findViewById(R.id.ivOn).getVisibility() == View.VISIBLE;
    }

    /** The view of the shown dialog of class type (waiting for it). */
    protected static View dialog(FragmentActivity a, Class<? extends DialogFragment> type) {
        return waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && f.isAdded() && !f.isRemoving() && f.getView() != null) return f.getView();
            return null;
        });
    }

    /** Hands the result the child activity set back to the activity that started it for a result. */
    protected static void result(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    protected static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return waitFor(() -> rv.findViewHolderForAdapterPosition(position)).itemView;
    }

    /** Types into the edit dialog and confirms. */
    protected static void rename(FragmentActivity a, String name) {
        View d = dialog(a, EditDialog.class);
        ((TextView) d.findViewById(R.id.etName)).setText(name);
        d.findViewById(R.id.tvConfirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static String keyName(View key) {
        return ((TextView) key.findViewById(R.id.tvSwitch)).getText().toString();
    }

    protected int switchIcon(View card) {
        return shadowOf(card.findViewById(R.id.ivDeviceSwitch).getBackground()).getCreatedFromResId();
    }

    /** Slides a seek bar to progress as a finger does (down, move, up), so its listeners see a drag. */
    protected static void slide(SeekBar bar, int progress) {
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1000, 60);
        float x = bar.getPaddingLeft() + (1000 - bar.getPaddingLeft() - bar.getPaddingRight()) * (float) progress / bar.getMax();
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 30, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the text's nearest clickable view (itself or an ancestor). */
    protected static void clickText(View root, String text) {
        View v = find(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }
}

/** Device cards, panels and switch keys; device edit, information and the gateway. */
public class DeviceJobsTest extends DeviceTest {
    @Test
    public void cardSwitchFollowsDevice() {
        home("13900030001");
        View card = card("一位开关");
        assertEquals(View.VISIBLE, card.findViewById(R.id.ivDeviceSwitch).getVisibility());
        assertEquals(View.GONE, card("二位开关").findViewById(R.id.ivDeviceSwitch).getVisibility());
        card.findViewById(R.id.ivDeviceSwitch).performClick();
        dpIs("一位开关", "1", 1);
        waitFor(() -> switchIcon(card("一位开关")) == R.drawable.uispecs_switch_open);
        card("新风").findViewById(R.id.ivDeviceSwitch).performClick();
        dpIs("新风", "1", 1);
        card("一位开关").findViewById(R.id.ivDeviceSwitch).performClick();
        dpIs("一位开关", "1", 0);
        waitFor(() -> switchIcon(card("一位开关")) == R.drawable.uispecs_switch_close);
        CloudStub.setDeviceOnline(id("空调"), false);
        waitFor(() -> card("空调").findViewById(R.id.tvOffline).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, card("空调").findViewById(R.id.ivDeviceSwitch).getVisibility());
    }

    @Test
    public void panelsForEachKindAndOfflineMask() {
        home("13900030002");
        CloudStub.setDeviceOnline(id("三位开关"), false);
        String[][] kinds = {{"一位开关", "SwitchOneView"}, {"二位开关", "SwitchTwoView"}, {"三位开关", "SwitchThreeView"},
                {"四位开关", "SwitchFourView"}, {"一键场景面板", "SceneSwitchOneView"}, {"二键场景面板", "SceneSwitchTwoView"},
                {"三键场景面板", "SceneSwitchThreeView"}, {"四键场景面板", "SceneSwitchFourView"}, {"空调", "AirConditionerView"},
                {"新风", "FreshAirView"}, {"VPad", "VpadView"}};
        for (String[] k : kinds) {
            DeviceDetailActivity a = panel(k[0]);
            assertEquals(k[0], ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
            assertEquals(k[1], deviceView(a).getClass().getSimpleName());
            View mask = deviceView(a).findViewById(R.id.layoutOffline);
            assertEquals(k[0], k[0].equals("三位开关") ? View.VISIBLE : View.GONE, mask.getVisibility());
            a.finish();
        }
        DeviceDetailActivity a = panel("三位开关");
        assertEquals(a.getString(R.string.str_offline), ((TextView) a.findViewById(R.id.tvTip1)).getText().toString());
        shown.recreate(); // turned: the panel is built again for the same device
        DeviceDetailActivity turned = (DeviceDetailActivity) shown.get();
        waitFor(() -> deviceView(turned) instanceof SwitchThreeView);
        assertEquals("三位开关", text(turned, R.id.tvTitle));
        assertFalse(turned.isFinishing());
    }

    @Test
    public void oneGangKeyAllCountdownAndIndicator() {
        home("13900030003");
        DeviceDetailActivity a = panel("一位开关");
        SwitchKeyView key = a.findViewById(R.id.key);
        assertEquals("开关1", keyName(key));
        key.findViewById(R.id.tvSwitch).performClick();
        dpIs("一位开关", "1", 1);
        waitFor(() -> key.getMIsOn() && on(a.findViewById(R.id.btnOn)));
        press(a.findViewById(R.id.btnOff));
        dpIs("一位开关", "1", 0);
        waitFor(() -> !key.getMIsOn() && on(a.findViewById(R.id.btnOff)));

        press(a.findViewById(R.id.btnCountDown));
        View d = dialog(a, CountdownPickerDialog.class);
        ((NumberPicker) d.findViewById(R.id.hourPicker)).setValue(1);
        ((NumberPicker) d.findViewById(R.id.minutePicker)).setValue(30);
        d.findViewById(R.id.tvConfirm).performClick();
        dpIs("一位开关", "7", 5400);
        waitFor(() -> key.findViewById(R.id.llCountdown).getVisibility() == View.VISIBLE);
        assertEquals("01:30", ((TextView) key.findViewById(R.id.tvCountdown)).getText().toString());
        assertEquals("后打开", ((TextView) key.findViewById(R.id.tvDesc)).getText().toString());
        press(a.findViewById(R.id.btnCountDown)); // switched off in the picker: the countdown is cancelled
        d = dialog(a, CountdownPickerDialog.class);
        assertEquals(1, ((NumberPicker) d.findViewById(R.id.hourPicker)).getValue());
        ((CompoundButton) d.findViewById(R.id.switchCountDown)).setChecked(false);
        d.findViewById(R.id.tvConfirm).performClick();
        dpIs("一位开关", "7", 0);
        waitFor(() -> key.findViewById(R.id.llCountdown).getVisibility() == View.GONE);

        for (int mode : new int[]{2, 0}) {
            a.findViewById(R.id.layoutIndication).performClick();
            dialog(a, DeviceIndicationDialog.class).findViewById(mode == 2 ? R.id.tvIndication2 : R.id.tvIndication0).performClick();
            dpIs("一位开关", "15", mode);
            waitFor(() -> deviceView(a).getIndications()[mode].equals(((TextView) a.findViewById(R.id.tvIndication)).getText().toString()));
        }
        key.findViewById(R.id.tvSwitch).performLongClick(); // a 1-gang key keeps its name
        ShadowLooper.idleMainLooper();
        assertTrue(a.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof EditDialog && f.isAdded()));
    }

    @Test
    public void twoGangKeysCountdownByPickerAndRename() {
        home("13900030004");
        DeviceDetailActivity a = panel("二位开关");
        SwitchKeyView left = a.findViewById(R.id.keyLeft), right = a.findViewById(R.id.keyRight);
        right.findViewById(R.id.tvSwitch).performClick();
        dpIs("二位开关", "2", 1);
        waitFor(right::getMIsOn);
        assertTrue(!on(a.findViewById(R.id.btnOn)) && !on(a.findViewById(R.id.btnOff)));
        left.findViewById(R.id.tvSwitch).performClick();
        dpIs("二位开关", "1", 1);
        waitFor(() -> on(a.findViewById(R.id.btnOn)));
        press(a.findViewById(R.id.btnOff));
        dpIs("二位开关", "1", 0);
        dpIs("二位开关", "2", 0);
        waitFor(() -> on(a.findViewById(R.id.btnOff)) && !left.getMIsOn() && !right.getMIsOn());
        press(a.findViewById(R.id.btnOn));
        dpIs("二位开关", "1", 1);
        dpIs("二位开关", "2", 1);

        press(a.findViewById(R.id.btnCountDown));
        CountDownFunctionActivity pick = next(CountDownFunctionActivity.class);
        RecyclerView rv = pick.findViewById(R.id.rvFunction);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        row(rv, 1).findViewById(R.id.rlItem).performClick();
        result(a, pick);
        View d = dialog(a, CountdownPickerDialog.class);
        ((NumberPicker) d.findViewById(R.id.minutePicker)).setValue(5);
        d.findViewById(R.id.tvConfirm).performClick();
        dpIs("二位开关", "8", 300);
        waitFor(() -> "00:05".equals(((TextView) right.findViewById(R.id.tvCountdown)).getText().toString()));
        assertEquals("后关闭", ((TextView) right.findViewById(R.id.tvDesc)).getText().toString());
        assertEquals(View.GONE, left.findViewById(R.id.llCountdown).getVisibility());

        right.findViewById(R.id.tvSwitch).performLongClick();
        rename(a, "客厅主灯");
        waitFor(() -> keyName(right).equals("客厅主灯"));
        right.findViewById(R.id.tvSwitch).performLongClick();
        rename(a, "");                          // the cloud refuses an empty name: the key keeps its name
        right.findViewById(R.id.tvSwitch).performLongClick();
        rename(a, "一二三四五六七八九十壹贰");    // at most 10 characters
        waitFor(() -> keyName(right).equals("一二三四五六七八九十"));
        a.finish();
        assertEquals("一二三四五六七八九十", keyName(panel("二位开关").findViewById(R.id.keyRight)));
        assertEquals("开关1", keyName(left));

        DeviceDetailActivity four = panel("四位开关");
        four.findViewById(R.id.key4).findViewById(R.id.tvSwitch).performClick();
        dpIs("四位开关", "4", 1);
        press(four.findViewById(R.id.btnOn));
        for (int k = 1; k <= 4; k++) dpIs("四位开关", String.valueOf(k), 1);
        waitFor(() -> on(four.findViewById(R.id.btnOn)));
        press(four.findViewById(R.id.btnCountDown));
        CountDownFunctionActivity pick4 = next(CountDownFunctionActivity.class);
        RecyclerView rv4 = pick4.findViewById(R.id.rvFunction);
        waitFor(() -> rv4.getAdapter().getItemCount() == 4);
        row(rv4, 3).findViewById(R.id.rlItem).performClick();
        result(four, pick4);
        View d4 = dialog(four, CountdownPickerDialog.class);
        ((NumberPicker) d4.findViewById(R.id.minutePicker)).setValue(1);
        d4.findViewById(R.id.tvConfirm).performClick();
        dpIs("四位开关", "10", 60);
    }

    @Test
    public void renameMoveInfoAndGateway() {
        home("13900030005");
        DeviceDetailActivity a = panel("三位开关");
        click(a, R.id.rlOption);
        DeviceEditActivity edit = next(DeviceEditActivity.class);
        waitFor(() -> text(edit, R.id.tvName).equals("三位开关"));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.rlMultiControl).getVisibility());
        click(edit, R.id.rlEdit);
        DeviceEditDetailActivity detail = next(DeviceEditDetailActivity.class);
        assertEquals("卧室", text(detail, R.id.tvLocation));
        click(detail, R.id.rlName);
        rename(detail, "");                     // the cloud keeps the name (the screen, reading a raw reply, shows it emptied)
        waitFor(() -> text(detail, R.id.tvName).isEmpty());
        assertTrue(id("三位开关") != null);
        click(detail, R.id.rlName);
        rename(detail, "卧室灯");
        waitFor(() -> id("卧室灯") != null);
        assertEquals("卧室灯", text(detail, R.id.tvName));

        for (String[] move : new String[][]{{"书房", "书房"}, {"书房", ""}}) {   // tapping the chosen room again: no room
            click(detail, R.id.rlLocation);
            DeviceEditDetailRoomActivity rooms = next(DeviceEditDetailRoomActivity.class);
            RecyclerView rv = rooms.findViewById(R.id.rvRoom);
            waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
            clickText(rv, move[0]);
            click(rooms, R.id.rlOption);
            waitFor(rooms::isFinishing);
            result(detail, rooms);
            assertEquals(move[1], text(detail, R.id.tvLocation));
        }
        detail.finish();
        edit.finish();
        click(a, R.id.rlOption);
        DeviceEditActivity again = next(DeviceEditActivity.class);
        waitFor(() -> text(again, R.id.tvName).equals("卧室灯"));
        assertEquals("房间：", text(again, R.id.tvRoom));
        again.finish();
        a.finish();

        card("网关").performClick();
        DeviceGatewayActivity gateway = next(DeviceGatewayActivity.class);
        RecyclerView subs = gateway.findViewById(R.id.rvDevice);
        waitFor(() -> subs.getAdapter() != null && subs.getAdapter().getItemCount() == 10);
        assertEquals("在线设备：10个", text(gateway, R.id.tvGatewayDevices));
        click(gateway, R.id.rlEdit);
        DeviceEditActivity gwEdit = next(DeviceEditActivity.class);
        waitFor(() -> text(gwEdit, R.id.tvName).equals("网关"));
        assertEquals(View.GONE, gwEdit.findViewById(R.id.rlMultiControl).getVisibility());
        click(gwEdit, R.id.rlInfo);
        DeviceInfoActivity info = next(DeviceInfoActivity.class);
        assertEquals(id("网关"), text(info, R.id.tvId));
        assertEquals(View.VISIBLE, info.findViewById(R.id.rlFirmware).getVisibility());
        click(info, R.id.tvCopy);
        assertEquals("复制成功", toast());
        assertEquals(id("网关"), ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        info.finish();
        gwEdit.finish();

        CloudStub.setDeviceOnline(id("新风"), false);
        gateway.finish();
        card("网关").performClick();
        DeviceGatewayActivity gateway2 = next(DeviceGatewayActivity.class);
        waitFor(() -> text(gateway2, R.id.tvGatewayDevices).equals("在线设备：9个"));
        RecyclerView subs2 = gateway2.findViewById(R.id.rvDevice);
        clickText(subs2, "一位开关");
        DeviceDetailActivity sub = next(DeviceDetailActivity.class);
        waitFor(() -> deviceView(sub) != null);
        assertEquals("SwitchOneView", deviceView(sub).getClass().getSimpleName());
    }
}
