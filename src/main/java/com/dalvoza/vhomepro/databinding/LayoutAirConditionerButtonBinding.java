/*
 * Binds the layout_air_conditioner_button layout: an indicator view and a work mode image inside a
 * RelativeLayout root that doubles as the item container. inflate creates the tree and passes it
 * to bind. bind requires both children and reports the first missing one by resource name. It
 * returns a holder whose rootView and rlItem are the same object.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;

public final class LayoutAirConditionerButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View indicator;

  @NonNull
  public final ImageView ivWorkMode;

  @NonNull
  public final RelativeLayout rlItem;

  private LayoutAirConditionerButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull View indicator, @NonNull ImageView ivWorkMode, @NonNull RelativeLayout rlItem) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivWorkMode = ivWorkMode;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAirConditionerButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAirConditionerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, only supplies layout params here. Attaching happens through addView, so
    // attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.layout_air_conditioner_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAirConditionerButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.indicator;
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivWorkMode;
      ImageView ivWorkMode = rootView.findViewById(id);
      if (ivWorkMode == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so a missing container can never reach the
      // error path. Only a root that is not a RelativeLayout fails, with ClassCastException.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      return new LayoutAirConditionerButtonBinding((RelativeLayout) rootView, indicator, ivWorkMode,
          rlItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
