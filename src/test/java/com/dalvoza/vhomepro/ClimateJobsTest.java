package com.dalvoza.vhomepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoza.cloudstub.CloudStub;
import com.dalvoza.smarthomelib.SmartHomeSDK;
import com.dalvoza.smarthomelib.beans.TimerTaskBean;
import com.dalvoza.smarthomelib.callback.ICallBack;
import com.dalvoza.vhomepro.ui.component.device.DeviceDetailActivity;
import com.dalvoza.vhomepro.ui.component.device.DeviceSettingActivity;
import com.dalvoza.vhomepro.ui.component.device.TimerTaskAddActivity;
import com.dalvoza.vhomepro.ui.component.device.TimerTaskEditActivity;
import com.dalvoza.vhomepro.ui.component.device.TimerTaskFunctionActivity;
import com.dalvoza.vhomepro.ui.component.device.TimerTaskListActivity;
import com.dalvoza.vhomepro.ui.component.device.view.airconditioner.AirConditionerView;
import com.dalvoza.vhomepro.ui.component.device.view.freshair.FreshAirView;
import com.dalvoza.vhomepro.widget.dialog.AlarmPickerDialog;
import com.dalvoza.vhomepro.widget.dialog.BrightnessPickerDialog;
import com.dalvoza.vhomepro.widget.dialog.TimerTaskDateDialog;
import com.dalvoza.vhomepro.widget.dialog.TimerTaskSwitchDialog;
import com.dalvoza.vhomepro.widget.dialog.WindOrientationDialog;

import org.junit.Test;

import java.util.List;

/** Timer tasks, the fresh-air unit and the air conditioner. */
public class ClimateJobsTest extends DeviceTest {
    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<TimerTaskBean> timers(String device, String identify) {
        return (List<TimerTaskBean>) await(cb -> SmartHomeSDK.getInstance().getDeviceManger().getTimerTaskList(id(device), identify, (ICallBack) cb));
    }

    private TimerTaskListActivity timerList(DeviceDetailActivity a) {
        press(a.findViewById(R.id.btnTimer));
        return next(TimerTaskListActivity.class);
    }

    private void pickDays(TimerTaskAddActivity add, int... rows) {
        click(add, R.id.rlDate);
        View d = dialog(add, TimerTaskDateDialog.class);
        for (int r : rows) row(d.findViewById(R.id.rvDate), r).findViewById(R.id.rlItem).performClick();
        d.findViewById(R.id.tvConfirm).performClick();
    }

