/*
 * Binds the device_item layout: a RelativeLayout with two ImageViews, three TextViews and a plain
 * View. inflate creates the tree and bind resolves the six ids in order, throwing for the first
 * one not found or else building the object. Each call makes a fresh set of references, so binding
 * one inflated root twice gives two objects over the same views.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;

public final class DeviceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivDeviceSwitch;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDevicePosition;

  @NonNull
  public final TextView tvOffline;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewOfflineMask;

  private DeviceItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDeviceIcon,
      @NonNull ImageView ivDeviceSwitch, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDevicePosition, @NonNull TextView tvOffline,
      @NonNull View viewOfflineMask) {
    this.rootView = rootView;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivDeviceSwitch = ivDeviceSwitch;
    this.tvDeviceName = tvDeviceName;
    this.tvDevicePosition = tvDevicePosition;
    this.tvOffline = tvOffline;
    this.viewOfflineMask = viewOfflineMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are created from the item's root attributes
    // until a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and false, the root gets layout params fitting that parent but stays detached,
    // and the return value is the item root that bind casts. Attaching happens only through
    // addView below.
    View root = inflater.inflate(R.layout.device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivDeviceIcon;
      // A view found under this id but not an ImageView throws ClassCastException at this
      // assignment, before the null check runs.
      ImageView ivDeviceIcon = rootView.findViewById(id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.ivDeviceSwitch;
      ImageView ivDeviceSwitch = rootView.findViewById(id);
      if (ivDeviceSwitch == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDevicePosition;
      TextView tvDevicePosition = rootView.findViewById(id);
      if (tvDevicePosition == null) {
        break missingId;
      }

      id = R.id.tvOffline;
      TextView tvOffline = rootView.findViewById(id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.viewOfflineMask;
      View viewOfflineMask = rootView.findViewById(id);
      if (viewOfflineMask == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException.
      return new DeviceItemBinding((RelativeLayout) rootView, ivDeviceIcon, ivDeviceSwitch,
          tvDeviceName, tvDevicePosition, tvOffline, viewOfflineMask);
    }
    // If only tvOffline is absent, the four lookups before it succeed and the message ends in
    // id/tvOffline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
