/*
 * Holds the views of the item_multi_control layout: a SwipeRecyclerView from the yanzhenjie
 * library, two RelativeLayout sections, two ImageViews and three TextViews. inflate creates the
 * layout and passes the root to bind. bind finds all eight views by id in declaration order and
 * throws for the first one absent. The binding is then immutable with every field non-null, and
 * the root is reached only through getRoot() because no field points at it.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ItemMultiControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddMulti;

  @NonNull
  public final ImageView ivDefaultIcon;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlDefault;

  /**
   * Typed as the library's SwipeRecyclerView, so the layout must declare that class for this id.
   */
  @NonNull
  public final SwipeRecyclerView rvBind;

  @NonNull
  public final TextView tvDefaultKey;

  @NonNull
  public final TextView tvDefaultName;

  @NonNull
  public final TextView tvMultiGroup;

  private ItemMultiControlBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAddMulti,
      @NonNull ImageView ivDefaultIcon, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlDefault, @NonNull SwipeRecyclerView rvBind,
      @NonNull TextView tvDefaultKey, @NonNull TextView tvDefaultName,
      @NonNull TextView tvMultiGroup) {
    this.rootView = rootView;
    this.ivAddMulti = ivAddMulti;
    this.ivDefaultIcon = ivDefaultIcon;
    this.rlContent = rlContent;
    this.rlDefault = rlDefault;
    this.rvBind = rvBind;
    this.tvDefaultKey = tvDefaultKey;
    this.tvDefaultName = tvDefaultName;
    this.tvMultiGroup = tvMultiGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added below, so parent
    // must not be null in that case.
    View root = inflater.inflate(R.layout.item_multi_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiControlBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id on the failing view, for example R.id.rvBind when the list
    // is missing, and the remaining lookups are skipped.
    missingId: {
      id = R.id.ivAddMulti;
      ImageView ivAddMulti = rootView.findViewById(id);
      if (ivAddMulti == null) {
        break missingId;
      }

      id = R.id.ivDefaultIcon;
      ImageView ivDefaultIcon = rootView.findViewById(id);
      if (ivDefaultIcon == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlDefault;
      RelativeLayout rlDefault = rootView.findViewById(id);
      if (rlDefault == null) {
        break missingId;
      }

      id = R.id.rvBind;
      // findViewById is generic, so the result is cast to SwipeRecyclerView on assignment. A view
      // of another class under this id throws ClassCastException.
      SwipeRecyclerView rvBind = rootView.findViewById(id);
      if (rvBind == null) {
        break missingId;
      }

      id = R.id.tvDefaultKey;
      TextView tvDefaultKey = rootView.findViewById(id);
      if (tvDefaultKey == null) {
        break missingId;
      }

      id = R.id.tvDefaultName;
      TextView tvDefaultName = rootView.findViewById(id);
      if (tvDefaultName == null) {
        break missingId;
      }

      id = R.id.tvMultiGroup;
      TextView tvMultiGroup = rootView.findViewById(id);
      if (tvMultiGroup == null) {
        break missingId;
      }

      // Only the root is cast here, since no field aliases it. A root that is not a RelativeLayout
      // fails with ClassCastException.
      return new ItemMultiControlBinding((RelativeLayout) rootView, ivAddMulti, ivDefaultIcon,
          rlContent, rlDefault, rvBind, tvDefaultKey, tvDefaultName, tvMultiGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
