/*
 * Gives typed access to the views of the activity_family_bond layout: an info row, a title bar,
 * and address, back, bond and name texts. inflate loads the layout and always ends in bind. bind
 * looks up the six children in a fixed order, wrapping the title bar in its own
 * LayoutTitleBarBinding, and only then calls the private constructor. If any lookup returns null,
 * it throws a NullPointerException that names the first missing ID.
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

public final class ActivityFamilyBondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBond;

  @NonNull
  public final TextView tvName;

  /**
   * Every argument has already been checked non-null by bind; the constructor only stores them.
   */
  private ActivityFamilyBondBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlInfo, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvAddress, @NonNull TextView tvBack, @NonNull TextView tvBond,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rlInfo = rlInfo;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvBack = tvBack;
    this.tvBond = tvBond;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyBondBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params, as when an activity calls setContentView
    // with the result's getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyBondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_family_bond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyBondBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first null. For example, if tvAddress and tvName
    // are both absent, only R.id.tvAddress reaches the message.
    int id;
    missingId: {
      id = R.id.rlInfo;
      RelativeLayout rlInfo = rootView.findViewById(id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The included title bar becomes its own binding object built from the found view.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvBond;
      TextView tvBond = rootView.findViewById(id);
      if (tvBond == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout fails with ClassCastException if the layout's root is
      // some other type.
      return new ActivityFamilyBondBinding((RelativeLayout) rootView, rlInfo, binding_titleBar,
          tvAddress, tvBack, tvBond, tvName);
    }
    // Reached only through a break. getResourceName turns the int ID back into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
