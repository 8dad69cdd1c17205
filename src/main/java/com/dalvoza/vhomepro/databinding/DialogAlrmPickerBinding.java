/*
 * Binds the dialog_alrm_picker layout, a RelativeLayout root holding a NumberPicker and a confirm
 * TextView. inflate builds the tree, and bind checks monthPicker then tvConfirm, throwing on the
 * first absent one.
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

public final class DialogAlrmPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A framework NumberPicker; its range and values are not set here, so callers configure them
   * after binding.
   */
  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final TextView tvConfirm;

  private DialogAlrmPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull NumberPicker monthPicker, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.monthPicker = monthPicker;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlrmPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlrmPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the root for bind; addView runs only when attachToParent is true
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alrm_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlrmPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.monthPicker;
      NumberPicker monthPicker = rootView.findViewById(id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new DialogAlrmPickerBinding((RelativeLayout) rootView, monthPicker, tvConfirm);
    }
    // If monthPicker is missing, tvConfirm is never looked up and the message names monthPicker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
