/*
 * Binds the scene-key layout: inflate builds R.layout.layout_scene_key and bind collects three
 * LinearLayout containers and three TextView labels, plus the root itself exposed as rlSceneKey.
 * Lookups run in a fixed order, and the first absent id ends binding with a NullPointerException
 * that names it, so an instance always has every field set.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;

public final class LayoutSceneKeyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llKeyInfo;

  @NonNull
  public final LinearLayout llSceneDeviceName;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * Same object as the root returned by getRoot; no separate view is looked up for it.
   */
  @NonNull
  public final RelativeLayout rlSceneKey;

  @NonNull
  public final TextView tvSceneDeviceName;

  @NonNull
  public final TextView tvSceneDeviceStatus;

  @NonNull
  public final TextView tvSceneName;

  private LayoutSceneKeyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llKeyInfo,
      @NonNull LinearLayout llSceneDeviceName, @NonNull LinearLayout llSetting,
      @NonNull RelativeLayout rlSceneKey, @NonNull TextView tvSceneDeviceName,
      @NonNull TextView tvSceneDeviceStatus, @NonNull TextView tvSceneName) {
    this.rootView = rootView;
    this.llKeyInfo = llKeyInfo;
    this.llSceneDeviceName = llSceneDeviceName;
    this.llSetting = llSetting;
    this.rlSceneKey = rlSceneKey;
    this.tvSceneDeviceName = tvSceneDeviceName;
    this.tvSceneDeviceStatus = tvSceneDeviceStatus;
    this.tvSceneName = tvSceneName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSceneKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSceneKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, since an attached inflate would return the parent and
    // bind would search and cast that instead.
    View root = inflater.inflate(R.layout.layout_scene_key, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSceneKeyBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return; id then holds the lookup that failed, for
    // example tvSceneName if only that label is missing.
    missingId: {
      id = R.id.llKeyInfo;
      LinearLayout llKeyInfo = rootView.findViewById(id);
      if (llKeyInfo == null) {
        break missingId;
      }

      id = R.id.llSceneDeviceName;
      LinearLayout llSceneDeviceName = rootView.findViewById(id);
      if (llSceneDeviceName == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      // Sits between lookups but does not touch id; a root of another type throws
      // ClassCastException here even when the three LinearLayouts were found.
      RelativeLayout rlSceneKey = (RelativeLayout) rootView;

      id = R.id.tvSceneDeviceName;
      TextView tvSceneDeviceName = rootView.findViewById(id);
      if (tvSceneDeviceName == null) {
        break missingId;
      }

      id = R.id.tvSceneDeviceStatus;
      TextView tvSceneDeviceStatus = rootView.findViewById(id);
      if (tvSceneDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tvSceneName;
      TextView tvSceneName = rootView.findViewById(id);
      if (tvSceneName == null) {
        break missingId;
      }

      // The root is cast again and passed twice, once as rootView and once as rlSceneKey, so both
      // fields point to one view.
      return new LayoutSceneKeyBinding((RelativeLayout) rootView, llKeyInfo, llSceneDeviceName,
          llSetting, rlSceneKey, tvSceneDeviceName, tvSceneDeviceStatus, tvSceneName);
    }
    // Reached only on a break; getResourceName converts the failing id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
