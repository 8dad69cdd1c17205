/*
 * Binds the activity_scene_setting layout to typed fields for its child views, one of which is a
 * nested LayoutTitleBarBinding for the title bar. inflate creates the views and hands the root to
 * bind. bind looks up each id in field order, wrapping the title bar view as soon as it is found.
 * It throws with the resource name of the first id whose lookup returns null, and otherwise
 * constructs the instance from the results.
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

public final class ActivitySceneSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlSwitch;

  /**
   * Nested binding for the included title bar; its views are reached through it, not through
   * fields here.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvExtraButton;

  @NonNull
  public final TextView tvExtraName;

  @NonNull
  public final TextView tvSceneName;

  /**
   * Private; instances come only from bind, once all six values have been obtained.
   */
  private ActivitySceneSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlItem, @NonNull RelativeLayout rlSwitch,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvExtraButton,
      @NonNull TextView tvExtraName, @NonNull TextView tvSceneName) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.rlSwitch = rlSwitch;
    this.titleBar = titleBar;
    this.tvExtraButton = tvExtraButton;
    this.tvExtraName = tvExtraName;
    this.tvSceneName = tvSceneName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the root detached so that bind receives the layout's own root; the following
    // addView attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scene_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneSettingBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Order matters only for reporting: the first missing id in field order is the one named in
      // the exception.
      id = R.id.rlItem;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.rlSwitch;
      RelativeLayout rlSwitch = rootView.findViewById(id);
      if (rlSwitch == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before the three TextView lookups, so an exception from LayoutTitleBarBinding.bind
      // propagates out directly and never reaches the missingId exit.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvExtraButton;
      TextView tvExtraButton = rootView.findViewById(id);
      if (tvExtraButton == null) {
        break missingId;
      }

      id = R.id.tvExtraName;
      TextView tvExtraName = rootView.findViewById(id);
      if (tvExtraName == null) {
        break missingId;
      }

      id = R.id.tvSceneName;
      TextView tvSceneName = rootView.findViewById(id);
      if (tvSceneName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the cast requires a RelativeLayout root.
      return new ActivitySceneSettingBinding((RelativeLayout) rootView, rlItem, rlSwitch,
          binding_titleBar, tvExtraButton, tvExtraName, tvSceneName);
    }
    // For example, if only tvExtraName is missing, the checks on rlItem through tvExtraButton
    // pass, id equals R.id.tvExtraName, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
