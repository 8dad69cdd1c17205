/*
 * Gives typed access to the activity_device_timer_list layout. It holds a SwipeRecyclerView from
 * com.yanzhenjie.recyclerview, a RelativeLayout, a TextView and an included title bar wrapped as a
 * nested LayoutTitleBarBinding. Both inflate overloads end in bind. bind resolves the four ids in
 * order and stores them through the private constructor, or throws naming the first absent id.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityDeviceTimerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final SwipeRecyclerView rvTimer;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAddTask;

  private ActivityDeviceTimerListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlEmpty, @NonNull SwipeRecyclerView rvTimer,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvAddTask) {
    this.rootView = rootView;
    this.rlEmpty = rlEmpty;
    this.rvTimer = rvTimer;
    this.titleBar = titleBar;
    this.tvAddTask = tvAddTask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceTimerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated standalone and never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceTimerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in this call so the returned view is the inflated root; attaching,
    // when requested, is done just below.
    View root = inflater.inflate(R.layout.activity_device_timer_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceTimerListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // If rlEmpty and rvTimer exist but the title bar include does not, id is R.id.titleBar at the
    // break, and tvAddTask is never looked up.
    missingId: {
      id = R.id.rlEmpty;
      RelativeLayout rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rvTimer;
      // The view under this id must be a SwipeRecyclerView, not a plain RecyclerView, because the
      // lookup result is cast to this type on assignment.
      SwipeRecyclerView rvTimer = rootView.findViewById(id);
      if (rvTimer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is created before tvAddTask is checked, so a missing tvAddTask discards
      // it.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvAddTask;
      TextView tvAddTask = rootView.findViewById(id);
      if (tvAddTask == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after every lookup has passed.
      return new ActivityDeviceTimerListBinding((RelativeLayout) rootView, rlEmpty, rvTimer,
          binding_titleBar, tvAddTask);
    }
    // Turns the failing id into its resource name so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
