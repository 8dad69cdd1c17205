/*
 * Exposes the eleven child views of the activity_register layout as typed final fields, so callers
 * avoid repeated lookups. A caller either calls inflate, which builds the layout and passes the
 * new root to bind, or hands an existing root straight to bind. bind looks up each child id under
 * that root and stops at the first lookup that returns null, throwing with that view's resource
 * name. Only when every lookup succeeds does it call the private constructor, so each field of a
 * returned instance is non-null.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.maning.library.MClearEditText;
import com.dalvoza.vhomepro.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Root of the bound layout, handed back by getRoot; the rest of the fields are views found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetValidateCode;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout clInputAccount;

  @NonNull
  public final ConstraintLayout clSelectCountryCode;

  @NonNull
  public final MClearEditText etAccount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvHintMsg;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final View vEtBg;

  /**
   * Private, so the only way to get an instance is through bind, after each argument has already
   * been checked for null.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetValidateCode, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout clInputAccount, @NonNull ConstraintLayout clSelectCountryCode,
      @NonNull MClearEditText etAccount, @NonNull ImageView ivBack, @NonNull TextView tvHintMsg,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTitle,
      @NonNull TextView tvUserAgreement, @NonNull View vEtBg) {
    this.rootView = rootView;
    this.btnGetValidateCode = btnGetValidateCode;
    this.checkBox = checkBox;
    this.clInputAccount = clInputAccount;
    this.clSelectCountryCode = clSelectCountryCode;
    this.etAccount = etAccount;
    this.ivBack = ivBack;
    this.tvHintMsg = tvHintMsg;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTitle = tvTitle;
    this.tvUserAgreement = tvUserAgreement;
    this.vEtBg = vEtBg;
  }

  /**
   * Returns the narrowed ConstraintLayout type, so callers need no cast of their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, while false
    // keeps the root detached so attaching can be done by hand below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // If attachToParent is true, parent must be non-null because addView is called on it; the root
    // is added before bind runs, so a bind failure leaves it already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, and lookups run in field order, so
      // when several views are missing only the first, btnGetValidateCode here, is named in the
      // exception.
      id = R.id.btnGetValidateCode;
      Button btnGetValidateCode = rootView.findViewById(id);
      if (btnGetValidateCode == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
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

      id = R.id.tvHintMsg;
      TextView tvHintMsg = rootView.findViewById(id);
      if (tvHintMsg == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.vEtBg;
      View vEtBg = rootView.findViewById(id);
      if (vEtBg == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnGetValidateCode, checkBox,
          clInputAccount, clSelectCountryCode, etAccount, ivBack, tvHintMsg, tvPrivacyPolicy,
          tvTitle, tvUserAgreement, vEtBg);
    }
    // id still holds the failed lookup's id; for example, if only vEtBg is missing, every earlier
    // check passes, id equals R.id.vEtBg, and the message ends with that id's name in
    // getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
