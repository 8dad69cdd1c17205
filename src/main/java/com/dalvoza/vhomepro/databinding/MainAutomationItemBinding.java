/*
 * Binds one automation card: the CardView root, the scene icon, the card's inner layout and the
 * scene name. bind resolves the three children by id in that order and builds the instance only
 * when all are present. The inflate overloads supply a root inflated from
 * R.layout.main_automation_item.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;

public final class MainAutomationItemBinding implements ViewBinding {
  /**
   * The root here is a CardView, so the cast in bind requires a view of that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSceneIcon;

  @NonNull
  public final RelativeLayout rlSceneCard;

  @NonNull
  public final TextView tvSceneName;

  private MainAutomationItemBinding(@NonNull CardView rootView, @NonNull ImageView ivSceneIcon,
      @NonNull RelativeLayout rlSceneCard, @NonNull TextView tvSceneName) {
    this.rootView = rootView;
    this.ivSceneIcon = ivSceneIcon;
    this.rlSceneCard = rlSceneCard;
    this.tvSceneName = tvSceneName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAutomationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attachToParent false gives the card layout parameters from that parent
   * without adding it; true adds it at once and needs a non-null parent.
   */
  @NonNull
  public static MainAutomationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_automation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAutomationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivSceneIcon;
      ImageView ivSceneIcon = rootView.findViewById(id);
      if (ivSceneIcon == null) {
        break missingId;
      }

      id = R.id.rlSceneCard;
      RelativeLayout rlSceneCard = rootView.findViewById(id);
      if (rlSceneCard == null) {
        break missingId;
      }

      id = R.id.tvSceneName;
      TextView tvSceneName = rootView.findViewById(id);
      if (tvSceneName == null) {
        break missingId;
      }

      // Each argument is non-null here because every lookup above passed its check.
      return new MainAutomationItemBinding((CardView) rootView, ivSceneIcon, rlSceneCard,
          tvSceneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
