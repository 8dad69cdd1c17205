/*
 * Gives typed access to the activity_unregister_reason layout: five reason rows, each an included
 * layout wrapped in its own LayoutUnregisterReasonBinding, plus a ScrollView, the LinearLayout
 * that holds the reasons, an EditText with its container and a length TextView, a description row,
 * a request TextView and an included title bar. inflate creates the RelativeLayout root and passes
 * it to bind; bind can also be used alone on an existing tree. bind does thirteen lookups in a
 * fixed order and throws on the first one missing, so a returned instance has every field set. The
 * six nested bindings are created along the way, before the lookups that follow them are checked.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;

public final class ActivityUnregisterReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etDesc;

  /**
   * item1 through item5 share one binding type but each wraps the views under its own include id,
   * so changing one item's views leaves the others unchanged.
   */
  @NonNull
  public final LayoutUnregisterReasonBinding item1;

  @NonNull
  public final LayoutUnregisterReasonBinding item2;

  @NonNull
  public final LayoutUnregisterReasonBinding item3;

  @NonNull
  public final LayoutUnregisterReasonBinding item4;

  @NonNull
  public final LayoutUnregisterReasonBinding item5;

  @NonNull
  public final LinearLayout llReasons;

  @NonNull
  public final RelativeLayout rlEt;

  @NonNull
  public final RelativeLayout rlReasonDesc;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The title bar comes from an include as well, so it is bound through LayoutTitleBarBinding
   * rather than stored as a widget.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDescLength;

  @NonNull
  public final TextView tvRequest;

  private ActivityUnregisterReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etDesc, @NonNull LayoutUnregisterReasonBinding item1,
      @NonNull LayoutUnregisterReasonBinding item2, @NonNull LayoutUnregisterReasonBinding item3,
      @NonNull LayoutUnregisterReasonBinding item4, @NonNull LayoutUnregisterReasonBinding item5,
      @NonNull LinearLayout llReasons, @NonNull RelativeLayout rlEt,
      @NonNull RelativeLayout rlReasonDesc, @NonNull ScrollView scrollView,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvDescLength,
      @NonNull TextView tvRequest) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.llReasons = llReasons;
    this.rlEt = rlEt;
    this.rlReasonDesc = rlReasonDesc;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvDescLength = tvDescLength;
    this.tvRequest = tvRequest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnregisterReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnregisterReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_unregister_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnregisterReasonBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // etDesc is checked first, so if it and any reason item are both missing, the message names
      // etDesc.
      id = R.id.etDesc;
      EditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.item1;
      // Each reason row is an include, so it is fetched as a plain View and handed to
      // LayoutUnregisterReasonBinding.bind rather than cast.
      View item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }
      // The nested bindings are built one by one as their rows are found; if a later lookup such
      // as tvRequest fails, the bindings already made are dropped with the exception.
      LayoutUnregisterReasonBinding binding_item1 = LayoutUnregisterReasonBinding.bind(item1);

      id = R.id.item2;
      View item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }
      LayoutUnregisterReasonBinding binding_item2 = LayoutUnregisterReasonBinding.bind(item2);

      id = R.id.item3;
      View item3 = rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }
      LayoutUnregisterReasonBinding binding_item3 = LayoutUnregisterReasonBinding.bind(item3);

      id = R.id.item4;
      View item4 = rootView.findViewById(id);
      if (item4 == null) {
        break missingId;
      }
      LayoutUnregisterReasonBinding binding_item4 = LayoutUnregisterReasonBinding.bind(item4);

      id = R.id.item5;
      View item5 = rootView.findViewById(id);
      if (item5 == null) {
        break missingId;
      }
      // After item5 the remaining lookups are plain widgets, apart from the title bar, which is
      // bound the same way as the reason rows.
      LayoutUnregisterReasonBinding binding_item5 = LayoutUnregisterReasonBinding.bind(item5);

      id = R.id.llReasons;
      LinearLayout llReasons = rootView.findViewById(id);
      if (llReasons == null) {
        break missingId;
      }

      id = R.id.rlEt;
      RelativeLayout rlEt = rootView.findViewById(id);
      if (rlEt == null) {
        break missingId;
      }

      id = R.id.rlReasonDesc;
      RelativeLayout rlReasonDesc = rootView.findViewById(id);
      if (rlReasonDesc == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The ScrollView is found by id like the other views; findViewById searches the whole tree,
      // so views inside the scroll area are found the same way as those outside it.
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvDescLength;
      TextView tvDescLength = rootView.findViewById(id);
      if (tvDescLength == null) {
        break missingId;
      }

      id = R.id.tvRequest;
      TextView tvRequest = rootView.findViewById(id);
      if (tvRequest == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be the layout's top-level RelativeLayout; any
      // other type throws ClassCastException here.
      return new ActivityUnregisterReasonBinding((RelativeLayout) rootView, etDesc, binding_item1,
          binding_item2, binding_item3, binding_item4, binding_item5, llReasons, rlEt, rlReasonDesc,
          scrollView, binding_titleBar, tvDescLength, tvRequest);
    }
    // id holds the lookup that failed, e.g. R.id.item3 when that include is absent, and
    // getResourceName turns it into the resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
