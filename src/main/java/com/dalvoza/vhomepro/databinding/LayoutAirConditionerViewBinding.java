/*
 * Binds the air-conditioner screen layout to typed references. inflate builds the view tree from
 * R.layout.layout_air_conditioner_view and hands its root to bind, which looks up twenty required
 * child views by id and stores them in final public fields. Two of those children are included
 * copies of the device-offline layout, and each is wrapped through
 * LayoutDeviceOfflineBinding.bind, so callers reach their tip texts via layoutNetGate and
 * layoutOffline. An instance is built only by bind, so every field is non-null once it exists; a
 * missing view makes bind throw instead of returning a partial object.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;
import com.dalvoza.vhomepro.ui.component.device.view.widget.AirConditionerModeView;
import com.dalvoza.vhomepro.ui.component.device.view.widget.DeviceOptionButton;
import com.dalvoza.vhomepro.widget.circle.CirqueProgressControlView;

public final class LayoutAirConditionerViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to RelativeLayout by bind; getRoot returns it so a host can
   * place the whole layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AirConditionerModeView btnColdMode;

  @NonNull
  public final AirConditionerModeView btnDryMode;

  @NonNull
  public final DeviceOptionButton btnSetting;

  @NonNull
  public final DeviceOptionButton btnSwitch;

  @NonNull
  public final DeviceOptionButton btnTimer;

  @NonNull
  public final AirConditionerModeView btnWarmMode;

  @NonNull
  public final DeviceOptionButton btnWind;

  @NonNull
  public final AirConditionerModeView btnWindMode;

  @NonNull
  public final CirqueProgressControlView ccv;

  /**
   * A nested binding rather than a view, built over the child found by R.id.layout_net_gate with
   * the same checks as layoutOffline, so both includes must contain tvTip1 and tvTip2.
   */
  @NonNull
  public final LayoutDeviceOfflineBinding layoutNetGate;

  @NonNull
  public final LayoutDeviceOfflineBinding layoutOffline;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final RelativeLayout rlMode;

  @NonNull
  public final RelativeLayout rlSeekbar;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final SeekBar tempSeekBar;

  @NonNull
  public final TextView tvCurrentMode;

  @NonNull
  public final TextView tvCurrentTemp;

  @NonNull
  public final TextView tvSettingTemp;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * null-checked.
   */
  private LayoutAirConditionerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AirConditionerModeView btnColdMode, @NonNull AirConditionerModeView btnDryMode,
      @NonNull DeviceOptionButton btnSetting, @NonNull DeviceOptionButton btnSwitch,
      @NonNull DeviceOptionButton btnTimer, @NonNull AirConditionerModeView btnWarmMode,
      @NonNull DeviceOptionButton btnWind, @NonNull AirConditionerModeView btnWindMode,
      @NonNull CirqueProgressControlView ccv, @NonNull LayoutDeviceOfflineBinding layoutNetGate,
      @NonNull LayoutDeviceOfflineBinding layoutOffline, @NonNull LinearLayout llMode,
      @NonNull LinearLayout llOption, @NonNull RelativeLayout rlMode,
      @NonNull RelativeLayout rlSeekbar, @NonNull SeekBar seekbar, @NonNull SeekBar tempSeekBar,
      @NonNull TextView tvCurrentMode, @NonNull TextView tvCurrentTemp,
      @NonNull TextView tvSettingTemp) {
    this.rootView = rootView;
    this.btnColdMode = btnColdMode;
    this.btnDryMode = btnDryMode;
    this.btnSetting = btnSetting;
    this.btnSwitch = btnSwitch;
    this.btnTimer = btnTimer;
    this.btnWarmMode = btnWarmMode;
    this.btnWind = btnWind;
    this.btnWindMode = btnWindMode;
    this.ccv = ccv;
    this.layoutNetGate = layoutNetGate;
    this.layoutOffline = layoutOffline;
    this.llMode = llMode;
    this.llOption = llOption;
    this.rlMode = rlMode;
    this.rlSeekbar = rlSeekbar;
    this.seekbar = seekbar;
    this.tempSeekBar = tempSeekBar;
    this.tvCurrentMode = tvCurrentMode;
    this.tvCurrentTemp = tvCurrentTemp;
    this.tvSettingTemp = tvSettingTemp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAirConditionerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAirConditionerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below because an attached inflate returns the parent, which bind would then
    // search and cast instead of this layout's root.
    View root = inflater.inflate(R.layout.layout_air_conditioner_view, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView runs on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAirConditionerViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails and the block is left, it holds the id
    // of the first missing view in lookup order.
    int id;
    // Each break jumps past the return to the exception below; reaching the return means every
    // lookup succeeded.
    missingId: {
      id = R.id.btnColdMode;
      // findViewById searches rootView and its descendants and casts to the declared type, so a
      // view with this id but another class fails with ClassCastException before the null check.
      AirConditionerModeView btnColdMode = rootView.findViewById(id);
      if (btnColdMode == null) {
        break missingId;
      }

      id = R.id.btnDryMode;
      AirConditionerModeView btnDryMode = rootView.findViewById(id);
      if (btnDryMode == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      DeviceOptionButton btnSetting = rootView.findViewById(id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      DeviceOptionButton btnSwitch = rootView.findViewById(id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.btnTimer;
      DeviceOptionButton btnTimer = rootView.findViewById(id);
      if (btnTimer == null) {
        break missingId;
      }

      id = R.id.btnWarmMode;
      AirConditionerModeView btnWarmMode = rootView.findViewById(id);
      if (btnWarmMode == null) {
        break missingId;
      }

      id = R.id.btnWind;
      DeviceOptionButton btnWind = rootView.findViewById(id);
      if (btnWind == null) {
        break missingId;
      }

      id = R.id.btnWindMode;
      AirConditionerModeView btnWindMode = rootView.findViewById(id);
      if (btnWindMode == null) {
        break missingId;
      }

      id = R.id.ccv;
      CirqueProgressControlView ccv = rootView.findViewById(id);
      if (ccv == null) {
        break missingId;
      }

      id = R.id.layout_net_gate;
      // Fetched as a plain View because the nested binding does its own cast and child checks.
      View layoutNetGate = rootView.findViewById(id);
      if (layoutNetGate == null) {
        break missingId;
      }
      // The nested bind can throw on its own: if tvTip1 or tvTip2 is absent inside this include,
      // the message names that inner id rather than layout_net_gate, and the lookups after this
      // one are never attempted.
      LayoutDeviceOfflineBinding binding_layoutNetGate = LayoutDeviceOfflineBinding.bind(layoutNetGate);

      id = R.id.layoutOffline;
      View layoutOffline = rootView.findViewById(id);
      if (layoutOffline == null) {
        break missingId;
      }
      LayoutDeviceOfflineBinding binding_layoutOffline = LayoutDeviceOfflineBinding.bind(layoutOffline);

      id = R.id.llMode;
      LinearLayout llMode = rootView.findViewById(id);
      if (llMode == null) {
        break missingId;
      }

      id = R.id.llOption;
      LinearLayout llOption = rootView.findViewById(id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.rlMode;
      RelativeLayout rlMode = rootView.findViewById(id);
      if (rlMode == null) {
        break missingId;
      }

      id = R.id.rlSeekbar;
      RelativeLayout rlSeekbar = rootView.findViewById(id);
      if (rlSeekbar == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tempSeekBar;
      SeekBar tempSeekBar = rootView.findViewById(id);
      if (tempSeekBar == null) {
        break missingId;
      }

      id = R.id.tvCurrentMode;
      TextView tvCurrentMode = rootView.findViewById(id);
      if (tvCurrentMode == null) {
        break missingId;
      }

      id = R.id.tvCurrentTemp;
      TextView tvCurrentTemp = rootView.findViewById(id);
      if (tvCurrentTemp == null) {
        break missingId;
      }

      id = R.id.tvSettingTemp;
      TextView tvSettingTemp = rootView.findViewById(id);
      if (tvSettingTemp == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's top view is not a RelativeLayout.
      return new LayoutAirConditionerViewBinding((RelativeLayout) rootView, btnColdMode, btnDryMode,
          btnSetting, btnSwitch, btnTimer, btnWarmMode, btnWind, btnWindMode, ccv,
          binding_layoutNetGate, binding_layoutOffline, llMode, llOption, rlMode, rlSeekbar, seekbar,
          tempSeekBar, tvCurrentMode, tvCurrentTemp, tvSettingTemp);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry, so a missing tvSettingTemp is reported by its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means callers never receive a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
