/*
 * Gives typed access to six views in activity_device_gate_way: three RelativeLayouts, a
 * RecyclerView and two TextViews. inflate creates the view tree and defers to bind, and bind can
 * also be called alone on a tree inflated elsewhere. Either way the root must be a RelativeLayout
 * that contains every id. The lookups run in declaration order, so the first absent id is the one
 * reported.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;

public final class ActivityDeviceGateWayBinding implements ViewBinding {
  /**
   * Private, unlike the child fields. getRoot is its only accessor and returns it as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlMark;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvGatewayDevices;

  @NonNull
  public final TextView tvGatewayName;

  private ActivityDeviceGateWayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlEdit,
      @NonNull RelativeLayout rlMark, @NonNull RecyclerView rvDevice,
      @NonNull TextView tvGatewayDevices, @NonNull TextView tvGatewayName) {
    this.rootView = rootView;
    this.rlBack = rlBack;
    this.rlEdit = rlEdit;
    this.rlMark = rlMark;
    this.rvDevice = rvDevice;
    this.tvGatewayDevices = tvGatewayDevices;
    this.tvGatewayName = tvGatewayName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceGateWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceGateWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the inflated root rather than the
    // parent, which keeps bind working on the right view.
    View root = inflater.inflate(R.layout.activity_device_gate_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceGateWayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // With an empty RelativeLayout as root, the first lookup already fails. id is then
    // R.id.rlBack, and none of the later five ids are tried.
    missingId: {
      id = R.id.rlBack;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlEdit;
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rlMark;
      RelativeLayout rlMark = rootView.findViewById(id);
      if (rlMark == null) {
        break missingId;
      }

      id = R.id.rvDevice;
      // findViewById takes its type from this assignment, so a view with this id that is not a
      // RecyclerView throws ClassCastException here rather than the missing-view exception.
      RecyclerView rvDevice = rootView.findViewById(id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tvGatewayDevices;
      TextView tvGatewayDevices = rootView.findViewById(id);
      if (tvGatewayDevices == null) {
        break missingId;
      }

      id = R.id.tvGatewayName;
      TextView tvGatewayName = rootView.findViewById(id);
      if (tvGatewayName == null) {
        break missingId;
      }

      return new ActivityDeviceGateWayBinding((RelativeLayout) rootView, rlBack, rlEdit, rlMark,
          rvDevice, tvGatewayDevices, tvGatewayName);
    }
    // Runs only after a break, while id still holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
