/*
 * Gives typed access to the poi_select_search_fragment layout: a CoordinatorLayout root with a
 * HereMapView, a MapSearchBar, a ConstraintLayout bottom sheet and two RecyclerViews. The inflate
 * overloads produce the tree and pass it to bind. bind checks seven children in turn, starting
 * with Suggestion_poi_list, and throws a NullPointerException naming the first one missing. A
 * binding therefore never holds a null view.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_location.HereMapView;
import cn.com.jallatec.module_base.R;
import cn.com.jallatec.module_base.widget.MapSearchBar;

public final class PoiSelectSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Its id is R.id.Suggestion_poi_list; renaming that id in the layout would leave bind's
   * reference unresolved at compile time.
   */
  @NonNull
  public final RecyclerView SuggestionPoiList;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottomSheetLayout;

  @NonNull
  public final ImageView head;

  @NonNull
  public final HereMapView mapView;

  /**
   * Typed as the module's MapSearchBar widget, so a different class at search_bar makes bind fail
   * with ClassCastException.
   */
  @NonNull
  public final MapSearchBar searchBar;

  @NonNull
  public final RecyclerView searchResultList;

  /**
   * Private; bind calls it only after every lookup has returned a view.
   */
  private PoiSelectSearchFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView SuggestionPoiList, @NonNull ImageView back,
      @NonNull ConstraintLayout bottomSheetLayout, @NonNull ImageView head,
      @NonNull HereMapView mapView, @NonNull MapSearchBar searchBar,
      @NonNull RecyclerView searchResultList) {
    this.rootView = rootView;
    this.SuggestionPoiList = SuggestionPoiList;
    this.back = back;
    this.bottomSheetLayout = bottomSheetLayout;
    this.head = head;
    this.mapView = mapView;
    this.searchBar = searchBar;
    this.searchResultList = searchResultList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static PoiSelectSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiSelectSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops inflate from returning parent. Attaching, when requested, is a separate addView
    // call that needs a non-null parent.
    View root = inflater.inflate(R.layout.poi_select_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiSelectSearchFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Breaking here jumps over the return to the throw. Lookups run in the order declared, so
    // Suggestion_poi_list is reported ahead of any later missing view.
    missingId: {
      id = R.id.Suggestion_poi_list;
      RecyclerView SuggestionPoiList = ViewBindings.findChildViewById(rootView, id);
      if (SuggestionPoiList == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_layout;
      ConstraintLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.map_view;
      HereMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      MapSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_result_list;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      // The root cast to CoordinatorLayout comes after all lookups, so a wrong root type only
      // shows up once every child has been found.
      return new PoiSelectSearchFragmentBinding((CoordinatorLayout) rootView, SuggestionPoiList,
          back, bottomSheetLayout, head, mapView, searchBar, searchResultList);
    }
    // Converts the failed id into its resource name, so the exception text names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
