/*
 * Wraps the fragment_mine layout, binding the personal-center block, avatar, account and user-name
 * texts and three LinearLayout rows (llCommon, llHomeManger, llSetting) to typed fields on top of
 * a LinearLayout root. Both inflate overloads end in bind, which checks each of the eight ids in
 * turn and throws on the first one the layout lacks, so a constructed binding never has a null
 * field.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPersonalCenter;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the view declared under imgAvatar
   * must be that class or a subclass, or the assignment from findViewById in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView ivPersonalCenter;

  @NonNull
  public final LinearLayout llCommon;

  @NonNull
  public final LinearLayout llHomeManger;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvUserName;

  private FragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPersonalCenter, @NonNull CircleImageView imgAvatar,
      @NonNull ImageView ivPersonalCenter, @NonNull LinearLayout llCommon,
      @NonNull LinearLayout llHomeManger, @NonNull LinearLayout llSetting,
      @NonNull TextView tvAccount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clPersonalCenter = clPersonalCenter;
    this.imgAvatar = imgAvatar;
    this.ivPersonalCenter = ivPersonalCenter;
    this.llCommon = llCommon;
    this.llHomeManger = llHomeManger;
    this.llSetting = llSetting;
    this.tvAccount = tvAccount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that a caller-supplied parent contributes layout params only;
    // when attachToParent is true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With all eight views present each check passes and control reaches the constructor. If, say,
    // only tvUserName is absent, seven lookups succeed, id ends as R.id.tvUserName and the error
    // names it.
    missingId: {
      id = R.id.clPersonalCenter;
      ConstraintLayout clPersonalCenter = rootView.findViewById(id);
      if (clPersonalCenter == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ivPersonalCenter;
      ImageView ivPersonalCenter = rootView.findViewById(id);
      if (ivPersonalCenter == null) {
        break missingId;
      }

      id = R.id.llCommon;
      LinearLayout llCommon = rootView.findViewById(id);
      if (llCommon == null) {
        break missingId;
      }

      id = R.id.llHomeManger;
      LinearLayout llHomeManger = rootView.findViewById(id);
      if (llHomeManger == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; another root type makes this cast throw before any
      // field is set.
      return new FragmentMineBinding((LinearLayout) rootView, clPersonalCenter, imgAvatar,
          ivPersonalCenter, llCommon, llHomeManger, llSetting, tvAccount, tvUserName);
    }
    // Resolving the name needs the root's Resources, so the readable error is built only on the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
