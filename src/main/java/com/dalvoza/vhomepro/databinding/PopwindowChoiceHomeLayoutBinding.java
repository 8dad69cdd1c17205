/*
 * Binds the home-choice popup: a LinearLayout root with a family icon, a list, a choice row and a
 * text view. bind resolves the four children in the order ivFamily, recyclerView, rlChoiceFamily,
 * tvHomeManger and creates the instance only after all are found, so callers can use every field
 * without null checks. The inflate overloads inflate R.layout.popwindow_choice_home_layout and
 * route the tree through bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;

public final class PopwindowChoiceHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFamily;

  /**
   * Uses the same id R.id.recyclerView as the transfer-member popup; findViewById searches only
   * the given root and its descendants, so each popup gets its own list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlChoiceFamily;

  @NonNull
  public final TextView tvHomeManger;

  private PopwindowChoiceHomeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFamily, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlChoiceFamily, @NonNull TextView tvHomeManger) {
    this.rootView = rootView;
    this.ivFamily = ivFamily;
    this.recyclerView = recyclerView;
    this.rlChoiceFamily = rlChoiceFamily;
    this.tvHomeManger = tvHomeManger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowChoiceHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static PopwindowChoiceHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_choice_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowChoiceHomeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivFamily;
      ImageView ivFamily = rootView.findViewById(id);
      if (ivFamily == null) {
        break missingId;
      }

      // If both the icon and this list were missing, the icon's id would already have been
      // reported, since the first failure ends the block.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlChoiceFamily;
      RelativeLayout rlChoiceFamily = rootView.findViewById(id);
      if (rlChoiceFamily == null) {
        break missingId;
      }

      id = R.id.tvHomeManger;
      TextView tvHomeManger = rootView.findViewById(id);
      if (tvHomeManger == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PopwindowChoiceHomeLayoutBinding((LinearLayout) rootView, ivFamily, recyclerView,
          rlChoiceFamily, tvHomeManger);
    }
    // Example: a tree lacking only tvHomeManger yields a message ending in that resource's full
    // name, as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
