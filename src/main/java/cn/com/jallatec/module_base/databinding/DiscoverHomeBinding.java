/*
 * Binds the discover home layout: a search bar with its icon and text, a more action, a
 * SlidingTabLayout and a ViewPager, under a LinearLayout root. The inflate overloads create the
 * view tree and then call bind. bind resolves seven children one after another and stops at the
 * first ID it cannot find, throwing a NullPointerException that names that ID. As a result, a
 * returned binding has all seven fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.jallatec.lib_ui.wiget.SlidingTabLayout;
import cn.com.jallatec.module_base.R;

/**
 * A view binding class for the layout file {@code discover_home.xml}.
 */
public final class DiscoverHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionMore;

  /**
   * Typed as LinearLayout even though its name marks an action, so callers get a container, not a
   * button or image.
   */
  @NonNull
  public final LinearLayout actionSearch;

  @NonNull
  public final ImageView actionSearchIcon;

  @NonNull
  public final LinearLayout searchBar;

  /**
   * The widget type comes from the lib_ui module; bind accepts any view with this ID, and a
   * different class under tab_layout would fail at assignment.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvSearch;

  /**
   * Typed as the androidx ViewPager, so a layout that used another pager class under view_pager
   * would fail in bind with a ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  private DiscoverHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionMore,
      @NonNull LinearLayout actionSearch, @NonNull ImageView actionSearchIcon,
      @NonNull LinearLayout searchBar, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tvSearch, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionMore = actionMore;
    this.actionSearch = actionSearch;
    this.actionSearchIcon = actionSearchIcon;
    this.searchBar = searchBar;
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
  public static DiscoverHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout parameters during inflation; whether the root is actually added
    // depends on attachToParent.
    View root = inflater.inflate(R.layout.discover_home, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverHomeBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its resource name.
    int id;
    // findChildViewById is generic, so each assignment casts the found view to the declared type.
    // A view with the right ID but the wrong class, for example a TextView under action_search,
    // throws a ClassCastException rather than taking the missing-ID path.
    missingId: {
      id = R.id.action_more;
      ImageView actionMore = ViewBindings.findChildViewById(rootView, id);
      if (actionMore == null) {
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

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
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

      // This is the last of seven lookups. If view_pager is the only missing ID, id still holds it
      // when the block is left, and the message names view_pager.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; every child reference was already checked for null
      // above.
      return new DiscoverHomeBinding((LinearLayout) rootView, actionMore, actionSearch,
          actionSearchIcon, searchBar, tabLayout, tvSearch, viewPager);
    }
    // The resource name, ending for example in id/search_bar, turns the numeric ID into text that
    // points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
