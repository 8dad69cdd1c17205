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

public final class DialogSceneExecuteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSceneName;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final RecyclerView rvTask;

  private DialogSceneExecuteBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvSceneName, @NonNull TextView tvConfirm, @NonNull RecyclerView rvTask) {
    this.rootView = rootView;
    this.tvSceneName = tvSceneName;
    this.tvConfirm = tvConfirm;
    this.rvTask = rvTask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSceneExecuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSceneExecuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_scene_execute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSceneExecuteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvSceneName;
      TextView tvSceneName = rootView.findViewById(id);
      if (tvSceneName == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.rvTask;
      RecyclerView rvTask = rootView.findViewById(id);
      if (rvTask == null) {
        break missingId;
      }

      return new DialogSceneExecuteBinding((RelativeLayout) rootView, tvSceneName, tvConfirm, rvTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
