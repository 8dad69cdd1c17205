/*
 * Gives typed access to the views of the activity_scene_setting_list layout: an add row, a
 * RecyclerView and an included title bar, which is wrapped in its own LayoutTitleBarBinding.
 * Either call inflate, which inflates the layout and passes the new root to bind, or call bind on
 * a view tree that already exists. bind finds every child by id and throws if one is absent, so
 * any instance it returns has every field set. getRoot hands back the same RelativeLayout that
 * bind was given.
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

public final class ActivitySceneSettingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSceneAdd;

  @NonNull
  public final RecyclerView rvScene;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivitySceneSettingListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSceneAdd, @NonNull RecyclerView rvScene,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.rlSceneAdd = rlSceneAdd;
    this.rvScene = rvScene;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneSettingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes take effect only once a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root by hand, so the method returns the inflated
    // view's binding and not the parent; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_scene_setting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneSettingListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rlSceneAdd;
      RelativeLayout rlSceneAdd = rootView.findViewById(id);
      if (rlSceneAdd == null) {
        break missingId;
      }

      id = R.id.rvScene;
      RecyclerView rvScene = rootView.findViewById(id);
      if (rvScene == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The title bar is an include, so it is fetched as a plain View and handed to
      // LayoutTitleBarBinding.bind instead of being cast.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The cast requires the view passed to bind to be the layout's top-level RelativeLayout; any
      // other type throws ClassCastException here.
      return new ActivitySceneSettingListBinding((RelativeLayout) rootView, rlSceneAdd, rvScene,
          binding_titleBar);
    }
    // Reached only through a break, so id still holds the failed lookup; if rvScene is missing, id
    // is R.id.rvScene and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
