/*
 * Binds the views of the layout_scene_switch_one layout to typed final fields. The RelativeLayout
 * root holds a setting button, indication and offline sections, a LinearLayout llBtn, the two
 * RelativeLayouts llSwitches and rlSwitch, a single scene key and a tip text. Either inflate
 * method builds the tree and passes its root to bind. Bind finds each child by id, wraps the
 * included sections in their own bindings, then calls the private constructor.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;
import com.dalvoza.vhomepro.ui.component.device.view.widget.DeviceOptionButton;

public final class LayoutSceneSwitchOneBinding implements ViewBinding {
  /**
   * The root handed to bind; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DeviceOptionButton btnSetting;

  @NonNull
  public final LayoutDeviceIndicationBinding layoutIndication;

  @NonNull
  public final LayoutDeviceOfflineBinding layoutOffline;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Typed RelativeLayout despite its name. findViewById casts its result on assignment, so a view
   * of another type under this id throws ClassCastException inside bind.
   */
  @NonNull
  public final RelativeLayout llSwitches;

  @NonNull
  public final RelativeLayout rlSwitch;

  /**
   * Only one key here, under the plain id sceneKey rather than a numbered one.
   */
  @NonNull
  public final LayoutSceneKeyBinding sceneKey;

  @NonNull
  public final TextView tvSettingTip;

  /**
   * Only bind calls this, and only after all eight lookups succeeded.
   */
  private LayoutSceneSwitchOneBinding(@NonNull RelativeLayout rootView,
      @NonNull DeviceOptionButton btnSetting, @NonNull LayoutDeviceIndicationBinding layoutIndication,
      @NonNull LayoutDeviceOfflineBinding layoutOffline, @NonNull LinearLayout llBtn,
      @NonNull RelativeLayout llSwitches, @NonNull RelativeLayout rlSwitch,
      @NonNull LayoutSceneKeyBinding sceneKey, @NonNull TextView tvSettingTip) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.layoutIndication = layoutIndication;
    this.layoutOffline = layoutOffline;
    this.llBtn = llBtn;
    this.llSwitches = llSwitches;
    this.rlSwitch = rlSwitch;
    this.sceneKey = sceneKey;
    this.tvSettingTip = tvSettingTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSceneSwitchOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attaching, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSceneSwitchOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root itself, which addView then attaches
    // by hand when asked.
    View root = inflater.inflate(R.layout.layout_scene_switch_one, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSceneSwitchOneBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing view, with its id in "id".
    int id;
    // Each failed lookup breaks out with id set to that view, so only the first gap in this order
    // is reported, for example llSwitches before sceneKey.
    missingId: {
      id = R.id.btnSetting;
      DeviceOptionButton btnSetting = rootView.findViewById(id);
      if (btnSetting == null) {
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

      id = R.id.sceneKey;
      View sceneKey = rootView.findViewById(id);
      if (sceneKey == null) {
        break missingId;
      }
      // Wraps the included key view; if tvSettingTip is then missing, this binding is discarded.
      LayoutSceneKeyBinding binding_sceneKey = LayoutSceneKeyBinding.bind(sceneKey);

      id = R.id.tvSettingTip;
      TextView tvSettingTip = rootView.findViewById(id);
      if (tvSettingTip == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout, or it throws ClassCastException.
      return new LayoutSceneSwitchOneBinding((RelativeLayout) rootView, btnSetting,
          binding_layoutIndication, binding_layoutOffline, llBtn, llSwitches, rlSwitch,
          binding_sceneKey, tvSettingTip);
    }
    // Turns the leftover id into its resource name so the thrown message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
