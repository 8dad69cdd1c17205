/*
 * Inflates the scroll picker's item layout and binds its one text view, kept with the LinearLayout
 * root. Both inflate overloads end in bind, which looks the view up by id. If the view is absent,
 * bind throws a NullPointerException naming its resource.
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

public final class ScrollPickerDefaultItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  private ScrollPickerDefaultItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollPickerDefaultItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollPickerDefaultItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the item take the parent's layout params and still
    // makes the item the returned root; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.scroll_picker_default_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollPickerDefaultItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; binding a view of another type
      // throws ClassCastException.
      return new ScrollPickerDefaultItemLayoutBinding((LinearLayout) rootView, tvContent);
    }
    // getResourceName gives the id's full package:type/entry name, which reads better in the
    // message than a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
