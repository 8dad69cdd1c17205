/*
 * Holds typed references into the three-key switch panel from R.layout.layout_switch_three: keys
 * addressed as left, middle and right, four DeviceOptionButton buttons, container layouts, and
 * nested indication and offline bindings. Callers go through inflate or bind; the constructor is
 * private and reached only after bind has found every child. A lookup that finds nothing stops
 * bind and throws with that id's resource name, so no partly bound instance is ever returned.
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

public final class LayoutSwitchThreeBinding implements ViewBinding {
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
   * Keys are named by position rather than by number, so each field maps to the element with the
   * matching id in this layout.
   */
  @NonNull
  public final SwitchKeyView keyLeft;

  @NonNull
  public final SwitchKeyView keyMid;

  @NonNull
  public final SwitchKeyView keyRight;

  /**
   * Wraps the included indication view in its own binding instead of exposing the raw view, so
   * callers reach its children through this object.
   */
  @NonNull
  public final LayoutDeviceIndicationBinding layoutIndication;

  @NonNull
  public final LayoutDeviceOfflineBinding layoutOffline;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llSwitches;

  @NonNull
  public final RelativeLayout rlSwitch;

  private LayoutSwitchThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull DeviceOptionButton btnCountDown, @NonNull DeviceOptionButton btnOff,
      @NonNull DeviceOptionButton btnOn, @NonNull DeviceOptionButton btnTimer,
      @NonNull SwitchKeyView keyLeft, @NonNull SwitchKeyView keyMid,
      @NonNull SwitchKeyView keyRight, @NonNull LayoutDeviceIndicationBinding layoutIndication,
      @NonNull LayoutDeviceOfflineBinding layoutOffline, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llSwitches, @NonNull RelativeLayout rlSwitch) {
    this.rootView = rootView;
    this.btnCountDown = btnCountDown;
    this.btnOff = btnOff;
    this.btnOn = btnOn;
    this.btnTimer = btnTimer;
    this.keyLeft = keyLeft;
    this.keyMid = keyMid;
    this.keyRight = keyRight;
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
  public static LayoutSwitchThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching it; attaching happens below only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_switch_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchThreeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failing id survives the break and can be named in
    // the exception.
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

      id = R.id.keyLeft;
      SwitchKeyView keyLeft = rootView.findViewById(id);
      if (keyLeft == null) {
        break missingId;
      }

      id = R.id.keyMid;
      SwitchKeyView keyMid = rootView.findViewById(id);
      if (keyMid == null) {
        break missingId;
      }

      id = R.id.keyRight;
      SwitchKeyView keyRight = rootView.findViewById(id);
      if (keyRight == null) {
        break missingId;
      }

      id = R.id.layoutIndication;
      View layoutIndication = rootView.findViewById(id);
      if (layoutIndication == null) {
        break missingId;
      }
      // Built only after the include view is confirmed present, so the nested bind receives a
      // non-null root.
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

      // The cast of rootView comes after all checks, so a missing child is reported before a wrong
      // root type would be.
      return new LayoutSwitchThreeBinding((RelativeLayout) rootView, btnCountDown, btnOff, btnOn,
          btnTimer, keyLeft, keyMid, keyRight, binding_layoutIndication, binding_layoutOffline,
          llBtn, llSwitches, rlSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown with the resource name, for example
    // com.dalvoza.vhomepro:id/keyMid, rather than a bare numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
