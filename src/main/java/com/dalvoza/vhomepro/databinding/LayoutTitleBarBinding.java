/*
 * Binds the title bar layout, giving direct fields for its back area, option icon and text, cancel
 * text and title. bind looks up each child by id and builds the instance only when all of them are
 * present; the inflate overloads feed it a tree inflated from R.layout.layout_title_bar. rlEntire
 * is not looked up at all: it is the root view itself, so rlEntire and getRoot() return the same
 * object.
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

/**
 * 标题栏
 */
public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * Same object as rootView, set from the cast in bind rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout rlEntire;

  @NonNull
  public final RelativeLayout rlOption;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivOption,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlEntire,
      @NonNull RelativeLayout rlOption, @NonNull TextView tvCancel, @NonNull TextView tvOption,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivOption = ivOption;
    this.rlBack = rlBack;
    this.rlEntire = rlEntire;
    this.rlOption = rlOption;
    this.tvCancel = tvCancel;
    this.tvOption = tvOption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches by hand; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivOption;
      ImageView ivOption = rootView.findViewById(id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      // No id is assigned here, so a failure in the next lookup reports rlOption and never this
      // view; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlEntire = (RelativeLayout) rootView;

      id = R.id.rlOption;
      RelativeLayout rlOption = rootView.findViewById(id);
      if (rlOption == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTitleBarBinding((RelativeLayout) rootView, ivOption, rlBack, rlEntire,
          rlOption, tvCancel, tvOption, tvTitle);
    }
    // Example: if tvCancel and tvTitle are both absent, the break leaves id at R.id.tvCancel and
    // the message names only that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
