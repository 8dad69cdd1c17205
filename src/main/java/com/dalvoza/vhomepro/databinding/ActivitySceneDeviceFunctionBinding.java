/*
 * Binds the activity_scene_device_function layout to two fields: a RecyclerView and a nested
 * LayoutTitleBarBinding for the title bar. inflate builds the views and passes the root to bind.
 * bind finds rvFunction, then wraps the title bar view through LayoutTitleBarBinding.bind,
 * throwing with the resource name of the first id not found.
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

public final class ActivitySceneDeviceFunctionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvFunction;

  /**
   * Nested binding for the included title bar; its own views are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Private; instances come only from bind, after both lookups have succeeded.
   */
  private ActivitySceneDeviceFunctionBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvFunction, @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.rvFunction = rvFunction;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneDeviceFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneDeviceFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False leaves attaching to the explicit addView that follows, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scene_device_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneDeviceFunctionBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.rvFunction;
      RecyclerView rvFunction = rootView.findViewById(id);
      if (rvFunction == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View so it can be wrapped by LayoutTitleBarBinding.bind below.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Whatever LayoutTitleBarBinding.bind throws propagates directly, bypassing the missingId
      // exit.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      return new ActivitySceneDeviceFunctionBinding((RelativeLayout) rootView, rvFunction,
          binding_titleBar);
    }
    // Reached only through a break, with id holding the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
