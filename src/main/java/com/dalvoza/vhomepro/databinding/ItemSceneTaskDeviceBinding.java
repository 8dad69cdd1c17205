/*
 * Binds the item_scene_task_device layout to seven typed view fields plus its RelativeLayout root.
 * These are the same views as the scene task item, without the loading image. inflate builds the
 * view tree and passes the root to bind. bind resolves each required child in order and either
 * returns a fully populated holder or throws, naming the first absent id. Callers that already
 * have an inflated view can call bind directly.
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
 * 场景设备列表Item
 */
public final class ItemSceneTaskDeviceBinding implements ViewBinding {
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

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvSwitchStatus;

  private ItemSceneTaskDeviceBinding(@NonNull RelativeLayout rootView,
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
  public static ItemSceneTaskDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneTaskDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does. So attachToParent true needs a
    // non-null parent, while parent alone only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_scene_task_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneTaskDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared error
    // path, with id still set to the view that was missing.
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

      // Reached only when all seven lookups succeed; the constructor does no checks of its own.
      return new ItemSceneTaskDeviceBinding((RelativeLayout) rootView, ivDeviceIcon, ivEnter,
          ivTaskStatus, offline, rlItem, tvDeviceName, tvSwitchStatus);
    }
    // getResourceName turns the int id into its full package:type/entry resource name for the
    // message. For example, the id of a missing tvSwitchStatus becomes its qualified name rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
