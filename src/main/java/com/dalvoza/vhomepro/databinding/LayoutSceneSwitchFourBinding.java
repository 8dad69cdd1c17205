/*
 * Binds the views of the layout_scene_switch_four layout to typed final fields. The layout is a
 * RelativeLayout root holding a setting button, indication and offline sections, the containers
 * llBtn, rlSwitch and rlSwitches, four scene keys and a tip text. Both inflate methods build the
 * view tree and end in bind. Bind is the only caller of the private constructor: it looks up every
 * child by id and wraps each included section in that section's own binding class. An instance
 * holds only these references and hands back the same ones every time.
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

public final class LayoutSceneSwitchFourBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout. Every id lookup searched under it, and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DeviceOptionButton btnSetting;

  /**
   * Holds a binding object rather than a view, so the inner views of this section are reached
   * through that object.
   */
  @NonNull
  public final LayoutDeviceIndicationBinding layoutIndication;

  @NonNull
  public final LayoutDeviceOfflineBinding layoutOffline;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RelativeLayout rlSwitch;

  @NonNull
  public final RelativeLayout rlSwitches;

  /**
   * All four keys share the LayoutSceneKeyBinding type and are told apart only by the ids
   * sceneKey1 to sceneKey4, each looked up and wrapped separately.
   */
  @NonNull
  public final LayoutSceneKeyBinding sceneKey1;

  @NonNull
  public final LayoutSceneKeyBinding sceneKey2;

  @NonNull
  public final LayoutSceneKeyBinding sceneKey3;

  @NonNull
  public final LayoutSceneKeyBinding sceneKey4;

  @NonNull
  public final TextView tvSettingTip;

  /**
   * Private, so an instance exists only after bind has found every required view non-null.
   */
  private LayoutSceneSwitchFourBinding(@NonNull RelativeLayout rootView,
      @NonNull DeviceOptionButton btnSetting, @NonNull LayoutDeviceIndicationBinding layoutIndication,
      @NonNull LayoutDeviceOfflineBinding layoutOffline, @NonNull LinearLayout llBtn,
      @NonNull RelativeLayout rlSwitch, @NonNull RelativeLayout rlSwitches,
      @NonNull LayoutSceneKeyBinding sceneKey1, @NonNull LayoutSceneKeyBinding sceneKey2,
      @NonNull LayoutSceneKeyBinding sceneKey3, @NonNull LayoutSceneKeyBinding sceneKey4,
      @NonNull TextView tvSettingTip) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.layoutIndication = layoutIndication;
    this.layoutOffline = layoutOffline;
    this.llBtn = llBtn;
    this.rlSwitch = rlSwitch;
    this.rlSwitches = rlSwitches;
    this.sceneKey1 = sceneKey1;
    this.sceneKey2 = sceneKey2;
    this.sceneKey3 = sceneKey3;
    this.sceneKey4 = sceneKey4;
    this.tvSettingTip = tvSettingTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSceneSwitchFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is left detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSceneSwitchFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // the parent. With a non-null parent, LayoutInflater still builds the root's layout params
    // from it before addView below.
    View root = inflater.inflate(R.layout.layout_scene_switch_four, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSceneSwitchFourBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing view, with its id in "id".
    int id;
    // The lookups run in a fixed order, so when several views are missing the message names the
    // earliest. For example, with both llBtn and tvSettingTip absent it reports llBtn.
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
      // Built as soon as its view is found; if a later lookup breaks out, this nested binding is
      // dropped with the rest.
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

      id = R.id.rlSwitch;
      RelativeLayout rlSwitch = rootView.findViewById(id);
      if (rlSwitch == null) {
        break missingId;
      }

      id = R.id.rlSwitches;
      RelativeLayout rlSwitches = rootView.findViewById(id);
      if (rlSwitches == null) {
        break missingId;
      }

      id = R.id.sceneKey1;
      View sceneKey1 = rootView.findViewById(id);
      if (sceneKey1 == null) {
        break missingId;
      }
      LayoutSceneKeyBinding binding_sceneKey1 = LayoutSceneKeyBinding.bind(sceneKey1);

      id = R.id.sceneKey2;
      View sceneKey2 = rootView.findViewById(id);
      if (sceneKey2 == null) {
        break missingId;
      }
      LayoutSceneKeyBinding binding_sceneKey2 = LayoutSceneKeyBinding.bind(sceneKey2);

      id = R.id.sceneKey3;
      View sceneKey3 = rootView.findViewById(id);
      if (sceneKey3 == null) {
        break missingId;
      }
      LayoutSceneKeyBinding binding_sceneKey3 = LayoutSceneKeyBinding.bind(sceneKey3);

      id = R.id.sceneKey4;
      View sceneKey4 = rootView.findViewById(id);
      if (sceneKey4 == null) {
        break missingId;
      }
      LayoutSceneKeyBinding binding_sceneKey4 = LayoutSceneKeyBinding.bind(sceneKey4);

      id = R.id.tvSettingTip;
      TextView tvSettingTip = rootView.findViewById(id);
      if (tvSettingTip == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast throws ClassCastException
      // if rootView is not a RelativeLayout.
      return new LayoutSceneSwitchFourBinding((RelativeLayout) rootView, btnSetting,
          binding_layoutIndication, binding_layoutOffline, llBtn, rlSwitch, rlSwitches,
          binding_sceneKey1, binding_sceneKey2, binding_sceneKey3, binding_sceneKey4, tvSettingTip);
    }
    // Reached only through a break, so id still holds the resource id of the first missing view,
    // turned here into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
