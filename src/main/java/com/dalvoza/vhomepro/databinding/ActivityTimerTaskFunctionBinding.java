/*
 * Gives typed access to the activity_timer_task_function layout: a RecyclerView and an included
 * title bar wrapped in LayoutTitleBarBinding, under a RelativeLayout root. inflate builds the tree
 * and passes its root to bind, which can also wrap a tree built elsewhere. bind finds rvFunction
 * first and then the title bar, and throws on the first one missing, so instances always carry
 * both.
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

public final class ActivityTimerTaskFunctionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityTimerTaskFunctionBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityTimerTaskFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimerTaskFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_timer_task_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimerTaskFunctionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvFunction;
      RecyclerView rvFunction = rootView.findViewById(id);
      if (rvFunction == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The title bar is an include, so it is found as a plain View and then bound, not cast to a
      // widget type.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The root must be the layout's RelativeLayout; any other view type throws
      // ClassCastException on this cast.
      return new ActivityTimerTaskFunctionBinding((RelativeLayout) rootView, rvFunction,
          binding_titleBar);
    }
    // Only reached via break; if rvFunction is missing, id is R.id.rvFunction and the title bar is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
