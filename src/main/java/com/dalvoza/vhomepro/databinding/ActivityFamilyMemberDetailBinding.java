/*
 * Gives typed access to the views of the activity_family_member_detail layout: a TitleBarView and
 * five TextViews for admin, member management, nickname, role and user name. inflate loads the
 * layout and then calls bind. bind looks up the six children in a fixed order and returns a
 * binding holding all of them. The first null lookup makes bind throw a NullPointerException with
 * the missing ID's resource name.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;
import com.dalvoza.vhomepro.widget.TitleBarView;

public final class ActivityFamilyMemberDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvMemberManger;

  @NonNull
  public final TextView tvNikeName;

  @NonNull
  public final TextView tvRoleName;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, after all six views are known non-null; the fields are final and never
   * reassigned.
   */
  private ActivityFamilyMemberDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarView titleBarView, @NonNull TextView tvAdmin,
      @NonNull TextView tvMemberManger, @NonNull TextView tvNikeName,
      @NonNull TextView tvRoleName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.titleBarView = titleBarView;
    this.tvAdmin = tvAdmin;
    this.tvMemberManger = tvMemberManger;
    this.tvNikeName = tvNikeName;
    this.tvRoleName = tvRoleName;
    this.tvUserName = tvUserName;
  }

  /**
   * The root is the LinearLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, giving a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below splits layout-param lookup from attaching. A
    // true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_family_member_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyMemberDetailBinding bind(@NonNull View rootView) {
    // id is updated before each findViewById so a break leaves the failing ID for the message.
    int id;
    missingId: {
      // Order matters for error reporting: if titleBarView and tvUserName are both missing, only
      // R.id.titleBarView is named.
      id = R.id.titleBarView;
      TitleBarView titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tvAdmin;
      TextView tvAdmin = rootView.findViewById(id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tvMemberManger;
      TextView tvMemberManger = rootView.findViewById(id);
      if (tvMemberManger == null) {
        break missingId;
      }

      id = R.id.tvNikeName;
      TextView tvNikeName = rootView.findViewById(id);
      if (tvNikeName == null) {
        break missingId;
      }

      id = R.id.tvRoleName;
      TextView tvRoleName = rootView.findViewById(id);
      if (tvRoleName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityFamilyMemberDetailBinding((LinearLayout) rootView, titleBarView, tvAdmin,
          tvMemberManger, tvNikeName, tvRoleName, tvUserName);
    }
    // getResourceName turns the failing int ID into its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
