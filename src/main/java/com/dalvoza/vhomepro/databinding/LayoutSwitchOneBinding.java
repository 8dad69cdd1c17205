/*
 * Holds typed references into the single-key switch panel built from R.layout.layout_switch_one:
 * one SwitchKeyView, four DeviceOptionButton buttons, container layouts, and the indication and
 * offline sub-bindings. The inflate overloads create the view tree and defer to bind. bind checks
 * each required id in a fixed order and either builds the instance or throws on the first id it
 * cannot find.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;
import com.dalvoza.vhomepro.ui.component.device.view.widget.DeviceOptionButton;
import com.dalvoza.vhomepro.ui.component.device.view.widget.SwitchKeyView;

public final class LayoutSwitchOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DeviceOptionButton btnCountDown;

  @NonNull
  public final DeviceOptionButton btnOff;

  @NonNull
  public final DeviceOptionButton btnOn;

  @NonNull
  public final DeviceOptionButton btnTimer;

  /**
   * The only key view, found under the id key rather than the numbered or positional ids that the
   * multi-key panels use.
   */
  @NonNull
  public final SwitchKeyView key;

  @NonNull
  public final LayoutDeviceIndicationBinding layoutIndication;

  @NonNull
  public final LayoutDeviceOfflineBinding layoutOffline;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * A LinearLayout in this layout, so the element with this id must keep that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout llSwitches;

  @NonNull
  public final RelativeLayout rlSwitch;

  /**
   * Stores references only; every argument has already been found and type-checked by bind before
   * this runs.
   */
  private LayoutSwitchOneBinding(@NonNull RelativeLayout rootView,
      @NonNull DeviceOptionButton btnCountDown, @NonNull DeviceOptionButton btnOff,
      @NonNull DeviceOptionButton btnOn, @NonNull DeviceOptionButton btnTimer,
      @NonNull SwitchKeyView key, @NonNull LayoutDeviceIndicationBinding layoutIndication,
      @NonNull LayoutDeviceOfflineBinding layoutOffline, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llSwitches, @NonNull RelativeLayout rlSwitch) {
    this.rootView = rootView;
    this.btnCountDown = btnCountDown;
    this.btnOff = btnOff;
    this.btnOn = btnOn;
    this.btnTimer = btnTimer;
    this.key = key;
    this.layoutIndication = layoutIndication;
    this.layoutOffline = layoutOffline;
    this.llBtn = llBtn;
    this.llSwitches = llSwitches;
    this.rlSwitch = rlSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_switch_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchOneBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it stays in scope for the error path after a
    // break.
    int id;
    missingId: {
      id = R.id.btnCountDown;
      DeviceOptionButton btnCountDown = rootView.findViewById(id);
      if (btnCountDown == null) {
        break missingId;
      }

      id = R.id.btnOff;
      DeviceOptionButton btnOff = rootView.findViewById(id);
      if (btnOff == null) {
        break missingId;
      }

      id = R.id.btnOn;
      DeviceOptionButton btnOn = rootView.findViewById(id);
      if (btnOn == null) {
        break missingId;
      }

      id = R.id.btnTimer;
      DeviceOptionButton btnTimer = rootView.findViewById(id);
      if (btnTimer == null) {
        break missingId;
      }

      id = R.id.key;
      SwitchKeyView key = rootView.findViewById(id);
      if (key == null) {
        break missingId;
      }

      id = R.id.layoutIndication;
      View layoutIndication = rootView.findViewById(id);
      if (layoutIndication == null) {
        break missingId;
      }
      // The include is first located as a plain View, so a missing include is reported under this
      // binding's own id before the nested binding resolves its own children.
      LayoutDeviceIndicationBinding binding_layoutIndication = LayoutDeviceIndicationBinding.bind(layoutIndication);

      id = R.id.layoutOffline;
      View layoutOffline = rootView.findViewById(id);
      if (layoutOffline == null) {
        break missingId;
      }
      LayoutDeviceOfflineBinding binding_layoutOffline = LayoutDeviceOfflineBinding.bind(layoutOffline);

      id = R.id.llBtn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llSwitches;
      LinearLayout llSwitches = rootView.findViewById(id);
      if (llSwitches == null) {
        break missingId;
      }

      id = R.id.rlSwitch;
      RelativeLayout rlSwitch = rootView.findViewById(id);
      if (rlSwitch == null) {
        break missingId;
      }

      return new LayoutSwitchOneBinding((RelativeLayout) rootView, btnCountDown, btnOff, btnOn,
          btnTimer, key, binding_layoutIndication, binding_layoutOffline, llBtn, llSwitches,
          rlSwitch);
    }
    // Execution reaches here only through a break above. The message names that id, for example
    // com.dalvoza.vhomepro:id/llBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
