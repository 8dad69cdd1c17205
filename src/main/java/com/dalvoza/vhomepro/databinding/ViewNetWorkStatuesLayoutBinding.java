/*
 * Inflates the network status layout and wraps its status text view with the LinearLayout root.
 * The one-argument inflate forwards to the three-argument form with no parent and no attaching,
 * and both end in bind. bind fails with a NullPointerException carrying the resource name if
 * tvNetWorkStatues is not in the tree.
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

public final class ViewNetWorkStatuesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNetWorkStatues;

  private ViewNetWorkStatuesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNetWorkStatues) {
    this.rootView = rootView;
    this.tvNetWorkStatues = tvNetWorkStatues;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetWorkStatuesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetWorkStatuesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand instead of by the inflater, so the binding's root stays
    // the inflated layout even when it is added to parent.
    View root = inflater.inflate(R.layout.view_net_work_statues_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetWorkStatuesLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.tvNetWorkStatues;
      TextView tvNetWorkStatues = (TextView) rootView.findViewById(id);
      if (tvNetWorkStatues == null) {
        break missingId;
      }

      // The unchecked cast means bind only accepts a LinearLayout root.
      return new ViewNetWorkStatuesLayoutBinding((LinearLayout) rootView, tvNetWorkStatues);
    }
    // Only reached after the break above, with id still set to the status view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
