/*
 * Binds the activity_device_setting layout, which holds two SwitchCompat toggles, four
 * RelativeLayout rows, four TextViews and an included title bar wrapped as a nested
 * LayoutTitleBarBinding. inflate and bind are the only ways to get an instance, and both end in
 * bind. bind resolves the eleven ids in alphabetical order of their names and stores them through
 * the private constructor. If any id is absent, bind throws instead, so a returned binding always
 * has every field set.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;

public final class ActivityDeviceSettingBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot. It is the same object bind received, after a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alarm;

  @NonNull
  public final TextView bypass;

  @NonNull
  public final RelativeLayout itemAlarm;

  @NonNull
  public final RelativeLayout itemAlarmCycle;

  @NonNull
  public final RelativeLayout itemBypass;

  @NonNull
  public final RelativeLayout rlBrightness;

  @NonNull
  public final SwitchCompat switchAlarm;

  @NonNull
  public final SwitchCompat switchBypass;

  /**
   * Holds the nested binding made from the included title bar view, so the bar's own children are
   * reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAlarmCycle;

  @NonNull
  public final TextView tvBrightness;

  /**
   * Private, so callers must go through inflate or bind to get an instance.
   */
  private ActivityDeviceSettingBinding(@NonNull RelativeLayout rootView, @NonNull TextView alarm,
      @NonNull TextView bypass, @NonNull RelativeLayout itemAlarm,
      @NonNull RelativeLayout itemAlarmCycle, @NonNull RelativeLayout itemBypass,
      @NonNull RelativeLayout rlBrightness, @NonNull SwitchCompat switchAlarm,
      @NonNull SwitchCompat switchBypass, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvAlarmCycle, @NonNull TextView tvBrightness) {
    this.rootView = rootView;
    this.alarm = alarm;
    this.bypass = bypass;
    this.itemAlarm = itemAlarm;
    this.itemAlarmCycle = itemAlarmCycle;
    this.itemBypass = itemBypass;
    this.rlBrightness = rlBrightness;
    this.switchAlarm = switchAlarm;
    this.switchBypass = switchBypass;
    this.titleBar = titleBar;
    this.tvAlarmCycle = tvAlarmCycle;
    this.tvBrightness = tvBrightness;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here so inflate returns the inflated root itself, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.activity_device_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView on null throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // Lookups follow alphabetical order of the id names. If switchBypass is absent, the seven
    // earlier lookups succeed first, and id is R.id.switchBypass at the break.
    missingId: {
      id = R.id.alarm;
      TextView alarm = rootView.findViewById(id);
      if (alarm == null) {
        break missingId;
      }

      id = R.id.bypass;
      TextView bypass = rootView.findViewById(id);
      if (bypass == null) {
        break missingId;
      }

      id = R.id.itemAlarm;
      RelativeLayout itemAlarm = rootView.findViewById(id);
      if (itemAlarm == null) {
        break missingId;
      }

      id = R.id.itemAlarmCycle;
      RelativeLayout itemAlarmCycle = rootView.findViewById(id);
      if (itemAlarmCycle == null) {
        break missingId;
      }

      id = R.id.itemBypass;
      RelativeLayout itemBypass = rootView.findViewById(id);
      if (itemBypass == null) {
        break missingId;
      }

      id = R.id.rlBrightness;
      RelativeLayout rlBrightness = rootView.findViewById(id);
      if (rlBrightness == null) {
        break missingId;
      }

      id = R.id.switchAlarm;
      // The view with this id must be a SwitchCompat or a subclass of it. A plain
      // android.widget.Switch is not one and fails the cast on this assignment.
      SwitchCompat switchAlarm = rootView.findViewById(id);
      if (switchAlarm == null) {
        break missingId;
      }

      id = R.id.switchBypass;
      SwitchCompat switchBypass = rootView.findViewById(id);
      if (switchBypass == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Fetched as a plain View because it is wrapped by LayoutTitleBarBinding.bind on the next
      // step rather than stored.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is built before tvAlarmCycle and tvBrightness are checked, so it is
      // lost if either of those two is missing.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvAlarmCycle;
      TextView tvAlarmCycle = rootView.findViewById(id);
      if (tvAlarmCycle == null) {
        break missingId;
      }

      id = R.id.tvBrightness;
      TextView tvBrightness = rootView.findViewById(id);
      if (tvBrightness == null) {
        break missingId;
      }

      // All eleven references are known to be non-null here. Only the cast of the root to
      // RelativeLayout can still fail.
      return new ActivityDeviceSettingBinding((RelativeLayout) rootView, alarm, bypass, itemAlarm,
          itemAlarmCycle, itemBypass, rlBrightness, switchAlarm, switchBypass, binding_titleBar,
          tvAlarmCycle, tvBrightness);
    }
    // getResourceName maps the failing int id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
