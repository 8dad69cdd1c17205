/*
 * Binds the unregister code-validation layout: a VerifyEditText for entering the code, a nested
 * title bar binding and four TextViews. inflate builds the tree and defers to bind. bind looks up
 * the six ids in declaration order and stops at the first absent one, throwing with its resource
 * name; otherwise it passes all of them to the private constructor. The nested
 * LayoutTitleBarBinding is created as soon as its view is found, so it is made before the later
 * TextViews are checked.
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
import com.dalvoza.vhomepro.widget.edit.VerifyEditText;

public final class ActivityUnregisterValidateCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's own VerifyEditText, so the view with this id in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final VerifyEditText ceCodeInput;

  /**
   * Held as the nested binding made from the titleBar view, not as the view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHintMsg;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  private ActivityUnregisterValidateCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull VerifyEditText ceCodeInput, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvHint, @NonNull TextView tvHintMsg, @NonNull TextView tvSend,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ceCodeInput = ceCodeInput;
    this.titleBar = titleBar;
    this.tvHint = tvHint;
    this.tvHintMsg = tvHintMsg;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnregisterValidateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnregisterValidateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the return value is the layout root; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_unregister_validate_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnregisterValidateCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ceCodeInput;
      // The generic findViewById casts to VerifyEditText at this assignment, so a different class
      // under this id throws ClassCastException rather than reaching the null check.
      VerifyEditText ceCodeInput = rootView.findViewById(id);
      if (ceCodeInput == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvHintMsg;
      TextView tvHintMsg = rootView.findViewById(id);
      if (tvHintMsg == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout at the top of the layout.
      return new ActivityUnregisterValidateCodeBinding((RelativeLayout) rootView, ceCodeInput,
          binding_titleBar, tvHint, tvHintMsg, tvSend, tvTitle);
    }
    // id holds whichever lookup failed; if tvHintMsg is absent, the text ends in id/tvHintMsg and
    // tvSend and tvTitle are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
