/*
 * Gives typed access to the activity_set_pass_word layout, whose ConstraintLayout root holds a
 * confirm Button, a clearable password field, a back ImageView and two TextViews for hint and
 * title. inflate builds the view tree from the layout resource and passes its root to bind; bind
 * can also wrap a tree that already exists. bind finds the five children in a fixed order and
 * stops at the first one that is absent, so the constructor runs only when all five exist. The
 * fields are final and set once, so an instance keeps pointing at the same views for its whole
 * life.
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

public final class ActivitySetPassWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final MClearEditText etPassWord;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private ActivitySetPassWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull MClearEditText etPassWord, @NonNull ImageView ivBack,
      @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etPassWord = etPassWord;
    this.ivBack = ivBack;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPassWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is added afterwards when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_pass_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPassWordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in a fixed order, so when several views are missing the first in that
      // order is reported; with btnConfirm and tvTitle both absent, the message names btnConfirm.
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etPassWord;
      // findViewById returns the view cast to the declared type, so a view with this id of another
      // type throws ClassCastException instead of returning null.
      MClearEditText etPassWord = rootView.findViewById(id);
      if (etPassWord == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be the layout's ConstraintLayout; any other view type throws
      // ClassCastException on this cast.
      return new ActivitySetPassWordBinding((ConstraintLayout) rootView, btnConfirm, etPassWord,
          ivBack, tvHint, tvTitle);
    }
    // Runs only after a break; getResourceName turns the id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
