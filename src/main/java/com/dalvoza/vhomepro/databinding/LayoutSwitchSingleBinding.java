/*
 * Gives typed access to a single-switch row built from R.layout.layout_switch_single, which has a
 * countdown container and three text views. The inflate overloads build the tree and call bind.
 * bind looks up the children by id and throws, naming the id, if any is missing. The root itself
 * is exposed twice: once through getRoot and once as rlEntire.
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

public final class LayoutSwitchSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCountdown;

  /**
   * Refers to the root RelativeLayout itself, not to a child, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlEntire;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSwitch;

  private LayoutSwitchSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCountdown, @NonNull RelativeLayout rlEntire,
      @NonNull TextView tvCountdown, @NonNull TextView tvDesc, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.llCountdown = llCountdown;
    this.rlEntire = rlEntire;
    this.tvCountdown = tvCountdown;
    this.tvDesc = tvDesc;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_switch_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchSingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llCountdown;
      LinearLayout llCountdown = rootView.findViewById(id);
      if (llCountdown == null) {
        break missingId;
      }

      // No id lookup is made for rlEntire, so it can never be the missing view. The cast throws
      // ClassCastException before the remaining lookups if the root is not a RelativeLayout.
      RelativeLayout rlEntire = (RelativeLayout) rootView;

      id = R.id.tvCountdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rlEntire, so both fields point at
      // one view.
      return new LayoutSwitchSingleBinding((RelativeLayout) rootView, llCountdown, rlEntire,
          tvCountdown, tvDesc, tvSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
