/*
 * Binds the dialog_app_update layout, giving typed access to a close ImageView, a background View,
 * a ScrollView and two TextViews under a RelativeLayout root. inflate delegates to bind, which
 * checks the five ids in declared order and throws with the resource name of the first absent one;
 * otherwise it constructs the object.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * A plain View, so any view class carrying the scrollBg id is accepted.
   */
  @NonNull
  public final View scrollBg;

  /**
   * Must be a ScrollView or a subclass of it for the lookup in bind to succeed.
   */
  @NonNull
  public final ScrollView scrollInfo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDownload;

  private DialogAppUpdateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull View scrollBg, @NonNull ScrollView scrollInfo, @NonNull TextView tvContent,
      @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.scrollBg = scrollBg;
    this.scrollInfo = scrollInfo;
    this.tvContent = tvContent;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value at the dialog's root; parent only provides layout
    // params unless attachToParent adds the root to it.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.scrollBg;
      View scrollBg = rootView.findViewById(id);
      if (scrollBg == null) {
        break missingId;
      }

      id = R.id.scrollInfo;
      // The assignment casts the found view, so a mismatched class throws ClassCastException
      // before the null check.
      ScrollView scrollInfo = rootView.findViewById(id);
      if (scrollInfo == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast.
      return new DialogAppUpdateBinding((RelativeLayout) rootView, ivClose, scrollBg, scrollInfo,
          tvContent, tvDownload);
    }
    // For example, a layout lacking tvDownload passes four lookups, and then this reports a name
    // ending in id/tvDownload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
