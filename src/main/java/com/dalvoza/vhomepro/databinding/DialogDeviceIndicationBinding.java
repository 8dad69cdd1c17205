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

public final class DialogDeviceIndicationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvIndication0;

  @NonNull
  public final TextView tvIndication1;

  @NonNull
  public final TextView tvIndication2;

  private DialogDeviceIndicationBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvIndication0, @NonNull TextView tvIndication1, @NonNull TextView tvIndication2) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvIndication0 = tvIndication0;
    this.tvIndication1 = tvIndication1;
    this.tvIndication2 = tvIndication2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceIndicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceIndicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_device_indication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceIndicationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvIndication0;
      TextView tvIndication0 = rootView.findViewById(id);
      if (tvIndication0 == null) {
        break missingId;
      }

      id = R.id.tvIndication1;
      TextView tvIndication1 = rootView.findViewById(id);
      if (tvIndication1 == null) {
        break missingId;
      }

      id = R.id.tvIndication2;
      TextView tvIndication2 = rootView.findViewById(id);
      if (tvIndication2 == null) {
        break missingId;
      }

      return new DialogDeviceIndicationBinding((RelativeLayout) rootView, tvCancel, tvIndication0, tvIndication1, tvIndication2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
