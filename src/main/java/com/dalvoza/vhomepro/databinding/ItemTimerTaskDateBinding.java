/*
 * Wraps the item_timer_task_date layout, exposing a choice image, a mask view, a date label and
 * the row container. inflate produces the root and forwards it to bind. bind looks up three
 * children by id and treats the root itself as the row container. A missing child ends bind with a
 * NullPointerException naming that child's resource.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;

/**
 * 日期Item
 */
public final class ItemTimerTaskDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final View mask;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvDate;

  private ItemTimerTaskDateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChoose,
      @NonNull View mask, @NonNull RelativeLayout rlItem, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.mask = mask;
    this.rlItem = rlItem;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimerTaskDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimerTaskDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_timer_task_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimerTaskDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivChoose;
      ImageView ivChoose = rootView.findViewById(id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      // rlItem is the root itself, so rootView and rlItem in the built holder are the same object.
      // No id is recorded for it because this step has no lookup that can fail.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemTimerTaskDateBinding((RelativeLayout) rootView, ivChoose, mask, rlItem, tvDate);
    }
    // If mask is the first view absent, id still holds R.id.mask from the assignment just before
    // the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
