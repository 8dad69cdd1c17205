/*
 * Holds typed references to the eight views of the item_scene_task layout plus its RelativeLayout
 * root. inflate creates the layout and delegates to bind. bind looks up each child by id in a
 * fixed order, stops at the first one absent, and reports it through a NullPointerException that
 * names the resource. Every field is final and set once by the private constructor, and bind is
 * the only caller, so a holder exists only when all views were found.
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

/**
 * 任务Item
 */
public final class ItemSceneTaskBinding implements ViewBinding {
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

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View offline;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvSwitchStatus;

  private ItemSceneTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDeviceIcon,
      @NonNull ImageView ivEnter, @NonNull ImageView ivTaskLoading,
      @NonNull ImageView ivTaskStatus, @NonNull View offline, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvDeviceName, @NonNull TextView tvSwitchStatus) {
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
  public static ItemSceneTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and parent, when given, only supplies layout params.
    // addView below does the attaching, so attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.item_scene_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivDeviceIcon;
      // findViewById searches rootView and its descendants. If the view found is not an ImageView,
      // the implicit cast throws ClassCastException rather than reporting a missing id.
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

      // Casting rootView assumes the layout's top-level element is a RelativeLayout, which none of
      // the lookups above check.
      return new ItemSceneTaskBinding((RelativeLayout) rootView, ivDeviceIcon, ivEnter,
          ivTaskLoading, ivTaskStatus, offline, rlItem, tvDeviceName, tvSwitchStatus);
    }
    // Only one missing view is reported per call. If both ivEnter and tvDeviceName are absent, the
    // break at ivEnter leaves id on it and tvDeviceName is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
