/*
 * Exposes the activity_personal_center layout's seven bound child views, including a TitleBarView
 * and a CircleImageView, alongside its ConstraintLayout root. Both inflate overloads load the
 * layout and end in bind. bind looks up the ids one by one in a fixed order and builds the binding
 * only when all are present; the first absent id is reported in a NullPointerException. Fields are
 * final and set once, so a binding always refers to the views of the tree it was created from.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;
import com.dalvoza.vhomepro.widget.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPersonalCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child bind found under the root by the matching R.id; none is null
   * once constructed.
   */
  @NonNull
  public final ConstraintLayout clAccountSafe;

  @NonNull
  public final TitleBarView clHeadView;

  @NonNull
  public final ConstraintLayout clModifyNickName;

  @NonNull
  public final ImageView ivAccountSafeRightArr;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final ImageView ivNickNameRightArr;

  @NonNull
  public final TextView tvNikeName;

  /**
   * Private, so it runs only after bind has found all seven views; it stores references without
   * further checks.
   */
  private ActivityPersonalCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAccountSafe, @NonNull TitleBarView clHeadView,
      @NonNull ConstraintLayout clModifyNickName, @NonNull ImageView ivAccountSafeRightArr,
      @NonNull CircleImageView ivHeader, @NonNull ImageView ivNickNameRightArr,
      @NonNull TextView tvNikeName) {
    this.rootView = rootView;
    this.clAccountSafe = clAccountSafe;
    this.clHeadView = clHeadView;
    this.clModifyNickName = clModifyNickName;
    this.ivAccountSafeRightArr = ivAccountSafeRightArr;
    this.ivHeader = ivHeader;
    this.ivNickNameRightArr = ivNickNameRightArr;
    this.tvNikeName = tvNikeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false inflate returns the new root, which bind needs; parent only supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalCenterBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id is reassigned before each lookup, and a null result breaks out with it intact. Example:
    // if ivHeader is missing, clAccountSafe through ivAccountSafeRightArr were found,
    // ivNickNameRightArr and tvNikeName are never looked up, and the message names R.id.ivHeader.
    missingId: {
      id = R.id.clAccountSafe;
      ConstraintLayout clAccountSafe = rootView.findViewById(id);
      if (clAccountSafe == null) {
        break missingId;
      }

      id = R.id.clHeadView;
      // findViewById's generic result is cast to TitleBarView on assignment, so a view of another
      // class under this id fails here with ClassCastException rather than at use.
      TitleBarView clHeadView = rootView.findViewById(id);
      if (clHeadView == null) {
        break missingId;
      }

      id = R.id.clModifyNickName;
      ConstraintLayout clModifyNickName = rootView.findViewById(id);
      if (clModifyNickName == null) {
        break missingId;
      }

      id = R.id.ivAccountSafeRightArr;
      ImageView ivAccountSafeRightArr = rootView.findViewById(id);
      if (ivAccountSafeRightArr == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      CircleImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivNickNameRightArr;
      ImageView ivNickNameRightArr = rootView.findViewById(id);
      if (ivNickNameRightArr == null) {
        break missingId;
      }

      id = R.id.tvNikeName;
      TextView tvNikeName = rootView.findViewById(id);
      if (tvNikeName == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout and throws ClassCastException for any other root
      // type.
      return new ActivityPersonalCenterBinding((ConstraintLayout) rootView, clAccountSafe,
          clHeadView, clModifyNickName, ivAccountSafeRightArr, ivHeader, ivNickNameRightArr,
          tvNikeName);
    }
    // Only reached through a break, so the resource name is that of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
