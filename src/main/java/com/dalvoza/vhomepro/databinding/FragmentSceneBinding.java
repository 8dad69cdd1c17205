/*
 * Wraps the fragment_scene layout, holding its add-scene icon, page indicator, ViewPager, scroll
 * view, refresh layout and home-name views as typed final fields under a LinearLayout root. The
 * two inflate overloads build the view tree and pass it to bind. bind resolves the seven ids in
 * order and either constructs the binding with all of them or throws for the first one missing.
 */
package com.dalvoza.vhomepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvoza.vhomepro.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddScene;

  /**
   * MagicIndicator comes from the net.lucode.hackware library; the view under this id must be of
   * that type or the findViewById assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlHomeName;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final ViewPager viewPager;

  private FragmentSceneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddScene,
      @NonNull MagicIndicator magicIndicator, @NonNull NestedScrollView nsv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlHomeName,
      @NonNull TextView tvHomeName, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivAddScene = ivAddScene;
    this.magicIndicator = magicIndicator;
    this.nsv = nsv;
    this.refreshLayout = refreshLayout;
    this.rlHomeName = rlHomeName;
    this.tvHomeName = tvHomeName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so layout_ attributes on
    // the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done below, which lets bind run on the same root
    // either way.
    View root = inflater.inflate(R.layout.fragment_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if every view but viewPager is found, six lookups pass, id ends as
    // R.id.viewPager and the exception names viewPager; a missing ivAddScene instead stops at the
    // first lookup.
    missingId: {
      id = R.id.ivAddScene;
      ImageView ivAddScene = rootView.findViewById(id);
      if (ivAddScene == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlHomeName;
      RelativeLayout rlHomeName = rootView.findViewById(id);
      if (rlHomeName == null) {
        break missingId;
      }

      id = R.id.tvHomeName;
      TextView tvHomeName = rootView.findViewById(id);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentSceneBinding((LinearLayout) rootView, ivAddScene, magicIndicator, nsv,
          refreshLayout, rlHomeName, tvHomeName, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
