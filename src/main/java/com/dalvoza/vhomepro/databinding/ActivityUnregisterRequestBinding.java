/*
 * Holds the views of the unregister-request layout as typed final fields, so callers reach each
 * widget without their own lookups. Both inflate overloads end in bind. bind looks up eight ids
 * under the root in a fixed order and throws on the first one that is absent; otherwise it builds
 * the object through the private constructor. The titleBar view is wrapped by
 * LayoutTitleBarBinding.bind, so that nested binding exists before the outer one, and instances
 * keep only references and no other state.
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

public final class ActivityUnregisterRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final RelativeLayout rlRequest;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvPrivacyProtocol;

  @NonNull
  public final TextView tvUnregister;

  @NonNull
  public final TextView tvUnregisterProtocol;

  /**
   * Private, so bind is the only way in, and bind reaches this call only once every view was
   * found.
   */
  private ActivityUnregisterRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAgree, @NonNull RelativeLayout rlRequest, @NonNull RelativeLayout rlTip,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvLeftTime,
      @NonNull TextView tvPrivacyProtocol, @NonNull TextView tvUnregister,
      @NonNull TextView tvUnregisterProtocol) {
    this.rootView = rootView;
    this.ivAgree = ivAgree;
    this.rlRequest = rlRequest;
    this.rlTip = rlTip;
    this.titleBar = titleBar;
    this.tvLeftTime = tvLeftTime;
    this.tvPrivacyProtocol = tvPrivacyProtocol;
    this.tvUnregister = tvUnregister;
    this.tvUnregisterProtocol = tvUnregisterProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater creates no layout params for the root, so the root's layout_
   * attributes take effect only once the caller supplies params.
   */
  @NonNull
  public static ActivityUnregisterRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnregisterRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root, not parent, which bind
    // must cast; parent still supplies the layout params. When attachToParent is true, parent must
    // not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_unregister_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnregisterRequestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAgree;
      ImageView ivAgree = rootView.findViewById(id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.rlRequest;
      RelativeLayout rlRequest = rootView.findViewById(id);
      if (rlRequest == null) {
        break missingId;
      }

      id = R.id.rlTip;
      RelativeLayout rlTip = rootView.findViewById(id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View and wrapped at once, so the nested binding is built even if a
      // later lookup fails and bind throws.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvLeftTime;
      // findViewById searches the root and its descendants; a view with this id but another class
      // fails with ClassCastException here instead of the missing-view error.
      TextView tvLeftTime = rootView.findViewById(id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tvPrivacyProtocol;
      TextView tvPrivacyProtocol = rootView.findViewById(id);
      if (tvPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.tvUnregister;
      TextView tvUnregister = rootView.findViewById(id);
      if (tvUnregister == null) {
        break missingId;
      }

      id = R.id.tvUnregisterProtocol;
      TextView tvUnregisterProtocol = rootView.findViewById(id);
      if (tvUnregisterProtocol == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException after
      // all the lookups have passed.
      return new ActivityUnregisterRequestBinding((RelativeLayout) rootView, ivAgree, rlRequest,
          rlTip, binding_titleBar, tvLeftTime, tvPrivacyProtocol, tvUnregister, tvUnregisterProtocol);
    }
    // Reached only by a break, with id holding the first view not found; getResourceName gives
    // package:type/entry, so a missing tvLeftTime yields a message ending in id/tvLeftTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
