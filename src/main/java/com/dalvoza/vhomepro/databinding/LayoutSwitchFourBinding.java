/*
 * Wraps an inflated switch panel that has four SwitchKeyView keys, four DeviceOptionButton
 * buttons, three container layouts and two nested layout bindings, keeping a typed reference to
 * each. Both inflate overloads build the tree from R.layout.layout_switch_four and pass it to
 * bind. bind resolves every child by id and is the only caller of the private constructor. Binding
 * is all-or-nothing: the first id in lookup order that is not found aborts with an exception
 * naming it, so a returned instance has every field set.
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

public final class LayoutSwitchFourBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the passed view to RelativeLayout, so
   * the layout's top element must be one.
   */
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

  @NonNull
  public final SwitchKeyView key1;

  @NonNull
  public final SwitchKeyView key2;

  @NonNull
  public final SwitchKeyView key3;

  @NonNull
  public final SwitchKeyView key4;

  @NonNull
  public final LayoutDeviceIndicationBinding layoutIndication;

  @NonNull
  public final LayoutDeviceOfflineBinding layoutOffline;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Typed as RelativeLayout here, unlike the LinearLayout of the same name in the one-key and
   * three-key bindings. The llSwitches element in this layout must stay a RelativeLayout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llSwitches;

  @NonNull
  public final RelativeLayout rlSwitch;

  private LayoutSwitchFourBinding(@NonNull RelativeLayout rootView,
      @NonNull DeviceOptionButton btnCountDown, @NonNull DeviceOptionButton btnOff,
      @NonNull DeviceOptionButton btnOn, @NonNull DeviceOptionButton btnTimer,
      @NonNull SwitchKeyView key1, @NonNull SwitchKeyView key2, @NonNull SwitchKeyView key3,
      @NonNull SwitchKeyView key4, @NonNull LayoutDeviceIndicationBinding layoutIndication,
      @NonNull LayoutDeviceOfflineBinding layoutOffline, @NonNull LinearLayout llBtn,
      @NonNull RelativeLayout llSwitches, @NonNull RelativeLayout rlSwitch) {
    this.rootView = rootView;
    this.btnCountDown = btnCountDown;
    this.btnOff = btnOff;
    this.btnOn = btnOn;
    this.btnTimer = btnTimer;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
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
  public static LayoutSwitchFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while attachment stays under
    // this method's control. A true attachToParent therefore needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_switch_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchFourBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this labeled block skips the return below it, leaving id set to the lookup
    // that failed so the error path can name it.
    missingId: {
      id = R.id.btnCountDown;
      // The found view is assigned to the declared type, so a view with this id but another class
      // throws ClassCastException here instead of yielding null.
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

      id = R.id.key1;
      SwitchKeyView key1 = rootView.findViewById(id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key2;
      SwitchKeyView key2 = rootView.findViewById(id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key3;
      SwitchKeyView key3 = rootView.findViewById(id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key4;
      SwitchKeyView key4 = rootView.findViewById(id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.layoutIndication;
      View layoutIndication = rootView.findViewById(id);
      if (layoutIndication == null) {
        break missingId;
      }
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
      RelativeLayout llSwitches = rootView.findViewById(id);
      if (llSwitches == null) {
        break missingId;
      }

      id = R.id.rlSwitch;
      RelativeLayout rlSwitch = rootView.findViewById(id);
      if (rlSwitch == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded, so a missing child is reported
      // before a wrong root type would be.
      return new LayoutSwitchFourBinding((RelativeLayout) rootView, btnCountDown, btnOff, btnOn,
          btnTimer, key1, key2, key3, key4, binding_layoutIndication, binding_layoutOffline, llBtn,
          llSwitches, rlSwitch);
    }
    // Turns the numeric id into its resource name for a readable message, for example
    // com.dalvoza.vhomepro:id/key3 when the key3 lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
