/*
 * Binds the shop_home_ui layout: a LinearLayout root with a shop image, a shop name and product
 * count labels, a SmartRefreshLayout, a SlidingTabLayout and a ViewPager. inflate builds the tree
 * and hands its root to bind. bind looks up the eight children in alphabetical order of field name
 * and throws, naming the first missing ID, before the private constructor runs. A returned
 * instance therefore has every field set to a found view of the declared class, and all fields are
 * final.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.jallatec.lib_ui.wiget.SlidingTabLayout;
import cn.com.jallatec.module_base.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ShopHomeUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShop;

  /**
   * Typed as RelativeLayout; bind casts the view found under ll_shop to this class.
   */
  @NonNull
  public final RelativeLayout llShop;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductCountTitle;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so the only way to get an instance is through bind once every lookup has succeeded.
   */
  private ShopHomeUiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShop,
      @NonNull RelativeLayout llShop, @NonNull SmartRefreshLayout refresh,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvProductCount,
      @NonNull TextView tvProductCountTitle, @NonNull TextView tvShopName,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivShop = ivShop;
    this.llShop = llShop;
    this.refresh = refresh;
    this.tabLayout = tabLayout;
    this.tvProductCount = tvProductCount;
    this.tvProductCountTitle = tvProductCountTitle;
    this.tvShopName = tvShopName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopHomeUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; with false, parent only supplies layout
   * parameters and the root stays detached.
   */
  @NonNull
  public static ShopHomeUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shop_home_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ShopHomeUiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource ID.
    int id;
    // The success path returns inside this labeled block, so falling past it means a break on a
    // null lookup.
    missingId: {
      // id is overwritten before each lookup, so after a break it names the failing view. If
      // several views are missing, the first in this order, starting with iv_shop, is the one
      // reported.
      id = R.id.iv_shop;
      ImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.ll_shop;
      RelativeLayout llShop = ViewBindings.findChildViewById(rootView, id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The found view is cast to SmartRefreshLayout at assignment; a view of another class under
      // refresh throws ClassCastException here.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The cast to SlidingTabLayout behaves the same way: a wrong class fails here, not through
      // the missing-ID path.
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_count_title;
      TextView tvProductCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // view_pager must be an androidx ViewPager for this assignment to succeed.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires shop_home_ui's root element to be a LinearLayout.
      return new ShopHomeUiBinding((LinearLayout) rootView, ivShop, llShop, refresh, tabLayout,
          tvProductCount, tvProductCountTitle, tvShopName, viewPager);
    }
    // Example: if only tv_shop_name is missing, the first six lookups succeed, id equals
    // R.id.tv_shop_name at the break, and the message ends with its package:id/tv_shop_name name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
