/*
 * Binds the activity_device_edit_detail_room layout, which holds a RecyclerView and an included
 * title bar whose views are wrapped in a nested LayoutTitleBarBinding. Every entry point goes
 * through bind. bind checks both ids in order, then either builds the binding or throws naming the
 * missing id.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;

public final class ActivityDeviceEditDetailRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvRoom;

  /**
   * Stores the nested binding rather than the raw included view, so callers reach the title bar's
   * children through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityDeviceEditDetailRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvRoom, @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.rvRoom = rvRoom;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceEditDetailRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceEditDetailRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned View is this layout's root; attaching
    // happens afterwards, and only when asked.
    View root = inflater.inflate(R.layout.activity_device_edit_detail_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceEditDetailRoomBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.rvRoom;
      RecyclerView rvRoom = rootView.findViewById(id);
      if (rvRoom == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View because it is handed to LayoutTitleBarBinding.bind instead of
      // being stored directly.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The root must be a RelativeLayout, or this cast fails even though both views were found.
      return new ActivityDeviceEditDetailRoomBinding((RelativeLayout) rootView, rvRoom,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
