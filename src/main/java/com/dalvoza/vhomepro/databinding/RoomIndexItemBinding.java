/*
 * Binds a room-edit row whose root is an EditLayout, exposing the delete, pre-delete and sort
 * frames and the room name. bind takes editLayout straight from the root and looks up the four
 * children by id, building the instance only when all are found. The inflate overloads inflate
 * R.layout.room_index_item first. rootView and editLayout therefore hold the same object.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;
import com.dalvoza.vhomepro.widget.editmode.EditLayout;

/**
 * 房间编辑item
 */
public final class RoomIndexItemBinding implements ViewBinding {
  @NonNull
  private final EditLayout rootView;

  /**
   * Same reference as rootView, so getRoot() and editLayout return the same view.
   */
  @NonNull
  public final EditLayout editLayout;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final FrameLayout flPreDelete;

  @NonNull
  public final FrameLayout flSort;

  @NonNull
  public final TextView tvRoomName;

  private RoomIndexItemBinding(@NonNull EditLayout rootView, @NonNull EditLayout editLayout,
      @NonNull FrameLayout flDelete, @NonNull FrameLayout flPreDelete,
      @NonNull FrameLayout flSort, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.flDelete = flDelete;
    this.flPreDelete = flPreDelete;
    this.flSort = flSort;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public EditLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static RoomIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomIndexItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any id is set, so a root of another type throws ClassCastException,
      // never the missing-view exception.
      EditLayout editLayout = (EditLayout) rootView;

      // If this frame is missing, id still holds R.id.fl_delete at the break, and that name
      // appears in the message.
      id = R.id.fl_delete;
      FrameLayout flDelete = rootView.findViewById(id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.fl_pre_delete;
      FrameLayout flPreDelete = rootView.findViewById(id);
      if (flPreDelete == null) {
        break missingId;
      }

      id = R.id.fl_sort;
      FrameLayout flSort = rootView.findViewById(id);
      if (flSort == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      return new RoomIndexItemBinding((EditLayout) rootView, editLayout, flDelete, flPreDelete,
          flSort, tvRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
