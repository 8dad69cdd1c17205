/*
 * Binds the activity_multi_control layout: a LinearLayout root holding a SwipeRecyclerView and an
 * included title bar wrapped in its own LayoutTitleBarBinding. bind finds the title bar's root by
 * id, builds the nested binding, then finds the list. The private constructor stores all three. A
 * missing id throws NullPointerException naming it.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityMultiControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view, so the title bar's children are reached through this
   * field's own fields.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final SwipeRecyclerView rvMultiControl;

  private ActivityMultiControlBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding layoutTitleBar,
      @NonNull SwipeRecyclerView rvMultiControl) {
    this.rootView = rootView;
    this.layoutTitleBar = layoutTitleBar;
    this.rvMultiControl = rvMultiControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_multi_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiControlBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutTitleBar;
      // Found as a plain View and handed to LayoutTitleBarBinding.bind, which supplies the typed
      // access.
      View layoutTitleBar = rootView.findViewById(id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // Runs before rvMultiControl is looked up, so any exception from binding the title bar
      // surfaces first and no outer binding is built.
      LayoutTitleBarBinding binding_layoutTitleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

      id = R.id.rvMultiControl;
      SwipeRecyclerView rvMultiControl = rootView.findViewById(id);
      if (rvMultiControl == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; the nested binding, not the raw title bar view, is
      // what gets stored.
      return new ActivityMultiControlBinding((LinearLayout) rootView, binding_layoutTitleBar,
          rvMultiControl);
    }
    // Reached only through a break, so id is the first missing one: the title bar's id or
    // rvMultiControl's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
