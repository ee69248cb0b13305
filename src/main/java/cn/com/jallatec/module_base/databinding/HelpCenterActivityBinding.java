/*
 * Binds the help_center_activity layout: a LinearLayout root with ten required children, including
 * an EditText, ImageViews, TextViews, two ConstraintLayouts, a FragmentContainerView and two plain
 * Views. Both inflate overloads pass the root to bind. bind looks up each child in declaration
 * order and builds the binding only when all ten are present. The first absent child stops the
 * lookups and raises a NullPointerException carrying its resource name. Ids such as title and
 * nav_host_fragment are also used by other layouts, but each lookup searches only the tree under
 * the given root, so those shared names do not collide.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class HelpCenterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText actionSearch;

  @NonNull
  public final ImageView actionSearchIcon;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Typed as a plain View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View navigationView;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final ImageView searchWordDelete;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * Also a plain View; only generic View behaviour such as click handling is available without a
   * cast.
   */
  @NonNull
  public final View toSearch;

  /**
   * Private so that bind, after checking all ten lookups, is the only way to build an instance.
   * Each field is assigned once.
   */
  private HelpCenterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText actionSearch, @NonNull ImageView actionSearchIcon,
      @NonNull FragmentContainerView navHostFragment, @NonNull View navigationView,
      @NonNull ConstraintLayout searchBar, @NonNull TextView searchTv,
      @NonNull ImageView searchWordDelete, @NonNull TextView title,
      @NonNull ConstraintLayout titleBar, @NonNull View toSearch) {
    this.rootView = rootView;
    this.actionSearch = actionSearch;
    this.actionSearchIcon = actionSearchIcon;
    this.navHostFragment = navHostFragment;
    this.navigationView = navigationView;
    this.searchBar = searchBar;
    this.searchTv = searchTv;
    this.searchWordDelete = searchWordDelete;
    this.title = title;
    this.titleBar = titleBar;
    this.toSearch = toSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with layout params taken only from its own layout
    // file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added below only on request, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.help_center_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpCenterActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      // This is the first of ten lookups. If action_search and to_search were both missing, only
      // action_search would appear in the error.
      id = R.id.action_search;
      EditText actionSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionSearch == null) {
        break missingId;
      }

      id = R.id.action_search_icon;
      ImageView actionSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionSearchIcon == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      // Searches only beneath this binding's root, so a nav_host_fragment in another inflated
      // layout does not satisfy it.
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      View navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.search_word_delete;
      ImageView searchWordDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchWordDelete == null) {
        break missingId;
      }

      // The title id is also used by another layout. The match comes from this root's subtree, so
      // the result is this layout's TextView.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.to_search;
      View toSearch = ViewBindings.findChildViewById(rootView, id);
      if (toSearch == null) {
        break missingId;
      }

      // The cast assumes the root element is a LinearLayout; any other type throws
      // ClassCastException.
      return new HelpCenterActivityBinding((LinearLayout) rootView, actionSearch, actionSearchIcon,
          navHostFragment, navigationView, searchBar, searchTv, searchWordDelete, title, titleBar,
          toSearch);
    }
    // id holds the lookup that failed. For example, a missing search_word_delete yields a message
    // ending in id/search_word_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
