/*
 * Wraps the fragment_scene_list layout, exposing the rlEmpty container, the scene RecyclerView and
 * the tvAddScene text under a RelativeLayout root. Both inflate overloads delegate to bind, which
 * resolves the three ids in order and builds the binding only when all are present.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;

public final class FragmentSceneListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RecyclerView rvSceneList;

  @NonNull
  public final TextView tvAddScene;

  private FragmentSceneListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlEmpty, @NonNull RecyclerView rvSceneList,
      @NonNull TextView tvAddScene) {
    this.rootView = rootView;
    this.rlEmpty = rlEmpty;
    this.rvSceneList = rvSceneList;
    this.tvAddScene = tvAddScene;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the flag is honoured below by addView, which throws if the
    // flag is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_scene_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the error: rlEmpty is checked first, then rvSceneList, then tvAddScene, so
    // with rvSceneList and tvAddScene both missing the message names rvSceneList.
    missingId: {
      id = R.id.rlEmpty;
      RelativeLayout rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rvSceneList;
      RecyclerView rvSceneList = rootView.findViewById(id);
      if (rvSceneList == null) {
        break missingId;
      }

      id = R.id.tvAddScene;
      TextView tvAddScene = rootView.findViewById(id);
      if (tvAddScene == null) {
        break missingId;
      }

      return new FragmentSceneListBinding((RelativeLayout) rootView, rlEmpty, rvSceneList,
          tvAddScene);
    }
    // getResourceName expands the int id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
