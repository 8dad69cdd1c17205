/*
 * Binds the activity_room_index layout, whose root is a LinearLayout, to three typed fields: a
 * TextView, an EditRecyclerView and a TitleBarView. inflate builds the layout and forwards the
 * root to bind, and bind finds each child by id. It throws on the first id that is absent and
 * otherwise constructs the instance, so no field is ever null.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;
import com.dalvoza.vhomepro.widget.TitleBarView;
import com.dalvoza.vhomepro.widget.editmode.EditRecyclerView;

public final class ActivityRoomIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddRoom;

  @NonNull
  public final EditRecyclerView recyclerView;

  @NonNull
  public final TitleBarView titleBarView;

  /**
   * Reachable only from bind, which has already checked every view it passes in.
   */
  private ActivityRoomIndexBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddRoom,
      @NonNull EditRecyclerView recyclerView, @NonNull TitleBarView titleBarView) {
    this.rootView = rootView;
    this.btnAddRoom = btnAddRoom;
    this.recyclerView = recyclerView;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed to false so that bind always receives the layout's own
    // root, never the parent; when attaching is requested, addView does it by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_room_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomIndexBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Each result is null-checked before the next lookup, so a missing btnAddRoom is reported
      // even if later views are also absent.
      id = R.id.btnAddRoom;
      TextView btnAddRoom = rootView.findViewById(id);
      if (btnAddRoom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EditRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      TitleBarView titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityRoomIndexBinding((LinearLayout) rootView, btnAddRoom, recyclerView,
          titleBarView);
    }
    // getResourceName turns the stored int id back into a readable name, so the message names the
    // exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
