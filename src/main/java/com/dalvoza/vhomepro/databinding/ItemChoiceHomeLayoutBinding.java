/*
 * Wraps the item_choice_home_layout layout, binding ivCheck, tvFamilyStatues and tvHomeName under
 * a RelativeLayout root. Callers inflate the layout or pass an existing root to bind. bind returns
 * a binding only when all three ids resolve; otherwise it throws a NullPointerException naming the
 * first absent view.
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

public final class ItemChoiceHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvFamilyStatues;

  @NonNull
  public final TextView tvHomeName;

  private ItemChoiceHomeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvFamilyStatues, @NonNull TextView tvHomeName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvFamilyStatues = tvFamilyStatues;
    this.tvHomeName = tvHomeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is unattached and root-level
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attaching is the explicit addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_choice_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceHomeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run ivCheck, tvFamilyStatues, tvHomeName; if only tvHomeName is missing, two lookups
    // pass and id is R.id.tvHomeName when control leaves the block.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvFamilyStatues;
      TextView tvFamilyStatues = rootView.findViewById(id);
      if (tvFamilyStatues == null) {
        break missingId;
      }

      id = R.id.tvHomeName;
      TextView tvHomeName = rootView.findViewById(id);
      if (tvHomeName == null) {
        break missingId;
      }

      return new ItemChoiceHomeLayoutBinding((RelativeLayout) rootView, ivCheck, tvFamilyStatues,
          tvHomeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
