/*
 * Caches the views of the item_device_function layout, which has the same lookups as the extra
 * item but no mask or tvBindSwitch. inflate creates the tree and hands it to bind, which checks
 * that divider, tvFunctionName and tvFunctionStatus exist and then builds the instance.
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

public final class ItemDeviceFunctionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  /**
   * This is always the root view itself, filled by a cast in bind, never a child found by id.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvFunctionName;

  @NonNull
  public final TextView tvFunctionStatus;

  private ItemDeviceFunctionBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvFunctionName,
      @NonNull TextView tvFunctionStatus) {
    this.rootView = rootView;
    this.divider = divider;
    this.rlItem = rlItem;
    this.tvFunctionName = tvFunctionName;
    this.tvFunctionStatus = tvFunctionStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceFunctionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so breaking out leaves the failing id for the error
    // message. The checks stop at the first null.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // This casts the root. A layout whose root is not a RelativeLayout throws ClassCastException
      // here instead of the missing-view exception.
      RelativeLayout rlItem = (RelativeLayout) rootView;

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

      return new ItemDeviceFunctionBinding((RelativeLayout) rootView, divider, rlItem,
          tvFunctionName, tvFunctionStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
