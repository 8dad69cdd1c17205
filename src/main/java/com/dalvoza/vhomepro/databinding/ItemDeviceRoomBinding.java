/*
 * Typed holder for the item_device_room layout's divider, ivSel, tvRoomName and RelativeLayout
 * root. bind performs the id lookups and fails fast with a NullPointerException naming the first
 * absent view. Both inflate overloads end in bind.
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

public final class ItemDeviceRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivSel;

  /**
   * This is the same view as the root, taken by cast in bind.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvRoomName;

  private ItemDeviceRoomBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView ivSel, @NonNull RelativeLayout rlItem, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivSel = ivSel;
    this.rlItem = rlItem;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Adding to it is done next and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceRoomBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and reaches the throw. id is then set to
    // the lookup that returned null, for example R.id.ivSel if ivSel is missing.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivSel;
      ImageView ivSel = rootView.findViewById(id);
      if (ivSel == null) {
        break missingId;
      }

      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tvRoomName;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      return new ItemDeviceRoomBinding((RelativeLayout) rootView, divider, ivSel, rlItem,
          tvRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
