/*
 * Gathers the item_exeute_task layout's views into final fields: two text views, four image views,
 * a plain View named offline and an rlItem container. Unlike the item bindings whose rlItem is
 * their root, here rlItem is found by id, so bind runs eight lookups before it builds the
 * instance. inflate is the usual entry point, and bind serves roots that already exist.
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

public final class ItemExeuteTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final ImageView ivTaskLoading;

  @NonNull
  public final ImageView ivTaskStatus;

  @NonNull
  public final View offline;

  /**
   * Found by R.id.rlItem, so it may be a child container. findViewById also matches the root if
   * the root carries that id.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvSwitchStatus;

  private ItemExeuteTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDeviceIcon,
      @NonNull ImageView ivEnter, @NonNull ImageView ivTaskLoading, @NonNull ImageView ivTaskStatus,
      @NonNull View offline, @NonNull RelativeLayout rlItem, @NonNull TextView tvDeviceName,
      @NonNull TextView tvSwitchStatus) {
    this.rootView = rootView;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivEnter = ivEnter;
    this.ivTaskLoading = ivTaskLoading;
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
  public static ItemExeuteTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExeuteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never lets the inflater attach. The add below
    // runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exeute_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExeuteTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. A null result breaks out to the throw, so the first absent view
    // in declaration order is the one reported.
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

      id = R.id.ivTaskLoading;
      ImageView ivTaskLoading = rootView.findViewById(id);
      if (ivTaskLoading == null) {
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

      // This is looked up by id rather than cast from the root, and it is checked like the others.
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

      // The root is still cast to RelativeLayout for rootView even though rlItem came from a
      // lookup. A different root type throws ClassCastException.
      return new ItemExeuteTaskBinding((RelativeLayout) rootView, ivDeviceIcon, ivEnter,
          ivTaskLoading, ivTaskStatus, offline, rlItem, tvDeviceName, tvSwitchStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
