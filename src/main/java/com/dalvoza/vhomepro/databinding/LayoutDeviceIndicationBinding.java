/*
 * Binds the device-indication layout: inflate builds R.layout.layout_device_indication and passes
 * its root to bind, which checks two child ids and returns a binding holding them. The root is
 * exposed twice, as getRoot and as rlItem, both referring to one view.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;

public final class LayoutDeviceIndicationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlIndication;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvIndication;

  private LayoutDeviceIndicationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlIndication, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvIndication) {
    this.rootView = rootView;
    this.rlIndication = rlIndication;
    this.rlItem = rlItem;
    this.tvIndication = tvIndication;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceIndicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceIndicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because an attached inflate would return the parent; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_device_indication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceIndicationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlIndication;
      RelativeLayout rlIndication = rootView.findViewById(id);
      if (rlIndication == null) {
        break missingId;
      }

      // No lookup for rlItem: it is the root cast to RelativeLayout, so it cannot be missing and
      // leaves id unchanged, but a root of another type throws ClassCastException here.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      // id is overwritten here, so a failure below reports tvIndication and not rlIndication.
      id = R.id.tvIndication;
      TextView tvIndication = rootView.findViewById(id);
      if (tvIndication == null) {
        break missingId;
      }

      return new LayoutDeviceIndicationBinding((RelativeLayout) rootView, rlIndication, rlItem,
          tvIndication);
    }
    // Reached only on a break, with id naming whichever of rlIndication or tvIndication was not
    // found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
