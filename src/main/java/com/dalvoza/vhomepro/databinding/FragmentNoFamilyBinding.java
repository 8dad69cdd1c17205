/*
 * Wraps the fragment_no_family layout, giving typed access to its RelativeLayout root, the rlScan
 * container and the SmartRefreshLayout. Both inflate overloads delegate to bind, which requires
 * both views to exist under the root and throws naming the first absent one.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvoza.vhomepro.R;

public final class FragmentNoFamilyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlScan;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentNoFamilyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlScan, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.rlScan = rlScan;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so the inflater never adds the root itself; a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_no_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoFamilyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // rlScan is checked before smartRefresh, so if both are missing the message names rlScan only.
    missingId: {
      id = R.id.rlScan;
      RelativeLayout rlScan = rootView.findViewById(id);
      if (rlScan == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException when bind gets a view of
      // another type.
      return new FragmentNoFamilyBinding((RelativeLayout) rootView, rlScan, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
