/*
 * Binds the device-detail layout, whose LinearLayout root holds a FrameLayout and an included
 * title bar. Both inflate variants inflate without attaching, optionally add the root to parent,
 * then call bind. bind finds flContent and layoutTitleBar by ID, wraps the latter in a
 * LayoutTitleBarBinding, and throws naming the first ID it cannot find.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;

public final class ActivityDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The FrameLayout found by the ID flContent, exposed directly to callers.
   */
  @NonNull
  public final FrameLayout flContent;

  /**
   * The nested title-bar binding, built from the view whose ID is layoutTitleBar.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  private ActivityDeviceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LayoutTitleBarBinding layoutTitleBar) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.layoutTitleBar = layoutTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns this layout's root because attachToRoot is false. Any attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      // Once flContent is found, id is reassigned here, so a failure on this lookup reports
      // layoutTitleBar rather than flContent.
      id = R.id.layoutTitleBar;
      View layoutTitleBar = rootView.findViewById(id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutTitleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

      // The cast to LinearLayout happens only after both lookups pass, and a different root type
      // throws ClassCastException.
      return new ActivityDeviceDetailBinding((LinearLayout) rootView, flContent,
          binding_layoutTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
