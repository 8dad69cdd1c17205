/*
 * Binds the activity_scene_device_list layout to four typed fields: a FrameLayout, an ImageView, a
 * RelativeLayout and a Material TabLayout. inflate creates the views and forwards the root to
 * bind, which finds each child by id. The first missing id ends the search with an exception
 * naming it, and a full set of views becomes the instance's fields.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.dalvoza.vhomepro.R;

public final class ActivitySceneDeviceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TabLayout tlDeviceGroup;

  /**
   * Private; only bind calls it, with four views it has already checked for null.
   */
  private ActivitySceneDeviceListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle,
      @NonNull TabLayout tlDeviceGroup) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.tlDeviceGroup = tlDeviceGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false always returns the layout's own root, which is what bind expects;
    // addView attaches it afterwards only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_scene_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneDeviceListBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Checks run flContent, ivBack, rlTitle, tlDeviceGroup in that order, so if both flContent
      // and tlDeviceGroup are absent only flContent is reported.
      id = R.id.flContent;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tlDeviceGroup;
      // The TabLayout comes from the Material Components library and is found the same way as the
      // platform views.
      TabLayout tlDeviceGroup = rootView.findViewById(id);
      if (tlDeviceGroup == null) {
        break missingId;
      }

      // Cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      return new ActivitySceneDeviceListBinding((RelativeLayout) rootView, flContent, ivBack,
          rlTitle, tlDeviceGroup);
    }
    // getResourceName maps the int held in id back to a name, so the exception names the view
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
