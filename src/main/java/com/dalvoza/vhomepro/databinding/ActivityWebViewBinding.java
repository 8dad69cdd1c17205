/*
 * Binds the activity_web_view layout, whose root is a LinearLayout. It exposes a ConstraintLayout
 * header, a back ImageView, a content LinearLayout and a title TextView. inflate produces the
 * tree, and bind checks the four ids in order, throwing on the first absent one and otherwise
 * calling the private constructor.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;

public final class ActivityWebViewBinding implements ViewBinding {
  /**
   * Here the root is a LinearLayout, so getRoot returns that type and the cast in bind expects it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHeadView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHeadView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clHeadView = clHeadView;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated LinearLayout itself; when attachToParent is true it is
    // then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clHeadView;
      // ConstraintLayout comes from the androidx library, so the header in the layout must use
      // that class for this assignment to succeed.
      ConstraintLayout clHeadView = rootView.findViewById(id);
      if (clHeadView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityWebViewBinding((LinearLayout) rootView, clHeadView, ivBack, llContent,
          tvTitle);
    }
    // For example, with ivBack absent the break leaves id at R.id.ivBack, and llContent and
    // tvTitle are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
