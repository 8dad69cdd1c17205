/*
 * Binds the activity_login_or_register layout. bind finds four child views by id, and the private
 * constructor stores them together with the ConstraintLayout root. Both inflate overloads load the
 * layout and funnel into bind, so every instance has all four views non-null. A missing view
 * throws NullPointerException naming its resource.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.vhomepro.R;

public final class ActivityLoginOrRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvEnv;

  @NonNull
  public final TextView tvLogin;

  /**
   * Private, so it is called only from bind after each argument has been checked for null.
   */
  private ActivityLoginOrRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRegister, @NonNull ImageView imageView, @NonNull TextView tvEnv,
      @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.imageView = imageView;
    this.tvEnv = tvEnv;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginOrRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOrRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than the parent; attaching is
    // left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_or_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOrRegisterBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Lookups run in field order, and id is overwritten before each one, so a break leaves it
    // holding the first id not found. Example: if btnRegister and imageView exist but tvEnv does
    // not, id is R.id.tvEnv and tvLogin is never looked up.
    missingId: {
      id = R.id.btnRegister;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvEnv;
      TextView tvEnv = rootView.findViewById(id);
      if (tvEnv == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityLoginOrRegisterBinding((ConstraintLayout) rootView, btnRegister, imageView,
          tvEnv, tvLogin);
    }
    // Executed only after a break; the resource name makes the message name the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
