package com.dalvoza.vhomepro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoza.cloudstub.CloudStub;
import com.dalvoza.vhomepro.ui.component.device.DeviceDetailActivity;
import com.dalvoza.vhomepro.ui.component.device.DeviceEditActivity;
import com.dalvoza.vhomepro.ui.component.device.MultiControlActivity;
import com.dalvoza.vhomepro.ui.component.device.MultiDeviceFunctionActivity;
import com.dalvoza.vhomepro.ui.component.device.MultiDeviceListActivity;
import com.dalvoza.vhomepro.ui.component.device.ExtraBindActivity;
import com.dalvoza.vhomepro.ui.component.device.ExtraDeviceFunctionActivity;
import com.dalvoza.vhomepro.ui.component.device.ExtraDeviceListActivity;
import com.dalvoza.vhomepro.ui.component.device.SceneSettingActivity;
import com.dalvoza.vhomepro.ui.component.device.adapter.MultiFunctionListAdapter;
import com.dalvoza.vhomepro.ui.component.device.SceneSettingListActivity;
import com.dalvoza.vhomepro.widget.dialog.ScenePanelExecuteDialog;

import org.junit.Test;

/** Scene-switch panel keys, their scenes and auxiliary controls. */
public class PanelJobsTest extends DeviceTest {
    private static RecyclerView firstList(View root) {
        if (root instanceof RecyclerView && root.getVisibility() == View.VISIBLE) return (RecyclerView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView rv = firstList(((ViewGroup) root).getChildAt(i));
                if (rv != null) return rv;
            }
        return null;
    }

    private static String keyText(DeviceDetailActivity a, int key) {
        return ((TextView) a.findViewById(key).findViewById(R.id.tvSceneName)).getText().toString();
    }

    /** Setting mode, tap the key: the key's setting screen. */
    private SceneSettingActivity keySetting(DeviceDetailActivity a, int key) {
        press(a.findViewById(R.id.btnSetting));
        if (key != R.id.sceneKey) a.findViewById(key).performClick();   // a 1-key panel opens its setting at once
        return next(SceneSettingActivity.class);
    }

