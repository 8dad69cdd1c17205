/*
 * Gives typed access to the views of the activity_extra_bind layout, so callers can skip their own
 * findViewById calls. Both inflate methods load the layout and pass its root to bind. bind finds
 * each required child by ID, wraps the title bar view in a LayoutTitleBarBinding, and builds the
 * object. The first child that is not found stops the lookup and throws a NullPointerException
 * naming that ID. All fields are final and set once in a private constructor, so an instance can
 * only come from inflate or bind.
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

public final class ActivityExtraBindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSwitch;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvExtraButton;

  @NonNull
  public final TextView tvExtraName;

  /**
   * Private, so the only caller is bind, which reaches it only after every stored view was found
   * non-null.
   */
  private ActivityExtraBindBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSwitch, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvDelete, @NonNull TextView tvExtraButton, @NonNull TextView tvExtraName) {
    this.rootView = rootView;
    this.rlSwitch = rlSwitch;
    this.titleBar = titleBar;
    this.tvDelete = tvDelete;
    this.tvExtraButton = tvExtraButton;
    this.tvExtraName = tvExtraName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root is neither attached nor given
   * parent layout params.
   */
  @NonNull
  public static ActivityExtraBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtraBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; a non-null parent only supplies
    // layout params. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_extra_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtraBindBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so a break out of the labeled block leaves it at the
    // first missing view's ID, which the error message then names.
    int id;
    missingId: {
      id = R.id.rlSwitch;
      RelativeLayout rlSwitch = rootView.findViewById(id);
      if (rlSwitch == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // titleBar is found as a plain View and passed as the root of LayoutTitleBarBinding.bind;
      // the field keeps that binding, not the raw view.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvExtraButton;
      TextView tvExtraButton = rootView.findViewById(id);
      if (tvExtraButton == null) {
        break missingId;
      }

      id = R.id.tvExtraName;
      TextView tvExtraName = rootView.findViewById(id);
      if (tvExtraName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityExtraBindBinding((RelativeLayout) rootView, rlSwitch, binding_titleBar,
          tvDelete, tvExtraButton, tvExtraName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
