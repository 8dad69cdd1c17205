/*
 * Binds the activity_env_choose layout, which holds three TextViews and an included title bar
 * wrapped as a nested LayoutTitleBarBinding. inflate builds the view tree and defers to bind. bind
 * checks the four ids, starting with the title bar, and stores them through the private
 * constructor, throwing if one is absent.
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

public final class ActivityEnvChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding rather than the included view, so the title bar's children are
   * reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDev;

  @NonNull
  public final TextView tvPrepare;

  @NonNull
  public final TextView tvTest;

  private ActivityEnvChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvDev, @NonNull TextView tvPrepare,
      @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvDev = tvDev;
    this.tvPrepare = tvPrepare;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnvChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnvChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false so inflate returns this layout's root for bind, not the parent.
    View root = inflater.inflate(R.layout.activity_env_choose, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnvChooseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // If tvPrepare is missing, id is R.id.tvPrepare at the break, after the title bar and tvDev
    // were found, and tvTest is never checked.
    missingId: {
      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Built before the three TextViews are looked up, so any of them being missing discards this
      // nested binding.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvDev;
      TextView tvDev = rootView.findViewById(id);
      if (tvDev == null) {
        break missingId;
      }

      id = R.id.tvPrepare;
      TextView tvPrepare = rootView.findViewById(id);
      if (tvPrepare == null) {
        break missingId;
      }

      id = R.id.tvTest;
      TextView tvTest = rootView.findViewById(id);
      if (tvTest == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityEnvChooseBinding((RelativeLayout) rootView, binding_titleBar, tvDev,
          tvPrepare, tvTest);
    }
    // Reached only through a break, with id set to the first id that was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
