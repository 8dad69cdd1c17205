/*
 * Wraps the inflated activity_login tree and exposes its fourteen child views as typed final
 * fields, so callers need no lookups of their own. Callers either inflate the layout through one
 * of the two inflate methods or pass an existing tree to bind. Both paths end in bind, which
 * resolves every id once and passes the results to the private constructor. A binding therefore
 * exists only when all fourteen views were found; a missing one raises a NullPointerException
 * naming its resource, and the root must be a ConstraintLayout.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once by the constructor and holds the view bind found under the
   * root by the matching R.id, so none is null after construction.
   */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout clInputAccount;

  @NonNull
  public final ConstraintLayout clInputPassWord;

  @NonNull
  public final ConstraintLayout clSelectCountryCode;

  @NonNull
  public final MClearEditText etAccount;

  @NonNull
  public final MClearEditText etPassWord;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvForgetPassWord;

  @NonNull
  public final TextView tvHintMsg;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvValidateCodeLogin;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it only stores references and does no lookups.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout clInputAccount,
      @NonNull ConstraintLayout clInputPassWord, @NonNull ConstraintLayout clSelectCountryCode,
      @NonNull MClearEditText etAccount, @NonNull MClearEditText etPassWord,
      @NonNull ImageView ivBack, @NonNull TextView tvForgetPassWord, @NonNull TextView tvHintMsg,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTitle,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvValidateCodeLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkBox = checkBox;
    this.clInputAccount = clInputAccount;
    this.clInputPassWord = clInputPassWord;
    this.clSelectCountryCode = clSelectCountryCode;
    this.etAccount = etAccount;
    this.etPassWord = etPassWord;
    this.ivBack = ivBack;
    this.tvForgetPassWord = tvForgetPassWord;
    this.tvHintMsg = tvHintMsg;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTitle = tvTitle;
    this.tvUserAgreement = tvUserAgreement;
    this.tvValidateCodeLogin = tvValidateCodeLogin;
  }

  /**
   * Returns the exact view bind was called with, narrowed to ConstraintLayout by a covariant
   * override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent-derived layout
   * params until it is added somewhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true LayoutInflater returns the
    // parent rather than the new root. Here parent only supplies layout params, and bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view in a fixed order, writing its id into id before each lookup; on the first
   * null it breaks out of the labelled block and skips the constructor. Example: if etAccount is
   * absent, btnLogin through clSelectCountryCode were already found, etPassWord onward are never
   * looked up, and the exception names R.id.etAccount.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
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

      id = R.id.clInputPassWord;
      ConstraintLayout clInputPassWord = rootView.findViewById(id);
      if (clInputPassWord == null) {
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

      id = R.id.etPassWord;
      MClearEditText etPassWord = rootView.findViewById(id);
      if (etPassWord == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvForgetPassWord;
      TextView tvForgetPassWord = rootView.findViewById(id);
      if (tvForgetPassWord == null) {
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

      id = R.id.tvValidateCodeLogin;
      TextView tvValidateCodeLogin = rootView.findViewById(id);
      if (tvValidateCodeLogin == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root passed to bind is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, checkBox,
          clInputAccount, clInputPassWord, clSelectCountryCode, etAccount, etPassWord, ivBack,
          tvForgetPassWord, tvHintMsg, tvPrivacyPolicy, tvTitle, tvUserAgreement,
          tvValidateCodeLogin);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into the readable package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
