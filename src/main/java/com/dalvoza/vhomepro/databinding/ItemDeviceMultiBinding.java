/*
 * Binds the item_device_multi layout: divider, ivBind, mask, tvBindSwitch and the two function
 * text views, plus the RelativeLayout root. Callers get an instance from inflate, which creates
 * the tree, optionally adds it to parent and calls bind, or from bind directly on an existing
 * root. bind resolves all required views and throws if any is absent, so every public field is
 * non-null.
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

public final class ItemDeviceMultiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBind;

  @NonNull
  public final View mask;

  /**
   * This is an alias of the private rootView, set from the same cast.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvBindSwitch;

  @NonNull
  public final TextView tvFunctionName;

  @NonNull
  public final TextView tvFunctionStatus;

  private ItemDeviceMultiBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView ivBind, @NonNull View mask, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvBindSwitch, @NonNull TextView tvFunctionName,
      @NonNull TextView tvFunctionStatus) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivBind = ivBind;
    this.mask = mask;
    this.rlItem = rlItem;
    this.tvBindSwitch = tvBindSwitch;
    this.tvFunctionName = tvFunctionName;
    this.tvFunctionStatus = tvFunctionStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so addView below does the attaching, and only when asked.
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_device_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceMultiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. On the first null the block is left with id naming that view;
    // for example, a missing ivBind skips mask and the rest.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivBind;
      ImageView ivBind = rootView.findViewById(id);
      if (ivBind == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      // There is no lookup for rlItem because the root is reused, which requires the layout root
      // to be a RelativeLayout.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tvBindSwitch;
      TextView tvBindSwitch = rootView.findViewById(id);
      if (tvBindSwitch == null) {
        break missingId;
      }

      id = R.id.tvFunctionName;
      TextView tvFunctionName = rootView.findViewById(id);
      if (tvFunctionName == null) {
        break missingId;
      }

      id = R.id.tvFunctionStatus;
      TextView tvFunctionStatus = rootView.findViewById(id);
      if (tvFunctionStatus == null) {
        break missingId;
      }

      return new ItemDeviceMultiBinding((RelativeLayout) rootView, divider, ivBind, mask, rlItem,
          tvBindSwitch, tvFunctionName, tvFunctionStatus);
    }
    // Turns the failed id into its resource name so the exception says which view is missing from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
