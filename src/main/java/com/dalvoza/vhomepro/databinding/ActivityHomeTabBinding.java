/*
 * Gives typed access to the activity_home_tab layout: a ConstraintLayout root with a
 * BottomNavigationView and a NoSlidingViewPager. inflate loads the layout and passes the root to
 * bind. bind finds the two children by ID and builds the binding. A missing child causes a
 * NullPointerException naming its ID. container is never looked up, so it cannot be the ID
 * reported.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalvoza.vhomepro.R;
import com.dalvoza.vhomepro.widget.NoSlidingViewPager;

public final class ActivityHomeTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so getRoot and container are interchangeable references.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final NoSlidingViewPager viewPager;

  private ActivityHomeTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull BottomNavigationView navigation,
      @NonNull NoSlidingViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.navigation = navigation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is first set here; the container cast above does not touch it, so any break names
      // navigation or viewPager.
      id = R.id.navigation;
      BottomNavigationView navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoSlidingViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast a second time and passed alongside container, which is the same object.
      return new ActivityHomeTabBinding((ConstraintLayout) rootView, container, navigation,
          viewPager);
    }
    // getResourceName gives the package:id/name form of the ID that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
