/*
 * Wraps the item_scene_panel layout so callers reach its choice image, choice container, card and
 * two text views through typed final fields instead of repeated lookups. Callers either inflate
 * the layout, which hands the new root to bind, or pass an already inflated root straight to bind.
 * bind resolves each required child once and fails fast with the name of the first missing id, so
 * a returned holder never has a null field.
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
 * 场景面板Item
 */
public final class ItemScenePanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final RelativeLayout rlChoose;

  @NonNull
  public final RelativeLayout rlSceneCard;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvSceneName;

  private ItemScenePanelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChoose,
      @NonNull RelativeLayout rlChoose, @NonNull RelativeLayout rlSceneCard,
      @NonNull TextView tvDeviceCount, @NonNull TextView tvSceneName) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.rlChoose = rlChoose;
    this.rlSceneCard = rlSceneCard;
    this.tvDeviceCount = tvDeviceCount;
    this.tvSceneName = tvSceneName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScenePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScenePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies the root's layout params.
    // Attaching is done by addView below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_scene_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScenePanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivChoose;
      ImageView ivChoose = rootView.findViewById(id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.rlChoose;
      RelativeLayout rlChoose = rootView.findViewById(id);
      if (rlChoose == null) {
        break missingId;
      }

      // The card is the root itself, not a child, so there is no lookup and id is not updated
      // here. A root that is not a RelativeLayout throws ClassCastException instead of the
      // missing-view error.
      RelativeLayout rlSceneCard = (RelativeLayout) rootView;

      id = R.id.tvDeviceCount;
      TextView tvDeviceCount = rootView.findViewById(id);
      if (tvDeviceCount == null) {
        break missingId;
      }

      id = R.id.tvSceneName;
      TextView tvSceneName = rootView.findViewById(id);
      if (tvSceneName == null) {
        break missingId;
      }

      return new ItemScenePanelBinding((RelativeLayout) rootView, ivChoose, rlChoose, rlSceneCard,
          tvDeviceCount, tvSceneName);
    }
    // Reached only by break, with id still holding the last id tried. For example, if ivChoose and
    // rlChoose exist but tvDeviceCount does not, the message names tvDeviceCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
