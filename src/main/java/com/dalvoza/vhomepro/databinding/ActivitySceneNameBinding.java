/*
 * Binds the activity_scene_name layout, which has a LinearLayout root, to two fields: an
 * MClearEditText and a TitleBarView. inflate builds the views and passes the root to bind. bind
 * finds each view by id and throws with the resource name of the first one missing, so a returned
 * instance has both fields set.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.maning.library.MClearEditText;
import com.dalvoza.vhomepro.R;
import com.dalvoza.vhomepro.widget.TitleBarView;

public final class ActivitySceneNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MClearEditText etNikeName;

  @NonNull
  public final TitleBarView titleBarView;

  /**
   * Private; bind is the only caller, after checking both views for null.
   */
  private ActivitySceneNameBinding(@NonNull LinearLayout rootView,
      @NonNull MClearEditText etNikeName, @NonNull TitleBarView titleBarView) {
    this.rootView = rootView;
    this.etNikeName = etNikeName;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the layout's own root is returned for bind to use, and the addView that follows
    // does any attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scene_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneNameBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      // etNikeName is checked first, so if both views are missing only etNikeName is reported.
      id = R.id.etNikeName;
      MClearEditText etNikeName = rootView.findViewById(id);
      if (etNikeName == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      TitleBarView titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ActivitySceneNameBinding((LinearLayout) rootView, etNikeName, titleBarView);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
