/*
 * Binds the option-button layout: two image views and a label inside a RelativeLayout root.
 * inflate builds R.layout.layout_device_option_button, and bind checks ivOff, ivOn and
 * tvOptionName in that order, throwing for the first one absent.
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

public final class LayoutDeviceOptionButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOff;

  @NonNull
  public final ImageView ivOn;

  @NonNull
  public final TextView tvOptionName;

  private LayoutDeviceOptionButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOff, @NonNull ImageView ivOn, @NonNull TextView tvOptionName) {
    this.rootView = rootView;
    this.ivOff = ivOff;
    this.ivOn = ivOn;
    this.tvOptionName = tvOptionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceOptionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceOptionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching, because an attached inflate returns the
    // parent, which bind would then search and cast instead of this layout's root.
    View root = inflater.inflate(R.layout.layout_device_option_button, parent, false);
    // Precondition: a non-null parent whenever attachToParent is true, else addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceOptionButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivOff;
      ImageView ivOff = rootView.findViewById(id);
      if (ivOff == null) {
        break missingId;
      }

      id = R.id.ivOn;
      ImageView ivOn = rootView.findViewById(id);
      if (ivOn == null) {
        break missingId;
      }

      id = R.id.tvOptionName;
      TextView tvOptionName = rootView.findViewById(id);
      if (tvOptionName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even after all three
      // lookups succeeded.
      return new LayoutDeviceOptionButtonBinding((RelativeLayout) rootView, ivOff, ivOn,
          tvOptionName);
    }
    // id still holds the last lookup attempted, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
