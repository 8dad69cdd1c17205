/*
 * Holds typed references to the views of the two-key switch layout, so callers do not have to look
 * them up again. Both inflate overloads build the view tree from R.layout.layout_switch_two and
 * pass it to bind, and bind can also wrap a tree inflated elsewhere. bind resolves every child by
 * id, wraps the two included sub-layouts in their own binding objects, and only then calls the
 * private constructor, so an instance always has all eleven public fields set. A required view
 * that cannot be found ends binding with a NullPointerException naming the resource.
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

public final class LayoutSwitchTwoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and cast from the view given to bind, so that
   * view must be a RelativeLayout.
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
  public final SwitchKeyView keyLeft;

  @NonNull
  public final SwitchKeyView keyRight;

  /**
   * Binding of an included sub-layout, built by LayoutDeviceIndicationBinding.bind on the view
   * found under this id, so its children are resolved as part of this binding.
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

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private LayoutSwitchTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull DeviceOptionButton btnCountDown, @NonNull DeviceOptionButton btnOff,
      @NonNull DeviceOptionButton btnOn, @NonNull DeviceOptionButton btnTimer,
      @NonNull SwitchKeyView keyLeft, @NonNull SwitchKeyView keyRight,
      @NonNull LayoutDeviceIndicationBinding layoutIndication,
      @NonNull LayoutDeviceOfflineBinding layoutOffline, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llSwitches, @NonNull RelativeLayout rlSwitch) {
    this.rootView = rootView;
    this.btnCountDown = btnCountDown;
    this.btnOff = btnOff;
    this.btnOn = btnOn;
    this.btnTimer = btnTimer;
    this.keyLeft = keyLeft;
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

  /**
   * Shortcut for a detached tree with no parent; the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static LayoutSwitchTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false and then added by hand; passing parent
   * still lets the inflater take layout parameters from it. When attachToParent is true, parent
   * must be non-null or addView throws.
   */
  @NonNull
  public static LayoutSwitchTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_switch_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, the exception names
      // the first one in this sequence; each id is stored before its lookup for that reason.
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
      // The nested bind runs its own checks and may throw for a view missing inside the included
      // layout, before the remaining views here are looked up.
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

      // The cast throws ClassCastException when the root passed in is not a RelativeLayout.
      return new LayoutSwitchTwoBinding((RelativeLayout) rootView, btnCountDown, btnOff, btnOn,
          btnTimer, keyLeft, keyRight, binding_layoutIndication, binding_layoutOffline, llBtn,
          llSwitches, rlSwitch);
    }
    // Turns the numeric id kept at the break into its resource name for the message;
    // getResourceName throws Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
