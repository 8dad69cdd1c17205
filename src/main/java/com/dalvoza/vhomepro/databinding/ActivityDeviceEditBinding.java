/*
 * Binds the device-edit layout: a device image, an included title bar, three RelativeLayout rows
 * and two text views under a LinearLayout root. Callers inflate through inflate or bind an
 * existing tree. bind looks up the seven children by ID in a fixed order, turning the title bar
 * view into a nested LayoutTitleBarBinding along the way. The first lookup that returns null ends
 * the search with an exception naming that ID, so a returned binding never has a missing view.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;

public final class ActivityDeviceEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  /**
   * Holds the nested binding for the included title bar rather than the raw view, so title-bar
   * children are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlMultiControl;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRoom;

  /**
   * Private, so an instance is obtained only through bind, after every view has been checked.
   */
  private ActivityDeviceEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDevice,
      @NonNull LayoutTitleBarBinding layoutTitleBar, @NonNull RelativeLayout rlEdit,
      @NonNull RelativeLayout rlInfo, @NonNull RelativeLayout rlMultiControl,
      @NonNull TextView tvName, @NonNull TextView tvRoom) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.layoutTitleBar = layoutTitleBar;
    this.rlEdit = rlEdit;
    this.rlInfo = rlInfo;
    this.rlMultiControl = rlMultiControl;
    this.tvName = tvName;
    this.tvRoom = tvRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root, even when parent
    // is given. A true attachToParent then calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_device_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in this order: ivDevice, layoutTitleBar, rlEdit, rlInfo, rlMultiControl, tvName,
    // tvRoom. The first null in that order is the one reported.
    missingId: {
      id = R.id.ivDevice;
      ImageView ivDevice = rootView.findViewById(id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.layoutTitleBar;
      View layoutTitleBar = rootView.findViewById(id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // Built as soon as its view passes the null check. If a later lookup such as rlEdit fails,
      // this nested binding is simply discarded with the rest.
      LayoutTitleBarBinding binding_layoutTitleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

      id = R.id.rlEdit;
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rlInfo;
      RelativeLayout rlInfo = rootView.findViewById(id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rlMultiControl;
      RelativeLayout rlMultiControl = rootView.findViewById(id);
      if (rlMultiControl == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRoom;
      TextView tvRoom = rootView.findViewById(id);
      if (tvRoom == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeeded; the root must also be a LinearLayout for the
      // cast.
      return new ActivityDeviceEditBinding((LinearLayout) rootView, ivDevice,
          binding_layoutTitleBar, rlEdit, rlInfo, rlMultiControl, tvName, tvRoom);
    }
    // Example: if every view up to rlMultiControl is found but tvName is not, id holds
    // R.id.tvName, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
