/*
 * Keeps typed references to the views of the item_device_extra layout. Both inflate methods build
 * the view tree and pass its root to bind. bind finds every required child by id and wraps them in
 * one immutable instance, and it also works on a root that is already inflated.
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

public final class ItemDeviceExtraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View mask;

  /**
   * This field is not looked up by id. bind casts the root into it, so rlItem and getRoot() return
   * the same view.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvBindSwitch;

  @NonNull
  public final TextView tvFunctionName;

  @NonNull
  public final TextView tvFunctionStatus;

  private ItemDeviceExtraBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull View mask, @NonNull RelativeLayout rlItem, @NonNull TextView tvBindSwitch,
      @NonNull TextView tvFunctionName, @NonNull TextView tvFunctionStatus) {
    this.rootView = rootView;
    this.divider = divider;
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
  public static ItemDeviceExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without adding it. The
    // add happens below only on request, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceExtraBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared throw below with id still set to that view. Only the
    // first missing view is reported, checked in the order divider, mask, tvBindSwitch,
    // tvFunctionName, tvFunctionStatus.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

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

      return new ItemDeviceExtraBinding((RelativeLayout) rootView, divider, mask, rlItem,
          tvBindSwitch, tvFunctionName, tvFunctionStatus);
    }
    // getResourceName gives the id in package:type/entry form, so a missing mask ends the message
    // with id/mask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
