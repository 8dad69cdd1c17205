/*
 * Binds the device-offline layout, a RelativeLayout root holding two tip texts; inflate builds
 * R.layout.layout_device_offline and passes the root to bind. The air-conditioner and fresh-air
 * bindings also call bind directly on each included copy of this layout.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;

public final class LayoutDeviceOfflineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlOffline;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  private LayoutDeviceOfflineBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlOffline, @NonNull TextView tvTip1, @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.rlOffline = rlOffline;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_device_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceOfflineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rlOffline is the root itself, so rootView, rlOffline and getRoot all refer to one view.
      // The cast runs before any id is set, so a wrong root type fails with ClassCastException
      // rather than the missing-view message.
      RelativeLayout rlOffline = (RelativeLayout) rootView;

      id = R.id.tvTip1;
      TextView tvTip1 = rootView.findViewById(id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      return new LayoutDeviceOfflineBinding((RelativeLayout) rootView, rlOffline, tvTip1, tvTip2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names tvTip1 or tvTip2; an outer binding that calls bind on an include lets this exception
    // pass straight through its own bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
