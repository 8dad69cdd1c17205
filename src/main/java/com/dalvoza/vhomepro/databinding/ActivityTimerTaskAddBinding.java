/*
 * Gives typed access to the activity_timer_task_add layout: hour and minute NumberPickers, two
 * RelativeLayout rows for date and switch, an included title bar wrapped in LayoutTitleBarBinding,
 * and four TextViews for date, repeat, switch name and switch status. inflate creates the
 * RelativeLayout root and passes it to bind; bind can also be used alone on an existing tree. bind
 * does nine lookups in a fixed order and throws on the first one missing, so a returned instance
 * has all nine fields set. The nested title bar binding is created in the middle of that sequence,
 * before the later lookups are checked.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;

public final class ActivityTimerTaskAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two pickers are only stored here; their ranges and values are set by whoever uses the
   * binding.
   */
  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlSwitch;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvSwitchName;

  @NonNull
  public final TextView tvSwitchStatus;

  private ActivityTimerTaskAddBinding(@NonNull RelativeLayout rootView,
      @NonNull NumberPicker hourPicker, @NonNull NumberPicker minutePicker,
      @NonNull RelativeLayout rlDate, @NonNull RelativeLayout rlSwitch,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvDate, @NonNull TextView tvRepeat,
      @NonNull TextView tvSwitchName, @NonNull TextView tvSwitchStatus) {
    this.rootView = rootView;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.rlDate = rlDate;
    this.rlSwitch = rlSwitch;
    this.titleBar = titleBar;
    this.tvDate = tvDate;
    this.tvRepeat = tvRepeat;
    this.tvSwitchName = tvSwitchName;
    this.tvSwitchStatus = tvSwitchStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimerTaskAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's size
    // attributes apply only after a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimerTaskAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_timer_task_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimerTaskAddBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order of lookups decides which id is reported; with hourPicker and tvRepeat both missing,
      // the message names hourPicker.
      id = R.id.hourPicker;
      NumberPicker hourPicker = rootView.findViewById(id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minutePicker;
      NumberPicker minutePicker = rootView.findViewById(id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.rlDate;
      RelativeLayout rlDate = rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rlSwitch;
      RelativeLayout rlSwitch = rootView.findViewById(id);
      if (rlSwitch == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The title bar is an include, so it is found as a plain View and wrapped by
      // LayoutTitleBarBinding.bind instead of being cast.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // This nested binding is built before the last four lookups; if one of those fails, it is
      // dropped and only the exception leaves bind.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvRepeat;
      TextView tvRepeat = rootView.findViewById(id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tvSwitchName;
      TextView tvSwitchName = rootView.findViewById(id);
      if (tvSwitchName == null) {
        break missingId;
      }

      id = R.id.tvSwitchStatus;
      TextView tvSwitchStatus = rootView.findViewById(id);
      if (tvSwitchStatus == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be the layout's top-level RelativeLayout; any
      // other type throws ClassCastException here.
      return new ActivityTimerTaskAddBinding((RelativeLayout) rootView, hourPicker, minutePicker,
          rlDate, rlSwitch, binding_titleBar, tvDate, tvRepeat, tvSwitchName, tvSwitchStatus);
    }
    // id still holds the failed lookup, e.g. R.id.tvSwitchStatus when only that view is absent,
    // and getResourceName turns it into the resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
