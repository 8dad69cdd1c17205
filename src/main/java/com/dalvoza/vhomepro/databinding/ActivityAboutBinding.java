/*
 * Holds typed references to the views of the about-screen layout, so callers use fields instead of
 * repeated ID lookups. Both inflate overloads end in bind, and bind can also be called directly on
 * a tree that is already inflated. bind looks up each view by ID in a fixed order, wraps the title
 * bar view in its own nested binding and passes everything to the private constructor. If any
 * lookup finds nothing, bind throws and no instance is created, so every view field of a returned
 * binding was found.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view given to bind, narrowed there to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPrivacyPolicy;

  @NonNull
  public final ConstraintLayout clUpdate;

  @NonNull
  public final ConstraintLayout clUpload;

  @NonNull
  public final ConstraintLayout clUserAgreement;

  @NonNull
  public final ImageView ivCheckUpdate;

  @NonNull
  public final ImageView ivRightArr;

  @NonNull
  public final ImageView ivVersion;

  @NonNull
  public final LinearLayout llNewVersion;

  @NonNull
  public final ProgressBar pbUpload;

  @NonNull
  public final RelativeLayout rlUpload;

  /**
   * Unlike the other fields, this holds a nested binding built from the view with ID titleBar, and
   * the title bar's own children are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvLastUpload;

  @NonNull
  public final TextView tvNoUpdate;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUploadFinish;

  @NonNull
  public final TextView tvVersionName;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPrivacyPolicy, @NonNull ConstraintLayout clUpdate,
      @NonNull ConstraintLayout clUpload, @NonNull ConstraintLayout clUserAgreement,
      @NonNull ImageView ivCheckUpdate, @NonNull ImageView ivRightArr, @NonNull ImageView ivVersion,
      @NonNull LinearLayout llNewVersion, @NonNull ProgressBar pbUpload,
      @NonNull RelativeLayout rlUpload, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvLastUpload, @NonNull TextView tvNoUpdate, @NonNull TextView tvUpload,
      @NonNull TextView tvUploadFinish, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.clPrivacyPolicy = clPrivacyPolicy;
    this.clUpdate = clUpdate;
    this.clUpload = clUpload;
    this.clUserAgreement = clUserAgreement;
    this.ivCheckUpdate = ivCheckUpdate;
    this.ivRightArr = ivRightArr;
    this.ivVersion = ivVersion;
    this.llNewVersion = llNewVersion;
    this.pbUpload = pbUpload;
    this.rlUpload = rlUpload;
    this.titleBar = titleBar;
    this.tvLastUpload = tvLastUpload;
    this.tvNoUpdate = tvNoUpdate;
    this.tvUpload = tvUpload;
    this.tvUploadFinish = tvUploadFinish;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not added
    // to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent, which bind needs. Passing parent still lets the root's layout params be generated
    // from it. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores the ID in id before searching. A break therefore leaves id naming the view
    // that failed, and the only other way out of the block is the return at its end.
    missingId: {
      id = R.id.clPrivacyPolicy;
      ConstraintLayout clPrivacyPolicy = rootView.findViewById(id);
      if (clPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.clUpdate;
      ConstraintLayout clUpdate = rootView.findViewById(id);
      if (clUpdate == null) {
        break missingId;
      }

      id = R.id.clUpload;
      ConstraintLayout clUpload = rootView.findViewById(id);
      if (clUpload == null) {
        break missingId;
      }

      id = R.id.clUserAgreement;
      ConstraintLayout clUserAgreement = rootView.findViewById(id);
      if (clUserAgreement == null) {
        break missingId;
      }

      id = R.id.ivCheckUpdate;
      ImageView ivCheckUpdate = rootView.findViewById(id);
      if (ivCheckUpdate == null) {
        break missingId;
      }

      id = R.id.ivRightArr;
      ImageView ivRightArr = rootView.findViewById(id);
      if (ivRightArr == null) {
        break missingId;
      }

      id = R.id.ivVersion;
      ImageView ivVersion = rootView.findViewById(id);
      if (ivVersion == null) {
        break missingId;
      }

      id = R.id.llNewVersion;
      LinearLayout llNewVersion = rootView.findViewById(id);
      if (llNewVersion == null) {
        break missingId;
      }

      id = R.id.pbUpload;
      ProgressBar pbUpload = rootView.findViewById(id);
      if (pbUpload == null) {
        break missingId;
      }

      id = R.id.rlUpload;
      RelativeLayout rlUpload = rootView.findViewById(id);
      if (rlUpload == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind always receives a view that exists.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvLastUpload;
      TextView tvLastUpload = rootView.findViewById(id);
      if (tvLastUpload == null) {
        break missingId;
      }

      id = R.id.tvNoUpdate;
      TextView tvNoUpdate = rootView.findViewById(id);
      if (tvNoUpdate == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tvUploadFinish;
      TextView tvUploadFinish = rootView.findViewById(id);
      if (tvUploadFinish == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityAboutBinding((LinearLayout) rootView, clPrivacyPolicy, clUpdate, clUpload,
          clUserAgreement, ivCheckUpdate, ivRightArr, ivVersion, llNewVersion, pbUpload, rlUpload,
          binding_titleBar, tvLastUpload, tvNoUpdate, tvUpload, tvUploadFinish, tvVersionName);
    }
    // Example: if clPrivacyPolicy is found but clUpdate is not, id still holds R.id.clUpdate.
    // getResourceName turns it into a full package:type/entry name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
