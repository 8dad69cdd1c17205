/*
 * Binds the fresh-air screen layout: inflate builds R.layout.layout_fresh_air and bind looks up
 * three DeviceOptionButton views, an included offline layout, two RelativeLayout containers, a
 * SeekBar and a TextView. The include is wrapped through LayoutDeviceOfflineBinding.bind, so its
 * tvTip1 and tvTip2 must exist as well. Construction goes only through bind, which either returns
 * a binding with every field set or throws NullPointerException naming the missing id.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;
import com.dalvoza.vhomepro.ui.component.device.view.widget.DeviceOptionButton;

public final class LayoutFreshAirBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DeviceOptionButton btnSetting;

  @NonNull
  public final DeviceOptionButton btnSwitch;

  @NonNull
  public final DeviceOptionButton btnTimer;

  /**
   * A nested binding, not a view; layoutOffline.getRoot() gives the included view itself, the same
   * object as layoutOffline.rlOffline.
   */
  @NonNull
  public final LayoutDeviceOfflineBinding layoutOffline;

  @NonNull
  public final RelativeLayout rlOption;

  @NonNull
  public final RelativeLayout rlSeek;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvTmp;

  private LayoutFreshAirBinding(@NonNull RelativeLayout rootView,
      @NonNull DeviceOptionButton btnSetting, @NonNull DeviceOptionButton btnSwitch,
      @NonNull DeviceOptionButton btnTimer, @NonNull LayoutDeviceOfflineBinding layoutOffline,
      @NonNull RelativeLayout rlOption, @NonNull RelativeLayout rlSeek, @NonNull SeekBar seekbar,
      @NonNull TextView tvTmp) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.btnSwitch = btnSwitch;
    this.btnTimer = btnTimer;
    this.layoutOffline = layoutOffline;
    this.rlOption = rlOption;
    this.rlSeek = rlSeek;
    this.seekbar = seekbar;
    this.tvTmp = tvTmp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreshAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreshAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching through the inflater would return the
    // parent and hand the wrong view to bind.
    View root = inflater.inflate(R.layout.layout_fresh_air, parent, false);
    // attachToParent true with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreshAirBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and lands on the exception, with id already naming the view that
    // was not found.
    missingId: {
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

      id = R.id.layoutOffline;
      // Fetched as a plain View since the nested bind performs the RelativeLayout cast and checks
      // its own children.
      View layoutOffline = rootView.findViewById(id);
      if (layoutOffline == null) {
        break missingId;
      }
      // If this nested bind throws, its message names the inner id, and the lookups from rlOption
      // onward are not attempted.
      LayoutDeviceOfflineBinding binding_layoutOffline = LayoutDeviceOfflineBinding.bind(layoutOffline);

      id = R.id.rlOption;
      RelativeLayout rlOption = rootView.findViewById(id);
      if (rlOption == null) {
        break missingId;
      }

      id = R.id.rlSeek;
      RelativeLayout rlSeek = rootView.findViewById(id);
      if (rlSeek == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tvTmp;
      TextView tvTmp = rootView.findViewById(id);
      if (tvTmp == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is of another type.
      return new LayoutFreshAirBinding((RelativeLayout) rootView, btnSetting, btnSwitch, btnTimer,
          binding_layoutOffline, rlOption, rlSeek, seekbar, tvTmp);
    }
    // Turns the failing numeric id into its resource name so the message identifies the view, for
    // example the entry tvTmp when that label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
