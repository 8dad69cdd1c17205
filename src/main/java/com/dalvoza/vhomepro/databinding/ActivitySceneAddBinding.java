/*
 * Binds the activity_scene_add layout to typed fields for its child views, one of which is a
 * nested LayoutTitleBarBinding for the included title bar. inflate creates the views and passes
 * the root to bind. bind resolves each id in turn, handing the title bar's view to
 * LayoutTitleBarBinding.bind before it continues. If any lookup returns null, control jumps to the
 * exit, which throws with that id's name; otherwise the private constructor stores every result.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivitySceneAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddTask;

  @NonNull
  public final RelativeLayout rlEmptyTask;

  @NonNull
  public final RelativeLayout rlSceneName;

  @NonNull
  public final SwipeRecyclerView rvTask;

  /**
   * Holds a whole sub-binding rather than a single view, so the title bar's children are reached
   * through titleBar and not through fields on this class.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvSceneName;

  /**
   * Private; bind is the only caller and passes only values it has already checked for null.
   */
  private ActivitySceneAddBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAddTask,
      @NonNull RelativeLayout rlEmptyTask, @NonNull RelativeLayout rlSceneName,
      @NonNull SwipeRecyclerView rvTask, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvCreate, @NonNull TextView tvSceneName) {
    this.rootView = rootView;
    this.ivAddTask = ivAddTask;
    this.rlEmptyTask = rlEmptyTask;
    this.rlSceneName = rlSceneName;
    this.rvTask = rvTask;
    this.titleBar = titleBar;
    this.tvCreate = tvCreate;
    this.tvSceneName = tvSceneName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with false the inflater does not attach, and the
    // explicit addView below attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_scene_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneAddBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups follow field order, so the first missing id in that order is the one reported.
      id = R.id.ivAddTask;
      ImageView ivAddTask = rootView.findViewById(id);
      if (ivAddTask == null) {
        break missingId;
      }

      id = R.id.rlEmptyTask;
      RelativeLayout rlEmptyTask = rootView.findViewById(id);
      if (rlEmptyTask == null) {
        break missingId;
      }

      id = R.id.rlSceneName;
      RelativeLayout rlSceneName = rootView.findViewById(id);
      if (rlSceneName == null) {
        break missingId;
      }

      id = R.id.rvTask;
      SwipeRecyclerView rvTask = rootView.findViewById(id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The title bar is first fetched as a plain View, because its typed wrapper is built by
      // LayoutTitleBarBinding rather than found directly.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before tvCreate and tvSceneName are looked up, so anything LayoutTitleBarBinding.bind
      // throws propagates out of this method without passing through the missingId exit.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvCreate;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvSceneName;
      TextView tvSceneName = rootView.findViewById(id);
      if (tvSceneName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the root passed in to be a
      // RelativeLayout.
      return new ActivitySceneAddBinding((RelativeLayout) rootView, ivAddTask, rlEmptyTask,
          rlSceneName, rvTask, binding_titleBar, tvCreate, tvSceneName);
    }
    // For example, if tvCreate is the first view missing, id was last set to R.id.tvCreate, and
    // the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
