/*
 * Gives typed access to the views of the item_timer_task layout: a container, a SwitchCompat and
 * three text views, all under a RelativeLayout root. inflate creates the tree and hands it to
 * bind. bind checks the five children in order and throws, naming the first missing one, so a
 * returned holder has every field non-null.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;

/**
 * 定时任务Item
 */
public final class ItemTimerTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Declared as SwitchCompat, so the view found under switchTimer must be that widget or a
   * subclass, or the cast in bind fails with ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchTimer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimer;

  private ItemTimerTaskBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlItem,
      @NonNull SwitchCompat switchTimer, @NonNull TextView tvDate, @NonNull TextView tvStatus,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.switchTimer = switchTimer;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimerTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimerTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params. The root is not attached
    // until addView runs, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_timer_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimerTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rlItem;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.switchTimer;
      SwitchCompat switchTimer = rootView.findViewById(id);
      if (switchTimer == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      // Unlike the scene panel's card, rlItem here comes from a lookup. findViewById also checks
      // the root itself, so it resolves to the root if the root carries that id.
      return new ItemTimerTaskBinding((RelativeLayout) rootView, rlItem, switchTimer, tvDate,
          tvStatus, tvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
