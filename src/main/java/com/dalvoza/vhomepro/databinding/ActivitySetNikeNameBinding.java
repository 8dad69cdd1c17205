/*
 * Gives typed access to the two views of the activity_set_nike_name layout: a clearable
 * MClearEditText and a TitleBarView, which is found directly as a widget rather than through a
 * nested binding. inflate creates the LinearLayout root and passes it to bind, and bind can also
 * be called on a tree that was inflated elsewhere. The constructor is private, so every instance
 * comes from bind, which finds both views or throws.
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

public final class ActivitySetNikeNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MClearEditText etNikeName;

  @NonNull
  public final TitleBarView titleBarView;

  private ActivitySetNikeNameBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySetNikeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNikeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root itself, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_set_nike_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNikeNameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etNikeName;
      // etNikeName is looked up first, so if both views are missing the exception names
      // etNikeName.
      MClearEditText etNikeName = rootView.findViewById(id);
      if (etNikeName == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      TitleBarView titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }

      // The root must be the layout's LinearLayout; any other view type throws ClassCastException
      // on this cast.
      return new ActivitySetNikeNameBinding((LinearLayout) rootView, etNikeName, titleBarView);
    }
    // id is the lookup that failed, e.g. R.id.titleBarView when only the title bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
