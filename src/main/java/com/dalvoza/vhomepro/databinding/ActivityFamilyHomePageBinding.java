/*
 * Gives typed access to the views of the activity_family_home_page layout, whose root is a
 * LinearLayout. The layout holds a TitleBarView, a RecyclerView, add-member and family-manager
 * texts, three clickable rows with arrow icons, and family name, position and room count texts.
 * inflate loads the layout and hands the root to bind. bind looks up all thirteen children one by
 * one and throws a NullPointerException naming the first ID it cannot find. Unlike the title bars
 * bound elsewhere, titleBarView here is a TitleBarView widget found directly, not a nested
 * binding.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;
import com.dalvoza.vhomepro.widget.TitleBarView;

public final class ActivityFamilyHomePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddMember;

  @NonNull
  public final TextView btnFamilyManger;

  @NonNull
  public final ConstraintLayout clFamilyName;

  @NonNull
  public final ConstraintLayout clRoomManger;

  /**
   * Declared as a RelativeLayout even though its name starts with cl like the two ConstraintLayout
   * rows, so casting it to ConstraintLayout would fail.
   */
  @NonNull
  public final RelativeLayout clTransferFamily;

  @NonNull
  public final ImageView ivFamilyNameRightArr;

  @NonNull
  public final ImageView ivRoomNumRightArr;

  @NonNull
  public final ImageView ivTransferFamilyRightArr;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvFamilyPosition;

  @NonNull
  public final TextView tvRoomNum;

  /**
   * Private, so every instance goes through bind's null checks; the argument order must match the
   * call at the end of bind.
   */
  private ActivityFamilyHomePageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddMember, @NonNull TextView btnFamilyManger,
      @NonNull ConstraintLayout clFamilyName, @NonNull ConstraintLayout clRoomManger,
      @NonNull RelativeLayout clTransferFamily, @NonNull ImageView ivFamilyNameRightArr,
      @NonNull ImageView ivRoomNumRightArr, @NonNull ImageView ivTransferFamilyRightArr,
      @NonNull RecyclerView recyclerView, @NonNull TitleBarView titleBarView,
      @NonNull TextView tvFamilyName, @NonNull TextView tvFamilyPosition,
      @NonNull TextView tvRoomNum) {
    this.rootView = rootView;
    this.btnAddMember = btnAddMember;
    this.btnFamilyManger = btnFamilyManger;
    this.clFamilyName = clFamilyName;
    this.clRoomManger = clRoomManger;
    this.clTransferFamily = clTransferFamily;
    this.ivFamilyNameRightArr = ivFamilyNameRightArr;
    this.ivRoomNumRightArr = ivRoomNumRightArr;
    this.ivTransferFamilyRightArr = ivTransferFamilyRightArr;
    this.recyclerView = recyclerView;
    this.titleBarView = titleBarView;
    this.tvFamilyName = tvFamilyName;
    this.tvFamilyPosition = tvFamilyPosition;
    this.tvRoomNum = tvRoomNum;
  }

  /**
   * Returns the LinearLayout that bind cast from the view it was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, a non-null parent still supplies layout params for the root, but
    // the root stays detached.
    View root = inflater.inflate(R.layout.activity_family_home_page, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyHomePageBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break fires it still holds the ID that came
    // back null.
    int id;
    missingId: {
      // The lookup order follows the field order; with several views absent, only the first one in
      // this order is reported.
      id = R.id.btnAddMember;
      TextView btnAddMember = rootView.findViewById(id);
      if (btnAddMember == null) {
        break missingId;
      }

      id = R.id.btnFamilyManger;
      TextView btnFamilyManger = rootView.findViewById(id);
      if (btnFamilyManger == null) {
        break missingId;
      }

      id = R.id.clFamilyName;
      ConstraintLayout clFamilyName = rootView.findViewById(id);
      if (clFamilyName == null) {
        break missingId;
      }

      id = R.id.clRoomManger;
      ConstraintLayout clRoomManger = rootView.findViewById(id);
      if (clRoomManger == null) {
        break missingId;
      }

      id = R.id.clTransferFamily;
      RelativeLayout clTransferFamily = rootView.findViewById(id);
      if (clTransferFamily == null) {
        break missingId;
      }

      id = R.id.ivFamilyNameRightArr;
      ImageView ivFamilyNameRightArr = rootView.findViewById(id);
      if (ivFamilyNameRightArr == null) {
        break missingId;
      }

      id = R.id.ivRoomNumRightArr;
      ImageView ivRoomNumRightArr = rootView.findViewById(id);
      if (ivRoomNumRightArr == null) {
        break missingId;
      }

      id = R.id.ivTransferFamilyRightArr;
      ImageView ivTransferFamilyRightArr = rootView.findViewById(id);
      if (ivTransferFamilyRightArr == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      // findViewById returns the TitleBarView itself here, with no wrapper binding around it.
      TitleBarView titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tvFamilyName;
      TextView tvFamilyName = rootView.findViewById(id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tvFamilyPosition;
      TextView tvFamilyPosition = rootView.findViewById(id);
      if (tvFamilyPosition == null) {
        break missingId;
      }

      id = R.id.tvRoomNum;
      TextView tvRoomNum = rootView.findViewById(id);
      if (tvRoomNum == null) {
        break missingId;
      }

      // The casts and the argument order both matter. The root must be a LinearLayout, or
      // ClassCastException is thrown, and the parameter list takes thirteen views in declaration
      // order.
      return new ActivityFamilyHomePageBinding((LinearLayout) rootView, btnAddMember,
          btnFamilyManger, clFamilyName, clRoomManger, clTransferFamily, ivFamilyNameRightArr,
          ivRoomNumRightArr, ivTransferFamilyRightArr, recyclerView, titleBarView, tvFamilyName,
          tvFamilyPosition, tvRoomNum);
    }
    // Runs only after a break; getResourceName gives the package:id/name form of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