    @Test
    public void timerTasksAddEditEnableDelete() {
        home("13900030011");
        DeviceDetailActivity a = panel("一位开关");
        TimerTaskListActivity list = timerList(a);
        waitFor(() -> list.findViewById(R.id.rlEmpty).getVisibility() == View.VISIBLE);

        click(list, R.id.tvAddTask);
        TimerTaskAddActivity add = next(TimerTaskAddActivity.class);
        assertEquals("仅限一次 ", text(add, R.id.tvDate));
        ((NumberPicker) add.findViewById(R.id.hourPicker)).setValue(7);
        ((NumberPicker) add.findViewById(R.id.minutePicker)).setValue(30);
        pickDays(add, 7);                       // "once" untapped: no day left
        click(add, R.id.rlOption);
        assertEquals("请选择日期", toast());
        pickDays(add, 1, 3);
        assertEquals("周一 周三 ", text(add, R.id.tvDate));
        click(add, R.id.rlSwitch);
        View sw = dialog(add, TimerTaskSwitchDialog.class);
        sw.findViewById(R.id.tvOff).performClick();
        sw.findViewById(R.id.tvConfirm).performClick();
        assertEquals("关闭", text(add, R.id.tvSwitchStatus));
        click(add, R.id.rlOption);
        waitFor(add::isFinishing);
        click(list, R.id.tvAddTask);
        TimerTaskAddActivity once = next(TimerTaskAddActivity.class);
        ((NumberPicker) once.findViewById(R.id.hourPicker)).setValue(22);
        ((NumberPicker) once.findViewById(R.id.minutePicker)).setValue(5);
        click(once, R.id.rlOption);
        waitFor(once::isFinishing);
        List<TimerTaskBean> saved = timers("一位开关", "1");
        assertEquals(2, saved.size());
        assertEquals("07:30", saved.get(0).getActionTime());
        assertEquals(List.of(1, 3), saved.get(0).getCycleRule());
        assertEquals(0, saved.get(0).getValue());
        assertEquals("22:05", saved.get(1).getActionTime());
        assertEquals(List.of(7), saved.get(1).getCycleRule());
        assertEquals(1, saved.get(1).getValue());

        list.finish();
        TimerTaskListActivity list2 = timerList(a);
        RecyclerView rv = list2.findViewById(R.id.rvTimer);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("07:   30", ((TextView) row(rv, 0).findViewById(R.id.tvTimer)).getText().toString());
        assertEquals("周一 周三 ", ((TextView) row(rv, 0).findViewById(R.id.tvDate)).getText().toString());
        assertEquals("关闭", ((TextView) row(rv, 0).findViewById(R.id.tvStatus)).getText().toString());
        assertEquals("仅限一次", ((TextView) row(rv, 1).findViewById(R.id.tvDate)).getText().toString());

        row(rv, 0).findViewById(R.id.rlItem).performClick();
        TimerTaskEditActivity edit = next(TimerTaskEditActivity.class);
        waitFor(() -> text(edit, R.id.tvDate).equals("周一 周三 "));
        assertEquals("关闭", text(edit, R.id.tvSwitchStatus));   // the task's action, not whether it is enabled
        assertEquals(30, ((NumberPicker) edit.findViewById(R.id.minutePicker)).getValue());
        ((NumberPicker) edit.findViewById(R.id.minutePicker)).setValue(45);
        click(edit, R.id.rlOption);
        waitFor(edit::isFinishing);
        assertEquals("07:45", timers("一位开关", "1").get(0).getActionTime());
        assertEquals(0, timers("一位开关", "1").get(0).getValue());

        CompoundButton enabled = row(rv, 1).findViewById(R.id.switchTimer);
        assertTrue(enabled.isChecked());
        enabled.performClick();
        waitFor(() -> timers("一位开关", "1").get(1).getStatus() == 0);
        clickText(row(rv, 0), "删除");
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("22:05", timers("一位开关", "1").get(0).getActionTime());

        a.finish();
        DeviceDetailActivity two = panel("二位开关");     // 2-gang: pick the key first
        press(two.findViewById(R.id.btnTimer));
        TimerTaskFunctionActivity keys = next(TimerTaskFunctionActivity.class);
        RecyclerView rvKeys = keys.findViewById(R.id.rvFunction);
        waitFor(() -> rvKeys.getAdapter().getItemCount() == 2);
        row(rvKeys, 1).findViewById(R.id.rlItem).performClick();
        TimerTaskListActivity list3 = next(TimerTaskListActivity.class);
        click(list3, R.id.tvAddTask);
        TimerTaskAddActivity add2 = next(TimerTaskAddActivity.class);
        click(add2, R.id.rlSwitch);
        View sw2 = dialog(add2, TimerTaskSwitchDialog.class);
        assertEquals("开关2", ((TextView) sw2.findViewById(R.id.tvTitle)).getText().toString());
        sw2.findViewById(R.id.tvConfirm).performClick();
        click(add2, R.id.rlOption);
        waitFor(add2::isFinishing);
        assertEquals(1, timers("二位开关", "2").size());
        assertEquals(0, timers("二位开关", "1").size());
    }

    @Test
    public void freshAirPowerWindAndSettings() {
        home("13900030012");
        DeviceDetailActivity a = panel("新风");
        FreshAirView v = (FreshAirView) deviceView(a);
        assertEquals("24.5", text(a, R.id.tvTmp));
        SeekBar wind = a.findViewById(R.id.seekbar);
        assertFalse(wind.isEnabled());
        press(a.findViewById(R.id.btnSetting));           // settings only while on
        assertNull(shadowOf(app).peekNextStartedActivity());
        press(a.findViewById(R.id.btnSwitch));
        dpIs("新风", "1", 1);
        waitFor(() -> v.getMIsON() && wind.isEnabled());
        slide(wind, 3);
        assertFalse(wind.isEnabled());                     // locked for a second after a change
        dpIs("新风", "5", 3);

        press(a.findViewById(R.id.btnSetting));
        DeviceSettingActivity s = next(DeviceSettingActivity.class);
        assertEquals("3", text(s, R.id.tvAlarmCycle));
        assertTrue(((CompoundButton) s.findViewById(R.id.switchAlarm)).isChecked());
        click(s, R.id.bypass);
        dpIs("新风", "109", 1);
        waitFor(() -> ((CompoundButton) s.findViewById(R.id.switchBypass)).isChecked());
        click(s, R.id.alarm);
        dpIs("新风", "105", 0);
        waitFor(() -> !((CompoundButton) s.findViewById(R.id.switchAlarm)).isChecked());
        click(s, R.id.itemAlarmCycle);
        View d = dialog(s, AlarmPickerDialog.class);
        assertEquals(3, ((NumberPicker) d.findViewById(R.id.monthPicker)).getValue());
        ((NumberPicker) d.findViewById(R.id.monthPicker)).setValue(1);
        d.findViewById(R.id.tvConfirm).performClick();
        dpIs("新风", "106", 1);
        waitFor(() -> text(s, R.id.tvAlarmCycle).equals("1"));
        click(s, R.id.rlBrightness);
        d = dialog(s, BrightnessPickerDialog.class);
        ((NumberPicker) d.findViewById(R.id.brightnessPicker)).setValue(5);
        d.findViewById(R.id.tvConfirm).performClick();
        dpIs("新风", "102", 5);
        waitFor(() -> text(s, R.id.tvBrightness).equals("5档"));
        s.finish();
        shown.pause().stop().destroy();
        CloudStub.report(id("新风"), "106", 2);
        reported("新风", "106", 2);
        assertEquals("1", text(s, R.id.tvAlarmCycle)); // the closed settings screen no longer takes the device's reports
        press(a.findViewById(R.id.btnSwitch));
        dpIs("新风", "1", 0);
    }

