/*
 * Binds the views of the layout_scene_switch_three layout to typed final fields. The layout is a
 * RelativeLayout root holding a setting button, indication and offline sections, llBtn and
 * rlSwitches (both LinearLayouts), the RelativeLayout rlSwitch, three scene keys and a tip text.
 * The two inflate methods create the tree and hand its root to bind. Bind is the only path to the
 * private constructor: it checks ten ids in a fixed order and turns each included section into a
 * nested binding. The resulting object only holds and returns these references.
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

public final class LayoutSceneSwitchThreeBinding implements ViewBinding {
  /**
   * Set once from the view given to bind. Every lookup in bind searched below it.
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
  public final RelativeLayout rlSwitch;

  /**
   * Typed LinearLayout despite its name, so the view with this id must be one or bind throws
   * ClassCastException on the assignment.
   */
  @NonNull
  public final LinearLayout rlSwitches;

  /**
   * The three keys share one binding type and are told apart only by the ids sceneKey1 to
   * sceneKey3.
   */
  @NonNull
  public final LayoutSceneKeyBinding sceneKey1;

  @NonNull
  public final LayoutSceneKeyBinding sceneKey2;

  @NonNull
  public final LayoutSceneKeyBinding sceneKey3;

  @NonNull
  public final TextView tvSettingTip;

  /**
   * Private; bind builds an instance only after every required view has been found.
   */
  private LayoutSceneSwitchThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull DeviceOptionButton btnSetting, @NonNull LayoutDeviceIndicationBinding layoutIndication,
      @NonNull LayoutDeviceOfflineBinding layoutOffline, @NonNull LinearLayout llBtn,
      @NonNull RelativeLayout rlSwitch, @NonNull LinearLayout rlSwitches,
      @NonNull LayoutSceneKeyBinding sceneKey1, @NonNull LayoutSceneKeyBinding sceneKey2,
      @NonNull LayoutSceneKeyBinding sceneKey3, @NonNull TextView tvSettingTip) {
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
    this.tvSettingTip = tvSettingTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSceneSwitchThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSceneSwitchThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root. When a parent
    // is given, its layout params still apply, and the root is attached below only if requested.
    View root = inflater.inflate(R.layout.layout_scene_switch_three, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSceneSwitchThreeBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing view, with its id in "id".
    int id;
    // Breaking out leaves id on the view that failed. Because the lookups are ordered, a layout
    // missing both rlSwitches and sceneKey3 reports rlSwitches.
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

      id = R.id.rlSwitch;
      RelativeLayout rlSwitch = rootView.findViewById(id);
      if (rlSwitch == null) {
        break missingId;
      }

      id = R.id.rlSwitches;
      LinearLayout rlSwitches = rootView.findViewById(id);
      if (rlSwitches == null) {
        break missingId;
      }

      id = R.id.sceneKey1;
      View sceneKey1 = rootView.findViewById(id);
      if (sceneKey1 == null) {
        break missingId;
      }
      // Built right after its view is found; a failure on a later id discards it unused.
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

      id = R.id.tvSettingTip;
      TextView tvSettingTip = rootView.findViewById(id);
      if (tvSettingTip == null) {
        break missingId;
      }

      // Runs only when all ten views exist. The cast throws ClassCastException if rootView is not
      // a RelativeLayout.
      return new LayoutSceneSwitchThreeBinding((RelativeLayout) rootView, btnSetting,
          binding_layoutIndication, binding_layoutOffline, llBtn, rlSwitch, rlSwitches,
          binding_sceneKey1, binding_sceneKey2, binding_sceneKey3, tvSettingTip);
    }
    // Only reached by a break, so id names the first missing view; its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
