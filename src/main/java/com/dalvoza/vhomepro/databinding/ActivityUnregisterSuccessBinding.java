/*
 * Binds the unregister-success layout, whose RelativeLayout root holds rlBack and titleBar.
 * inflate creates the layout and calls bind, which checks the two ids in order and throws for the
 * first missing one, or else returns the object with both references.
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

public final class ActivityUnregisterSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * Unlike the title bars in the other bindings here, this one is a plain RelativeLayout with no
   * nested binding, so its children are not exposed as fields.
   */
  @NonNull
  public final RelativeLayout titleBar;

  private ActivityUnregisterSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.rlBack = rlBack;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnregisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnregisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View at the layout root for bind; addView attaches it
    // afterwards only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_unregister_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnregisterSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rlBack;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityUnregisterSuccessBinding((RelativeLayout) rootView, rlBack, titleBar);
    }
    // With rlBack missing, id still holds R.id.rlBack, so the exception names that id and titleBar
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
