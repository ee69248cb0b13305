/*
 * Holds typed references to the twelve child views of the mall_home layout and to its LinearLayout
 * root, so callers reach them without repeated lookups. Both inflate overloads end in bind, which
 * resolves every view by id. An instance is built only when all twelve are found; otherwise bind
 * throws, naming the first absent id. The fields are final and set once in the private
 * constructor, so each one points at the view that was found when the binding was made.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.jallatec.lib_ui.RectangleIndicator;
import cn.com.jallatec.lib_ui.wiget.SlidingTabLayout;
import cn.com.jallatec.module_base.R;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class MallHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed as LinearLayout because bind casts the bound view to that
   * type, so the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionGoCart;

  @NonNull
  public final LinearLayout actionSearch;

  @NonNull
  public final ImageView actionSearchIcon;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final SmartRefreshLayout mainRefresh;

  @NonNull
  public final TextView newProducts;

  @NonNull
  public final RecyclerView newProductsRv;

  @NonNull
  public final RectangleIndicator rectAndCircleIndicator;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which passes only non-null lookups to it.
   */
  private MallHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionGoCart,
      @NonNull LinearLayout actionSearch, @NonNull ImageView actionSearchIcon,
      @NonNull AppBarLayout appBar, @NonNull Banner bannerView,
      @NonNull SmartRefreshLayout mainRefresh, @NonNull TextView newProducts,
      @NonNull RecyclerView newProductsRv, @NonNull RectangleIndicator rectAndCircleIndicator,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvSearch,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionGoCart = actionGoCart;
    this.actionSearch = actionSearch;
    this.actionSearchIcon = actionSearchIcon;
    this.appBar = appBar;
    this.bannerView = bannerView;
    this.mainRefresh = mainRefresh;
    this.newProducts = newProducts;
    this.newProductsRv = newProductsRv;
    this.rectAndCircleIndicator = rectAndCircleIndicator;
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have nothing to build LayoutParams against,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies
    // LayoutParams. Attaching inside inflate would return the parent instead of the layout root,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.mall_home, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in the order below, and each stores its id before searching. For example, if
    // action_go_cart is found but action_search is not, id still equals R.id.action_search when
    // the block is left, so that name is reported even if later views are also missing.
    missingId: {
      id = R.id.action_go_cart;
      // findChildViewById searches the children of rootView and their descendants, so each id must
      // belong to a view below the root, not to the root itself. The generic result is cast at
      // this assignment, so a view of another type under this id throws ClassCastException.
      ImageView actionGoCart = ViewBindings.findChildViewById(rootView, id);
      if (actionGoCart == null) {
        break missingId;
      }

      id = R.id.action_search;
      LinearLayout actionSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionSearch == null) {
        break missingId;
      }

      id = R.id.action_search_icon;
      ImageView actionSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionSearchIcon == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner_view;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.main_refresh;
      SmartRefreshLayout mainRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mainRefresh == null) {
        break missingId;
      }

      id = R.id.new_products;
      TextView newProducts = ViewBindings.findChildViewById(rootView, id);
      if (newProducts == null) {
        break missingId;
      }

      id = R.id.new_products_rv;
      RecyclerView newProductsRv = ViewBindings.findChildViewById(rootView, id);
      if (newProductsRv == null) {
        break missingId;
      }

      id = R.id.rectAndCircleIndicator;
      RectangleIndicator rectAndCircleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rectAndCircleIndicator == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new MallHomeBinding((LinearLayout) rootView, actionGoCart, actionSearch,
          actionSearchIcon, appBar, bannerView, mainRefresh, newProducts, newProductsRv,
          rectAndCircleIndicator, tabLayout, tvSearch, viewPager);
    }
    // Turns the numeric id into its resource name for the message. The error surfaces as a
    // NullPointerException, not as a layout-specific exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
