/*
 * Wraps the fragment_main layout and exposes its nine child views (indicator, pager, refresh
 * layout, scroll view, scene list and home-name views) as typed final fields beside the
 * LinearLayout root. Callers either inflate the layout, optionally attaching it to a parent, or
 * hand an existing view to bind. Both paths end in bind, which resolves every id in a fixed order
 * and builds the binding only when each lookup succeeds. The fields are assigned once in the
 * private constructor, so the binding reflects the view tree as it was at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvoza.vhomepro.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ivNoScene;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlHomeName;

  @NonNull
  public final RecyclerView rvSceneList;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ivNoScene, @NonNull ImageView ivScan,
      @NonNull MagicIndicator magicIndicator, @NonNull NestedScrollView nsv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlHomeName,
      @NonNull RecyclerView rvSceneList, @NonNull TextView tvHomeName,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivNoScene = ivNoScene;
    this.ivScan = ivScan;
    this.magicIndicator = magicIndicator;
    this.nsv = nsv;
    this.refreshLayout = refreshLayout;
    this.rlHomeName = rlHomeName;
    this.rvSceneList = rvSceneList;
    this.tvHomeName = tvHomeName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the parent, if any, only shapes the root's
    // layout params, and attaching happens below so the root is never added twice.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and findViewById searches the root and all its descendants. For
    // example, if the layout has ivNoScene but no ivScan, id holds R.id.ivScan when the break
    // fires, the remaining seven lookups are skipped and the message names ivScan.
    missingId: {
      id = R.id.ivNoScene;
      RelativeLayout ivNoScene = rootView.findViewById(id);
      if (ivNoScene == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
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

      id = R.id.rvSceneList;
      RecyclerView rvSceneList = rootView.findViewById(id);
      if (rvSceneList == null) {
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

      return new FragmentMainBinding((LinearLayout) rootView, ivNoScene, ivScan, magicIndicator,
          nsv, refreshLayout, rlHomeName, rvSceneList, tvHomeName, viewPager);
    }
    // getResourceName turns the int id into its full package:type/entry name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
