/*
 * Wraps one row of the unregister-reason layout: a divider, a selection image, the reason text and
 * the row container. bind resolves the three children by id and reuses the root as rlItem, and the
 * inflate overloads produce that root from R.layout.layout_unregister_reason before calling bind.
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

public final class LayoutUnregisterReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivSel;

  /**
   * Alias of the root view, taken from the cast in bind, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvReason;

  private LayoutUnregisterReasonBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView ivSel, @NonNull RelativeLayout rlItem, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivSel = ivSel;
    this.rlItem = rlItem;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnregisterReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters but only receives the row when attachToParent is true, in
   * which case it must not be null.
   */
  @NonNull
  public static LayoutUnregisterReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_unregister_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnregisterReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivSel;
      ImageView ivSel = rootView.findViewById(id);
      if (ivSel == null) {
        break missingId;
      }

      // The root needs no lookup; if it is not a RelativeLayout, this cast throws before tvReason
      // is checked.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tvReason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      return new LayoutUnregisterReasonBinding((RelativeLayout) rootView, divider, ivSel, rlItem,
          tvReason);
    }
    // Reached only through a break, so id holds the failed lookup, for example R.id.tvReason when
    // only that text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
