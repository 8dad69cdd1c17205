/*
 * Gives typed access to the activity_setting layout, whose ConstraintLayout root holds a TextView
 * stored as btnLoginOut, two ConstraintLayout sections (clAbout and clHeadView), a back ImageView
 * and a TextView named tvAbout. inflate builds the tree from the layout and passes its root to
 * bind, which can also wrap a tree built elsewhere. bind finds the five children in a fixed order
 * and throws on the first one missing, so an instance is only ever created with all fields set.
 * getRoot returns the ConstraintLayout that bind received.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored as a TextView, so callers get only TextView methods through this field whatever its
   * name suggests.
   */
  @NonNull
  public final TextView btnLoginOut;

  @NonNull
  public final ConstraintLayout clAbout;

  @NonNull
  public final ConstraintLayout clHeadView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAbout;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLoginOut, @NonNull ConstraintLayout clAbout,
      @NonNull ConstraintLayout clHeadView, @NonNull ImageView ivBack, @NonNull TextView tvAbout) {
    this.rootView = rootView;
    this.btnLoginOut = btnLoginOut;
    this.clAbout = clAbout;
    this.clHeadView = clHeadView;
    this.ivBack = ivBack;
    this.tvAbout = tvAbout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnLoginOut;
      TextView btnLoginOut = rootView.findViewById(id);
      if (btnLoginOut == null) {
        break missingId;
      }

      id = R.id.clAbout;
      // clAbout and clHeadView are ConstraintLayouts nested inside the root ConstraintLayout; each
      // lookup searches the whole subtree, not just the root's direct children.
      ConstraintLayout clAbout = rootView.findViewById(id);
      if (clAbout == null) {
        break missingId;
      }

      id = R.id.clHeadView;
      ConstraintLayout clHeadView = rootView.findViewById(id);
      if (clHeadView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be the layout's top-level ConstraintLayout;
      // any other type throws ClassCastException here.
      return new ActivitySettingBinding((ConstraintLayout) rootView, btnLoginOut, clAbout,
          clHeadView, ivBack, tvAbout);
    }
    // id names the lookup that failed, e.g. R.id.clHeadView if only that section is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
