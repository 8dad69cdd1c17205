/*
 * Exposes the activity_modify_pwd layout's six bound child views and its ConstraintLayout root as
 * typed final fields. Both inflate overloads load the layout and pass the root to bind. bind looks
 * up each id once, in a fixed order, and calls the private constructor only when all six are
 * found. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.maning.library.MClearEditText;
import com.dalvoza.vhomepro.R;

public final class ActivityModifyPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetValidateCode;

  @NonNull
  public final ConstraintLayout clInputAccount;

  @NonNull
  public final ConstraintLayout clSelectCountryCode;

  @NonNull
  public final MClearEditText etAccount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: reached only from bind after every argument has been checked for null, so the public
   * final fields never hold null.
   */
  private ActivityModifyPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetValidateCode, @NonNull ConstraintLayout clInputAccount,
      @NonNull ConstraintLayout clSelectCountryCode, @NonNull MClearEditText etAccount,
      @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGetValidateCode = btnGetValidateCode;
    this.clInputAccount = clInputAccount;
    this.clSelectCountryCode = clSelectCountryCode;
    this.etAccount = etAccount;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root rather than the parent, which bind
    // needs; parent still supplies layout params, and must be non-null for addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPwdBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still set to the id just tried. Example: if
    // clSelectCountryCode is absent, btnGetValidateCode and clInputAccount were found, the break
    // happens there, and etAccount, ivBack and tvTitle are never looked up.
    missingId: {
      id = R.id.btnGetValidateCode;
      Button btnGetValidateCode = rootView.findViewById(id);
      if (btnGetValidateCode == null) {
        break missingId;
      }

      id = R.id.clInputAccount;
      ConstraintLayout clInputAccount = rootView.findViewById(id);
      if (clInputAccount == null) {
        break missingId;
      }

      id = R.id.clSelectCountryCode;
      ConstraintLayout clSelectCountryCode = rootView.findViewById(id);
      if (clSelectCountryCode == null) {
        break missingId;
      }

      id = R.id.etAccount;
      MClearEditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails here with
      // ClassCastException even though all ids were found.
      return new ActivityModifyPwdBinding((ConstraintLayout) rootView, btnGetValidateCode,
          clInputAccount, clSelectCountryCode, etAccount, ivBack, tvTitle);
    }
    // Only reached via a break, so the message names the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
