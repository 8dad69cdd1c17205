/*
 * Wraps the item_bind_control layout, a RelativeLayout root with two nested RelativeLayouts
 * (rlContent, rlMulti), an ImageView and two TextViews. The inflate overloads build the tree and
 * pass it to bind. bind looks up the five ids in order, throws naming the first missing one, and
 * otherwise fills the final fields through the private constructor.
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

public final class ItemBindControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMultiIcon;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlMulti;

  @NonNull
  public final TextView tvMultiKey;

  @NonNull
  public final TextView tvMultiName;

  private ItemBindControlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMultiIcon, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlMulti, @NonNull TextView tvMultiKey,
      @NonNull TextView tvMultiName) {
    this.rootView = rootView;
    this.ivMultiIcon = ivMultiIcon;
    this.rlContent = rlContent;
    this.rlMulti = rlMulti;
    this.tvMultiKey = tvMultiKey;
    this.tvMultiName = tvMultiName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView below is called on it
   * directly.
   */
  @NonNull
  public static ItemBindControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the root is attached at most once, by the explicit addView below.
    View root = inflater.inflate(R.layout.item_bind_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // findViewById searches the root and its descendants, so each view may sit at any depth, such
    // as inside rlContent or rlMulti. If rlMulti is absent, the first two lookups pass and id is
    // R.id.rlMulti when the break fires.
    missingId: {
      id = R.id.ivMultiIcon;
      ImageView ivMultiIcon = rootView.findViewById(id);
      if (ivMultiIcon == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlMulti;
      RelativeLayout rlMulti = rootView.findViewById(id);
      if (rlMulti == null) {
        break missingId;
      }

      id = R.id.tvMultiKey;
      TextView tvMultiKey = rootView.findViewById(id);
      if (tvMultiKey == null) {
        break missingId;
      }

      id = R.id.tvMultiName;
      TextView tvMultiName = rootView.findViewById(id);
      if (tvMultiName == null) {
        break missingId;
      }

      // A root other than RelativeLayout makes this cast throw ClassCastException.
      return new ItemBindControlBinding((RelativeLayout) rootView, ivMultiIcon, rlContent, rlMulti,
          tvMultiKey, tvMultiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
