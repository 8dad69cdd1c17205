/*
 * Holds typed references to the views of the activity_device_edit_detail layout, found once so
 * callers need no id lookups of their own. Both inflate overloads end in bind. bind looks up nine
 * views under the root, in alphabetical order of their id names, and passes them with the root to
 * the private constructor. The instance only keeps the references it was given and does not change
 * the views. bind needs a RelativeLayout root that holds all nine ids, or it throws.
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

public final class ActivityDeviceEditDetailBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, whose return type is narrowed to RelativeLayout so
   * callers can use the root without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivLocationArrow;

  @NonNull
  public final ImageView ivNameArrow;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which passes a view it has already found for every
   * argument.
   */
  private ActivityDeviceEditDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDevice, @NonNull ImageView ivLocationArrow,
      @NonNull ImageView ivNameArrow, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlLocation, @NonNull RelativeLayout rlName,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvLocation, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.ivLocationArrow = ivLocationArrow;
    this.ivNameArrow = ivNameArrow;
    this.rlBack = rlBack;
    this.rlLocation = rlLocation;
    this.rlName = rlName;
    this.rlTop = rlTop;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceEditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so use
    // the three-argument overload whenever a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceEditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false because LayoutInflater.inflate would otherwise return the
    // parent instead of the inflated root, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_device_edit_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceEditDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // If ivDevice and ivLocationArrow are found but ivNameArrow is not, id still holds
    // R.id.ivNameArrow at the break. The remaining six lookups are skipped, and that id is the one
    // named in the exception below.
    missingId: {
      id = R.id.ivDevice;
      ImageView ivDevice = rootView.findViewById(id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ivLocationArrow;
      ImageView ivLocationArrow = rootView.findViewById(id);
      if (ivLocationArrow == null) {
        break missingId;
      }

      id = R.id.ivNameArrow;
      ImageView ivNameArrow = rootView.findViewById(id);
      if (ivNameArrow == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlLocation;
      RelativeLayout rlLocation = rootView.findViewById(id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rlName;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast assumes the view passed in is a
      // RelativeLayout, and any other root type throws ClassCastException here.
      return new ActivityDeviceEditDetailBinding((RelativeLayout) rootView, ivDevice,
          ivLocationArrow, ivNameArrow, rlBack, rlLocation, rlName, rlTop, tvLocation, tvName);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows
    // which view was absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
