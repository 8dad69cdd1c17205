/*
 * Binds the activity_qr_scan layout: a RelativeLayout root with a DecoratedBarcodeView and an
 * included title bar wrapped in a nested LayoutTitleBarBinding. Inflating and binding an existing
 * tree both end in bind. bind checks dbv first and the title bar second, throwing
 * NullPointerException that names whichever id is missing first.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.dalvoza.vhomepro.R;

public final class ActivityQrScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DecoratedBarcodeView dbv;

  /**
   * A nested binding, not a view; the title bar's children are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityQrScanBinding(@NonNull RelativeLayout rootView,
      @NonNull DecoratedBarcodeView dbv, @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.dbv = dbv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root for bind; parent must be non-null when
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.activity_qr_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrScanBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dbv;
      DecoratedBarcodeView dbv = rootView.findViewById(id);
      if (dbv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Built only after the title bar root was found and before the constructor, so a failure
      // here prevents the outer binding from being created.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityQrScanBinding((RelativeLayout) rootView, dbv, binding_titleBar);
    }
    // Reached only via a break, with id holding dbv's or the title bar's id, whichever was missing
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
