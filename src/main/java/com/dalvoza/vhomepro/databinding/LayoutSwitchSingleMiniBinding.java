/*
 * Binds the compact single-switch row from R.layout.layout_switch_single_mini. It has the same
 * fields, lookup order and failure handling as the regular single-switch binding. inflate creates
 * the tree and calls bind, which resolves the countdown container and the three text views by id.
 * A missing id makes bind throw a NullPointerException whose message carries the id's resource
 * name.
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

public final class LayoutSwitchSingleMiniBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final RelativeLayout rlEntire;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSwitch;

  private LayoutSwitchSingleMiniBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutSwitchSingleMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchSingleMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_switch_single_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchSingleMiniBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first one that fails is the only one reported. If
      // both llCountdown and tvDesc are absent, only llCountdown is named.
      id = R.id.llCountdown;
      LinearLayout llCountdown = rootView.findViewById(id);
      if (llCountdown == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException even when later children are present.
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

      return new LayoutSwitchSingleMiniBinding((RelativeLayout) rootView, llCountdown, rlEntire,
          tvCountdown, tvDesc, tvSwitch);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // a name such as com.dalvoza.vhomepro:id/tvSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
