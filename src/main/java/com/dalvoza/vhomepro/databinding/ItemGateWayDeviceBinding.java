/*
 * Provides typed access to the item_gate_way_device layout's ivDeviceIcon, ivEnter, ivTaskStatus,
 * offline, rlItem, tvDeviceName and tvSwitchStatus, under a RelativeLayout root. inflate builds
 * the tree and calls bind. bind looks up all seven views by id and constructs the binding only
 * when none is null; otherwise it throws.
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

public final class ItemGateWayDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final ImageView ivTaskStatus;

  @NonNull
  public final View offline;

  /**
   * This is a separate lookup by id, not the root cast, so it can be a child of rootView.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvSwitchStatus;

  private ItemGateWayDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeviceIcon, @NonNull ImageView ivEnter, @NonNull ImageView ivTaskStatus,
      @NonNull View offline, @NonNull RelativeLayout rlItem, @NonNull TextView tvDeviceName,
      @NonNull TextView tvSwitchStatus) {
    this.rootView = rootView;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivEnter = ivEnter;
    this.ivTaskStatus = ivTaskStatus;
    this.offline = offline;
    this.rlItem = rlItem;
    this.tvDeviceName = tvDeviceName;
    this.tvSwitchStatus = tvSwitchStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGateWayDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater creates no parent layout params and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGateWayDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and addView below handles it. parent may therefore
    // be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_gate_way_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGateWayDeviceBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks here with id still naming that view. The checks run
    // ivDeviceIcon first and tvSwitchStatus last.
    missingId: {
      id = R.id.ivDeviceIcon;
      ImageView ivDeviceIcon = rootView.findViewById(id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.ivEnter;
      ImageView ivEnter = rootView.findViewById(id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.ivTaskStatus;
      ImageView ivTaskStatus = rootView.findViewById(id);
      if (ivTaskStatus == null) {
        break missingId;
      }

      id = R.id.offline;
      View offline = rootView.findViewById(id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.rlItem;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvSwitchStatus;
      TextView tvSwitchStatus = rootView.findViewById(id);
      if (tvSwitchStatus == null) {
        break missingId;
      }

      return new ItemGateWayDeviceBinding((RelativeLayout) rootView, ivDeviceIcon, ivEnter,
          ivTaskStatus, offline, rlItem, tvDeviceName, tvSwitchStatus);
    }
    // Converts the failing id to package:type/entry form, so the message ends in id/offline when
    // the offline view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
