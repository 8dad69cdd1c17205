/*
 * Binds the dialog_brightness_picker layout: a RelativeLayout root holding a NumberPicker and a
 * confirm TextView. inflate builds it, and bind checks brightnessPicker and tvConfirm in that
 * order, throwing for the first missing id and otherwise returning the object.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;

public final class DialogBrightnessPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * No min, max or value is set here; callers configure the picker after binding.
   */
  @NonNull
  public final NumberPicker brightnessPicker;

  @NonNull
  public final TextView tvConfirm;

  private DialogBrightnessPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull NumberPicker brightnessPicker, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.brightnessPicker = brightnessPicker;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrightnessPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrightnessPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation hands bind the root; attaching happens only through addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_brightness_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrightnessPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.brightnessPicker;
      NumberPicker brightnessPicker = rootView.findViewById(id);
      if (brightnessPicker == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogBrightnessPickerBinding((RelativeLayout) rootView, brightnessPicker,
          tvConfirm);
    }
    // With tvConfirm absent, brightnessPicker has already been found, and the message ends in
    // id/tvConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
