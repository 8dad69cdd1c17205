/*
 * Maps the activity_device_info layout, whose root is a LinearLayout, to typed fields. These are
 * an included title bar as a nested LayoutTitleBarBinding, three RelativeLayout rows and seven
 * TextViews. bind walks the eleven ids in a fixed order, starting with the title bar, and the
 * private constructor only stores what bind found. Each inflate overload inflates the layout and
 * hands the root to bind, so all three entry points share one check for missing views.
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

public final class ActivityDeviceInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, not RelativeLayout, because this layout's root differs. getRoot returns
   * it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the included view, not the view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final RelativeLayout rlFirmware;

  @NonNull
  public final RelativeLayout rlId;

  @NonNull
  public final RelativeLayout rlMac;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvFirmware;

  @NonNull
  public final TextView tvFirmwareTitle;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIdTitle;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvMacTitle;

  /**
   * Private, so every instance has passed the lookups in bind first.
   */
  private ActivityDeviceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding layoutTitleBar, @NonNull RelativeLayout rlFirmware,
      @NonNull RelativeLayout rlId, @NonNull RelativeLayout rlMac, @NonNull TextView tvCopy,
      @NonNull TextView tvFirmware, @NonNull TextView tvFirmwareTitle, @NonNull TextView tvId,
      @NonNull TextView tvIdTitle, @NonNull TextView tvMac, @NonNull TextView tvMacTitle) {
    this.rootView = rootView;
    this.layoutTitleBar = layoutTitleBar;
    this.rlFirmware = rlFirmware;
    this.rlId = rlId;
    this.rlMac = rlMac;
    this.tvCopy = tvCopy;
    this.tvFirmware = tvFirmware;
    this.tvFirmwareTitle = tvFirmwareTitle;
    this.tvId = tvId;
    this.tvIdTitle = tvIdTitle;
    this.tvMac = tvMac;
    this.tvMacTitle = tvMacTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false in this call so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on addView, so a parent
    // is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.layoutTitleBar;
      // The include is fetched as a plain View and wrapped at once, before any of the row lookups.
      View layoutTitleBar = rootView.findViewById(id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // Runs before rlFirmware is looked up, so the title bar binding is already built even if a
      // later lookup fails and the whole result is discarded.
      LayoutTitleBarBinding binding_layoutTitleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

      id = R.id.rlFirmware;
      RelativeLayout rlFirmware = rootView.findViewById(id);
      if (rlFirmware == null) {
        break missingId;
      }

      id = R.id.rlId;
      RelativeLayout rlId = rootView.findViewById(id);
      if (rlId == null) {
        break missingId;
      }

      id = R.id.rlMac;
      RelativeLayout rlMac = rootView.findViewById(id);
      if (rlMac == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvFirmware;
      TextView tvFirmware = rootView.findViewById(id);
      if (tvFirmware == null) {
        break missingId;
      }

      id = R.id.tvFirmwareTitle;
      TextView tvFirmwareTitle = rootView.findViewById(id);
      if (tvFirmwareTitle == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvIdTitle;
      TextView tvIdTitle = rootView.findViewById(id);
      if (tvIdTitle == null) {
        break missingId;
      }

      id = R.id.tvMac;
      TextView tvMac = rootView.findViewById(id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tvMacTitle;
      TextView tvMacTitle = rootView.findViewById(id);
      if (tvMacTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. A tree from a different layout with the same ids
      // but another root type fails here.
      return new ActivityDeviceInfoBinding((LinearLayout) rootView, binding_layoutTitleBar,
          rlFirmware, rlId, rlMac, tvCopy, tvFirmware, tvFirmwareTitle, tvId, tvIdTitle, tvMac,
          tvMacTitle);
    }
    // If only tvMacTitle is missing, ten lookups succeed and the message ends with the resource
    // name for tvMacTitle. The views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
