/*
 * Gives typed access to the four views of the account-safety layout under a ConstraintLayout root.
 * inflate inflates the layout and optionally attaches it, then delegates to bind. bind checks each
 * ID in turn and either builds the binding or throws, naming the first ID it could not find.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;
import com.dalvoza.vhomepro.widget.TitleBarView;

public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clModifyPwd;

  @NonNull
  public final ConstraintLayout clUnregister;

  /**
   * A custom TitleBarView found directly by ID, not wrapped in a nested binding as
   * LayoutTitleBarBinding is elsewhere.
   */
  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView tvAccount;

  private ActivityAccountSafeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clModifyPwd, @NonNull ConstraintLayout clUnregister,
      @NonNull TitleBarView titleBarView, @NonNull TextView tvAccount) {
    this.rootView = rootView;
    this.clModifyPwd = clModifyPwd;
    this.clUnregister = clUnregister;
    this.titleBarView = titleBarView;
    this.tvAccount = tvAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root. A true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Breaking out of this block skips the constructor, and id keeps the last ID assigned, which
    // is the one whose lookup returned null.
    missingId: {
      id = R.id.clModifyPwd;
      ConstraintLayout clModifyPwd = rootView.findViewById(id);
      if (clModifyPwd == null) {
        break missingId;
      }

      id = R.id.clUnregister;
      ConstraintLayout clUnregister = rootView.findViewById(id);
      if (clUnregister == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      TitleBarView titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException rather than
      // with the missing-view message.
      return new ActivityAccountSafeBinding((ConstraintLayout) rootView, clModifyPwd, clUnregister,
          titleBarView, tvAccount);
    }
    // getResourceName resolves the integer ID into its readable resource name, so the exception
    // states which view is absent instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
