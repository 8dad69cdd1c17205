/*
 * Binds the vpad layout, whose only named child is an included offline layout. bind finds that
 * include by id and wraps it with LayoutDeviceOfflineBinding.bind, so the offline views are
 * reached through layoutOffline. The inflate overloads build the tree from R.layout.layout_vpad
 * and pass it to bind.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;

public final class LayoutVpadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutDeviceOfflineBinding layoutOffline;

  private LayoutVpadBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutDeviceOfflineBinding layoutOffline) {
    this.rootView = rootView;
    this.layoutOffline = layoutOffline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVpadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static LayoutVpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vpad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVpadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layoutOffline;
      View layoutOffline = rootView.findViewById(id);
      if (layoutOffline == null) {
        break missingId;
      }
      // If a child is missing inside the included layout, this nested call throws with that
      // child's id rather than layoutOffline.
      LayoutDeviceOfflineBinding binding_layoutOffline = LayoutDeviceOfflineBinding.bind(layoutOffline);

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new LayoutVpadBinding((RelativeLayout) rootView, binding_layoutOffline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