    private SceneSettingActivity chooseScene(SceneSettingActivity set) {
        click(set, R.id.rlItem);
        SceneSettingListActivity list = next(SceneSettingListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rvScene);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0).findViewById(R.id.rlSceneCard).performClick();   // picks "回家", or drops it when chosen
        click(list, R.id.rlOption);
        waitFor(list::isFinishing);
        result(set, list);
        return set;
    }

    private static int ticked(View dialog) {
        RecyclerView rv = dialog.findViewById(R.id.rvTask);
        int n = 0;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            Drawable icon = row(rv, i).findViewById(R.id.ivTaskStatus).getBackground();
            if (icon != null && shadowOf(icon).getCreatedFromResId() == R.mipmap.icon_scene_success) n++;
        }
        return n;
    }

    @Test
    public void keyRunsBoundSceneBindAndUnbind() {
        home("13900030021");
        DeviceDetailActivity a = panel("二键场景面板");
        assertEquals("未设置", keyText(a, R.id.sceneKey1));
        a.findViewById(R.id.sceneKey1).performClick();
        assertEquals("该按键未绑定", toast());

        SceneSettingActivity set = chooseScene(keySetting(a, R.id.sceneKey1));
        assertEquals("回家", text(set, R.id.tvSceneName));
        waitFor(() -> String.valueOf(CloudStub.dp(id("二键场景面板"), "17")).matches("S\\d+&1"));
        set.finish();
        a.finish();

        DeviceDetailActivity b = panel("二键场景面板");
        assertEquals("回家", keyText(b, R.id.sceneKey1));
        b.findViewById(R.id.sceneKey1).performClick();
        View run = dialog(b, ScenePanelExecuteDialog.class);
        assertEquals("回家", ((TextView) run.findViewById(R.id.tvSceneName)).getText().toString());
        waitFor(() -> ticked(run) == 3);
        dpIs("一位开关", "1", 1);
        dpIs("二位开关", "2", 1);
        run.findViewById(R.id.tvConfirm).performClick();

        set = chooseScene(keySetting(b, R.id.sceneKey1));   // the chosen scene tapped again: unbind
        assertEquals("未设置", text(set, R.id.tvSceneName));
        dpIs("二键场景面板", "17", "?&1");
        set.finish();
        b.finish();
        assertEquals("未设置", keyText(panel("二键场景面板"), R.id.sceneKey1));
    }

    /** On a key's setting screen: 辅控 -> 三位开关 -> 开关2 -> 完成. */
    private void linkThreeGangKey2(SceneSettingActivity set) {
        click(set, R.id.rlSwitch);
        ExtraBindActivity bind = next(ExtraBindActivity.class);
        click(bind, R.id.rlSwitch);
        ExtraDeviceListActivity devices = next(ExtraDeviceListActivity.class);
        RecyclerView rv = waitFor(() -> {
            RecyclerView r = firstList(devices.getWindow().getDecorView());
            return r != null && r.getAdapter().getItemCount() == 4 ? r : null;   // the four switches
        });
        clickText(rv, "三位开关");
        ExtraDeviceFunctionActivity keys = next(ExtraDeviceFunctionActivity.class);
        RecyclerView rvKeys = keys.findViewById(R.id.rvFunction);
        waitFor(() -> rvKeys.getAdapter().getItemCount() == 3);
        row(rvKeys, 1).findViewById(R.id.rlItem).performClick();
        result(devices, keys);
        waitFor(devices::isFinishing);
        result(bind, devices);
        assertEquals("三位开关", text(bind, R.id.tvExtraName));
        assertEquals("开关2", text(bind, R.id.tvExtraButton));
        click(bind, R.id.rlOption);
        waitFor(bind::isFinishing);
        result(set, bind);
        assertEquals("三位开关", text(set, R.id.tvExtraName));
    }

    @Test
    public void keyAsAuxiliaryControlOfSwitchKey() {
        home("13900030022");
        DeviceDetailActivity a = panel("一键场景面板");
        SceneSettingActivity set = keySetting(a, R.id.sceneKey);
        assertEquals("未设置", text(set, R.id.tvExtraName));
        linkThreeGangKey2(set);
        waitFor(() -> String.valueOf(CloudStub.dp(id("一键场景面板"), "101")).matches("1&[0-9a-f]+&2"));
        set.finish();
        a.finish();

        DeviceDetailActivity b = panel("一键场景面板");
        assertEquals("三位开关", ((TextView) b.findViewById(R.id.tvSceneDeviceName)).getText().toString());
        b.findViewById(R.id.sceneKey).performClick();                       // toggles the bound key
        dpIs("三位开关", "2", 1);
        waitFor(() -> shadowOf(b.findViewById(R.id.tvSceneDeviceStatus).getBackground()).getCreatedFromResId() == R.drawable.bg_corner25_color0095ff);
        b.findViewById(R.id.sceneKey).performClick();
        dpIs("三位开关", "2", 0);

        set = keySetting(b, R.id.sceneKey);
        linkThreeGangKey2(set);                                             // linked again, then removed on the same screen
        click(set, R.id.rlSwitch);
        ExtraBindActivity unbind = next(ExtraBindActivity.class);
        assertEquals("三位开关", text(unbind, R.id.tvExtraName));
        click(unbind, R.id.tvDelete);
        assertEquals("未设置", text(unbind, R.id.tvExtraName));
        click(unbind, R.id.rlOption);
        waitFor(unbind::isFinishing);
        dpIs("一键场景面板", "101", "1&?&?");                                // the panel's own key 1, not the linked key 2
        set.finish();
        b.finish();
        DeviceDetailActivity c = panel("一键场景面板");
        c.findViewById(R.id.sceneKey).performClick();
        assertEquals("该按键未绑定场景或辅控", toast());
    }

    @Test
    public void switchKeysLinkedForMultiWayControl() {
        home("13900030023");
        DeviceDetailActivity a = panel("一位开关");
        click(a, R.id.rlOption);
        DeviceEditActivity edit = next(DeviceEditActivity.class);
        waitFor(() -> text(edit, R.id.tvName).equals("一位开关"));
        click(edit, R.id.rlMultiControl);
        MultiControlActivity multi = next(MultiControlActivity.class);
        RecyclerView groups = multi.findViewById(R.id.rvMultiControl);
        waitFor(() -> groups.getAdapter().getItemCount() == 1);
        assertEquals("开关1", ((TextView) row(groups, 0).findViewById(R.id.tvDefaultKey)).getText().toString());
        row(groups, 0).findViewById(R.id.ivAddMulti).performClick();
        MultiDeviceListActivity devices = next(MultiDeviceListActivity.class);
        RecyclerView rv = waitFor(() -> {
            RecyclerView r = firstList(devices.getWindow().getDecorView());
            return r != null && r.getAdapter().getItemCount() >= 3 && find(r, "二位开关") != null ? r : null;
        });
        clickText(rv, "二位开关");
        MultiDeviceFunctionActivity keys = next(MultiDeviceFunctionActivity.class);
        RecyclerView rvKeys = keys.findViewById(R.id.rvFunction);
        waitFor(() -> rvKeys.getAdapter().getItemCount() == 2 && ((MultiFunctionListAdapter) rvKeys.getAdapter()).getMButtonInfo().size() == 2);
        row(rvKeys, 1).findViewById(R.id.rlItem).performClick();
        result(devices, keys);
        waitFor(devices::isFinishing);
        result(multi, devices);
        waitFor(() -> find(row(groups, 0), "二位开关") != null);
        waitFor(() -> String.valueOf(CloudStub.dp(id("一位开关"), "101")).matches("[0-9a-f]+&1&[0-9a-f]+&2"));

        a.findViewById(R.id.key).findViewById(R.id.tvSwitch).performClick();   // both keys follow
        dpIs("一位开关", "1", 1);
        dpIs("二位开关", "2", 1);

        clickText(row(groups, 0), "删除");
        waitFor(() -> row(groups, 0).findViewById(R.id.ivAddMulti).getVisibility() == View.VISIBLE);
        waitFor(() -> String.valueOf(CloudStub.dp(id("一位开关"), "101")).endsWith("&1&?&?"));
        multi.finish();
        edit.finish();
        a.findViewById(R.id.key).findViewById(R.id.tvSwitch).performClick();
        dpIs("一位开关", "1", 0);
        assertEquals(1, CloudStub.dp(id("二位开关"), "2"));
    }
}
