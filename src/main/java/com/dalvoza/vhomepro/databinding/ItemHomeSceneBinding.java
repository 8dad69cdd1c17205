/*
 * Binds the item_home_scene layout's rlEdit, tvDeviceCount and tvSceneName, and exposes the root
 * both through getRoot() and as rlSceneCard. bind does the lookups and throws on the first missing
 * one. The inflate overloads create the tree and defer to bind.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;

public final class ItemHomeSceneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlEdit;

  /**
   * This is not a child: bind assigns the root itself, so changes here affect the whole item.
   */
  @NonNull
  public final RelativeLayout rlSceneCard;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvSceneName;

  private ItemHomeSceneBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlEdit,
      @NonNull RelativeLayout rlSceneCard, @NonNull TextView tvDeviceCount,
      @NonNull TextView tvSceneName) {
    this.rootView = rootView;
    this.rlEdit = rlEdit;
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
  public static ItemHomeSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by addView below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSceneBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. Breaking out leaves it on the failing view so the message
    // below can name it.
    missingId: {
      id = R.id.rlEdit;
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      // Casting the root means a layout whose root is not a RelativeLayout fails here with
      // ClassCastException, before the text view checks.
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

      return new ItemHomeSceneBinding((RelativeLayout) rootView, rlEdit, rlSceneCard, tvDeviceCount,
          tvSceneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
