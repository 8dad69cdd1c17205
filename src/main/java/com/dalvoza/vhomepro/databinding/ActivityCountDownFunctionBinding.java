/*
 * Binds the countdown-function layout: a RecyclerView and an included title bar under a
 * RelativeLayout root. inflate delegates to bind, which finds the RecyclerView, then finds the
 * title bar view and wraps it in a LayoutTitleBarBinding. A missing view stops the process with an
 * exception that carries the view's resource name.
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

public final class ActivityCountDownFunctionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvFunction;

  /**
   * A nested binding, not a view, so the title bar's inner views are accessed as titleBar's
   * fields.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityCountDownFunctionBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityCountDownFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountDownFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and when attachToParent is true it is added with addView,
    // which assumes parent is not null.
    View root = inflater.inflate(R.layout.activity_count_down_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountDownFunctionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.rvFunction;
      RecyclerView rvFunction = rootView.findViewById(id);
      if (rvFunction == null) {
        break missingId;
      }

      // The title bar is first fetched as a plain View. Only after the null check is it handed to
      // LayoutTitleBarBinding.bind, which receives the included layout's root.
      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new ActivityCountDownFunctionBinding((RelativeLayout) rootView, rvFunction,
          binding_titleBar);
    }
    // id here is whichever ID was assigned last before the break, rvFunction or titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
