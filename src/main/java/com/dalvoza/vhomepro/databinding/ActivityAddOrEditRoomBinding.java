/*
 * Binds the room add/edit layout, with a room-name input and a title bar under a LinearLayout
 * root. Callers either inflate through one of the inflate methods or pass an existing view to
 * bind. bind resolves both children by ID, and any missing view aborts with an exception instead
 * of yielding a partly filled binding.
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

public final class ActivityAddOrEditRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The room-name input, an MClearEditText looked up by the ID etRoomName.
   */
  @NonNull
  public final MClearEditText etRoomName;

  @NonNull
  public final TitleBarView titleBarView;

  private ActivityAddOrEditRoomBinding(@NonNull LinearLayout rootView,
      @NonNull MClearEditText etRoomName, @NonNull TitleBarView titleBarView) {
    this.rootView = rootView;
    this.etRoomName = etRoomName;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOrEditRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOrEditRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but attachToRoot false, the root receives layout params from parent, yet
    // inflate returns the root itself for bind.
    View root = inflater.inflate(R.layout.activity_add_or_edit_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOrEditRoomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The lookup order (etRoomName, then titleBarView) decides which ID is reported when several
    // are missing.
    missingId: {
      id = R.id.etRoomName;
      MClearEditText etRoomName = rootView.findViewById(id);
      if (etRoomName == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      TitleBarView titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, and the root must be a LinearLayout for the cast
      // to pass.
      return new ActivityAddOrEditRoomBinding((LinearLayout) rootView, etRoomName, titleBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
