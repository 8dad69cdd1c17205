/*
 * Gives typed access to the views of the activity_input_validate_code layout, whose RelativeLayout
 * root holds a VerifyEditText for code entry, a back ImageView and three TextViews. inflate loads
 * the layout and then calls bind. bind looks up the five children in order and builds the object.
 * If any of them is missing, it throws a NullPointerException naming the first ID not found.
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
import com.dalvoza.vhomepro.widget.edit.VerifyEditText;

public final class ActivityInputValidateCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * VerifyEditText comes from the app's widget.edit package; this class only finds it and stores
   * it.
   */
  @NonNull
  public final VerifyEditText ceCodeInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHintMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has found all five views non-null.
   */
  private ActivityInputValidateCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull VerifyEditText ceCodeInput, @NonNull ImageView ivBack, @NonNull TextView tvHint,
      @NonNull TextView tvHintMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ceCodeInput = ceCodeInput;
    this.ivBack = ivBack;
    this.tvHint = tvHint;
    this.tvHintMsg = tvHintMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputValidateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attaching off, giving a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputValidateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. A non-null parent only lends layout params
    // unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.activity_input_validate_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputValidateCodeBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress, so a break carries the failing ID out of the block.
    int id;
    missingId: {
      // With several views absent, only the first in this order is reported, for example
      // ceCodeInput ahead of tvTitle.
      id = R.id.ceCodeInput;
      VerifyEditText ceCodeInput = rootView.findViewById(id);
      if (ceCodeInput == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvHintMsg;
      TextView tvHintMsg = rootView.findViewById(id);
      if (tvHintMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityInputValidateCodeBinding((RelativeLayout) rootView, ceCodeInput, ivBack,
          tvHint, tvHintMsg, tvTitle);
    }
    // Runs only after a break; getResourceName gives the missing ID's package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
