/*
 * Binds the add-family-member layout: a LinearLayout root holding an account input field and a
 * title bar. Both inflate paths finish in bind, which finds the two views by ID in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.maning.library.MClearEditText;
import com.dalvoza.vhomepro.R;
import com.dalvoza.vhomepro.widget.TitleBarView;

public final class ActivityAddFamilyMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An MClearEditText from the com.maning library, found by the ID etAccount.
   */
  @NonNull
  public final MClearEditText etAccount;

  @NonNull
  public final TitleBarView titleBarView;

  private ActivityAddFamilyMemberBinding(@NonNull LinearLayout rootView,
      @NonNull MClearEditText etAccount, @NonNull TitleBarView titleBarView) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root comes back because attachToRoot is false. Attaching is a separate
    // addView, which needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_add_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFamilyMemberBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // etAccount is checked before titleBarView, so when both are absent the message names
    // etAccount.
    missingId: {
      id = R.id.etAccount;
      MClearEditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      TitleBarView titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }

      // Succeeds only if the root is a LinearLayout; otherwise the cast throws even though both
      // views were found.
      return new ActivityAddFamilyMemberBinding((LinearLayout) rootView, etAccount, titleBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
