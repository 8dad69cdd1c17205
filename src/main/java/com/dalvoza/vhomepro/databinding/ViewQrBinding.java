/*
 * Inflates the QR scanning layout straight into a caller-supplied parent and binds three children:
 * the barcode camera surface, a status text view and a QrScanView viewfinder. Because the views
 * are added to the parent itself, the parent becomes the binding's root. bind then searches that
 * parent for each child in turn.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.BarcodeView;
import com.dalvoza.vhomepro.R;
import com.dalvoza.vhomepro.widget.qrscan.QrScanView;

public final class ViewQrBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BarcodeView zxingBarcodeSurface;

  @NonNull
  public final TextView zxingStatusView;

  @NonNull
  public final QrScanView zxingViewfinderView;

  private ViewQrBinding(@NonNull View rootView, @NonNull BarcodeView zxingBarcodeSurface,
      @NonNull TextView zxingStatusView, @NonNull QrScanView zxingViewfinderView) {
    this.rootView = rootView;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingStatusView = zxingStatusView;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQrBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // No separate layout root exists here, so a parent is required and a null one fails at once.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's children to parent, so bind is run on parent
    // rather than on a returned view.
    inflater.inflate(R.layout.view_qr, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewQrBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    // Lookups run in order surface, status, viewfinder; if several are absent, only the first
    // missing id is reported.
    missingId: {
      id = R.id.zxing_barcode_surface;
      BarcodeView zxingBarcodeSurface = (BarcodeView) rootView.findViewById(id);
      if (zxingBarcodeSurface == null) {
        break missingId;
      }

      id = R.id.zxing_status_view;
      TextView zxingStatusView = (TextView) rootView.findViewById(id);
      if (zxingStatusView == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      // The viewfinder in the layout must be a QrScanView, or the cast throws ClassCastException.
      QrScanView zxingViewfinderView = (QrScanView) rootView.findViewById(id);
      if (zxingViewfinderView == null) {
        break missingId;
      }

      return new ViewQrBinding(rootView, zxingBarcodeSurface, zxingStatusView, zxingViewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