    @Test
    public void airConditionerControlsOnlyWhenOnAndShowsFaults() {
        home("13900030013");
        DeviceDetailActivity a = panel("空调");
        AirConditionerView v = (AirConditionerView) deviceView(a);
        assertEquals("26.0", text(a, R.id.tvSettingTemp));
        assertEquals("当前温度27.0℃", text(a, R.id.tvCurrentTemp));
        a.findViewById(R.id.btnWarmMode).findViewById(R.id.rlItem).performClick();   // off: nothing is sent
        slide(a.findViewById(R.id.tempSeekBar), 5);
        press(a.findViewById(R.id.btnSetting));
        assertNull(shadowOf(app).peekNextStartedActivity());
        press(a.findViewById(R.id.btnSwitch));
        dpIs("空调", "1", 1);
        waitFor(v::getMIsON);
        assertEquals(1, CloudStub.dp(id("空调"), "4"));
        assertEquals(26, CloudStub.dp(id("空调"), "2"));

        a.findViewById(R.id.btnWarmMode).findViewById(R.id.rlItem).performClick();
        dpIs("空调", "4", 0);
        waitFor(() -> text(a, R.id.tvCurrentMode).equals("制热"));
        slide(a.findViewById(R.id.tempSeekBar), 5);
        dpIs("空调", "2", 24);
        waitFor(() -> text(a, R.id.tvSettingTemp).equals("24.0"));
        View dial = a.findViewById(R.id.ccv);                 // the dial: 16..30 along its ring from the left, the top is 21
        dial.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        dial.layout(0, 0, 600, 600);
        dial.draw(new Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)));
        float top = 12 * dial.getResources().getDisplayMetrics().density * 1.5f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            dial.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 300, top, 0));
        dpIs("空调", "2", 21);
        waitFor(() -> text(a, R.id.tvSettingTemp).equals("21.0"));
        slide(a.findViewById(R.id.seekbar), 2);
        dpIs("空调", "5", 2);
        CloudStub.report(id("空调"), "101", 8);                 // wind swings wide, then cooling limits it to 6
        reported("空调", "101", 8);
        a.findViewById(R.id.btnColdMode).findViewById(R.id.rlItem).performClick();
        dpIs("空调", "4", 1);
        dpIs("空调", "101", 6);
        press(a.findViewById(R.id.btnWind));                  // 风向: the row "4" is sent and ticked as 4
        View wind = dialog(a, WindOrientationDialog.class);
        row(wind.findViewById(R.id.rvDate), 3).findViewById(R.id.rlItem).performClick();
        wind.findViewById(R.id.tvConfirm).performClick();
        reported("空调", "101", 4);
        press(a.findViewById(R.id.btnWind));
        View again = dialog(a, WindOrientationDialog.class);
        assertEquals(View.VISIBLE, row(again.findViewById(R.id.rvDate), 3).findViewById(R.id.ivChoose).getVisibility());
        again.findViewById(R.id.tvConfirm).performClick();

        press(a.findViewById(R.id.btnSetting));
        DeviceSettingActivity s = next(DeviceSettingActivity.class);
        assertEquals(View.GONE, s.findViewById(R.id.itemBypass).getVisibility());
        assertEquals("3档", text(s, R.id.tvBrightness));
        click(s, R.id.rlBrightness);
        View d = dialog(s, BrightnessPickerDialog.class);
        ((NumberPicker) d.findViewById(R.id.brightnessPicker)).setValue(2);
        d.findViewById(R.id.tvConfirm).performClick();
        dpIs("空调", "102", 2);
        s.finish();
        a.finish();

        DeviceDetailActivity b = panel("空调");
        CloudStub.report(id("空调"), "103", 0);
        waitFor(() -> b.findViewById(R.id.layout_net_gate).getVisibility() == View.VISIBLE);
        assertEquals("通信故障", ((TextView) b.findViewById(R.id.layout_net_gate).findViewById(R.id.tvTip1)).getText().toString());
        CloudStub.report(id("空调"), "12", 1);
        waitFor(() -> b.findViewById(R.id.layoutOffline).getVisibility() == View.VISIBLE);
        assertEquals("设备发生故障", ((TextView) b.findViewById(R.id.layoutOffline).findViewById(R.id.tvTip1)).getText().toString());
        CloudStub.report(id("空调"), "12", 0);
        CloudStub.report(id("空调"), "103", 1);
        waitFor(() -> b.findViewById(R.id.layoutOffline).getVisibility() == View.GONE
                && b.findViewById(R.id.layout_net_gate).getVisibility() == View.GONE);
    }
}
