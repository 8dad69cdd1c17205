/*
 * Binds the views of the layout_scene_switch_two layout to typed final fields. The RelativeLayout
 * root holds a setting button, indication and offline sections, the LinearLayouts llBtn and
 * llSwitches, the RelativeLayout rlSwitch, two scene keys and a tip text. Both inflate overloads
 * build the tree and end in bind. Bind looks up nine ids in turn, wraps the included sections in
 * their own bindings, and only then calls the private constructor. An instance keeps nothing but
 * these references.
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

public final class LayoutSceneSwitchTwoBinding implements ViewBinding {
  /**
   * The root view passed to bind; getRoot returns this same object.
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

  @NonNull
  public final LinearLayout llSwitches;

  @NonNull
  public final RelativeLayout rlSwitch;

  /**
   * The two keys use one binding type, told apart only by the ids sceneKey1 and sceneKey2.
   */
  @NonNull
  public final LayoutSceneKeyBinding sceneKey1;

  @NonNull
  public final LayoutSceneKeyBinding sceneKey2;

  @NonNull
  public final TextView tvSettingTip;

  /**
   * Reached only from bind, so every field is non-null once constructed.
   */
  private LayoutSceneSwitchTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull DeviceOptionButton btnSetting, @NonNull LayoutDeviceIndicationBinding layoutIndication,
      @NonNull LayoutDeviceOfflineBinding layoutOffline, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llSwitches, @NonNull RelativeLayout rlSwitch,
      @NonNull LayoutSceneKeyBinding sceneKey1, @NonNull LayoutSceneKeyBinding sceneKey2,
      @NonNull TextView tvSettingTip) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.layoutIndication = layoutIndication;
    this.layoutOffline = layoutOffline;
    this.llBtn = llBtn;
    this.llSwitches = llSwitches;
    this.rlSwitch = rlSwitch;
    this.sceneKey1 = sceneKey1;
    this.sceneKey2 = sceneKey2;
    this.tvSettingTip = tvSettingTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object as the view handed to bind, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static LayoutSceneSwitchTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSceneSwitchTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent. Any given
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_scene_switch_two, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSceneSwitchTwoBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing view, with its id in "id".
    int id;
    // The first id that finds no view ends the block, so the message reports only that one. For
    // example, with both llSwitches and sceneKey2 missing, it names llSwitches.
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
      LinearLayout llSwitches = rootView.findViewById(id);
      if (llSwitches == null) {
        break missingId;
      }

      id = R.id.rlSwitch;
      RelativeLayout rlSwitch = rootView.findViewById(id);
      if (rlSwitch == null) {
        break missingId;
      }

      id = R.id.sceneKey1;
      View sceneKey1 = rootView.findViewById(id);
      if (sceneKey1 == null) {
        break missingId;
      }
      // Built immediately after its view is found. It is discarded if sceneKey2 or tvSettingTip is
      // then missing.
      LayoutSceneKeyBinding binding_sceneKey1 = LayoutSceneKeyBinding.bind(sceneKey1);

      id = R.id.sceneKey2;
      View sceneKey2 = rootView.findViewById(id);
      if (sceneKey2 == null) {
        break missingId;
      }
      LayoutSceneKeyBinding binding_sceneKey2 = LayoutSceneKeyBinding.bind(sceneKey2);

      id = R.id.tvSettingTip;
      TextView tvSettingTip = rootView.findViewById(id);
      if (tvSettingTip == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new LayoutSceneSwitchTwoBinding((RelativeLayout) rootView, btnSetting,
          binding_layoutIndication, binding_layoutOffline, llBtn, llSwitches, rlSwitch,
          binding_sceneKey1, binding_sceneKey2, tvSettingTip);
    }
    // id still holds the value set just before the failed lookup, so the resource name identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller ever holds a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
