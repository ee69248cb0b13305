/*
 * Gives typed access to the location_search_fragment layout: a CoordinatorLayout root holding a
 * HereMapView, a MapSearchBar, two RecyclerViews, three ConstraintLayout containers, and image and
 * text views for navigation, history and point details. Callers either inflate through the
 * overloads or call bind on an existing tree. Both paths end in bind, the only caller of the
 * private constructor. bind searches thirteen ids in a fixed order and stops at the first absent
 * one, throwing with its resource name, so every public field is non-null on any instance it
 * returns.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public final class LocationSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottomSheetLayout;

  @NonNull
  public final TextView clearHistory;

  @NonNull
  public final ConstraintLayout currentLocationLayout;

  @NonNull
  public final ConstraintLayout defaultList;

  @NonNull
  public final ImageView head;

  @NonNull
  public final TextView historyTv;

  @NonNull
  public final HereMapView mapView;

  @NonNull
  public final TextView poiAddress;

  @NonNull
  public final TextView poiName;

  @NonNull
  public final MapSearchBar searchBar;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final RecyclerView searchResultList;

  private LocationSearchFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bottomSheetLayout, @NonNull TextView clearHistory,
      @NonNull ConstraintLayout currentLocationLayout, @NonNull ConstraintLayout defaultList,
      @NonNull ImageView head, @NonNull TextView historyTv, @NonNull HereMapView mapView,
      @NonNull TextView poiAddress, @NonNull TextView poiName, @NonNull MapSearchBar searchBar,
      @NonNull RecyclerView searchList, @NonNull RecyclerView searchResultList) {
    this.rootView = rootView;
    this.back = back;
    this.bottomSheetLayout = bottomSheetLayout;
    this.clearHistory = clearHistory;
    this.currentLocationLayout = currentLocationLayout;
    this.defaultList = defaultList;
    this.head = head;
    this.historyTv = historyTv;
    this.mapView = mapView;
    this.poiAddress = poiAddress;
    this.poiName = poiName;
    this.searchBar = searchBar;
    this.searchList = searchList;
    this.searchResultList = searchResultList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout parameters derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build the root's layout parameters and never attaches, so
    // bind receives the layout's own root. If attachToParent is true, parent must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.location_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSearchFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break leaves it naming the view that was not found.
    // For example, if back and bottom_sheet_layout are present but clear_history is missing, id is
    // R.id.clear_history at the break. The message then names clear_history, even if later views
    // are missing too.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_layout;
      // The lookup result is cast on assignment, so a view of another class under this id throws
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.clear_history;
      TextView clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.current_location_layout;
      ConstraintLayout currentLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationLayout == null) {
        break missingId;
      }

      id = R.id.default_list;
      ConstraintLayout defaultList = ViewBindings.findChildViewById(rootView, id);
      if (defaultList == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.history_tv;
      TextView historyTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTv == null) {
        break missingId;
      }

      id = R.id.map_view;
      // The same cast rule applies here: the view under map_view must be a HereMapView.
      HereMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.poi_address;
      TextView poiAddress = ViewBindings.findChildViewById(rootView, id);
      if (poiAddress == null) {
        break missingId;
      }

      id = R.id.poi_name;
      TextView poiName = ViewBindings.findChildViewById(rootView, id);
      if (poiName == null) {
        break missingId;
      }

      id = R.id.search_bar;
      MapSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.search_result_list;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed. The argument order has to
      // match the private constructor's parameter order.
      return new LocationSearchFragmentBinding((CoordinatorLayout) rootView, back,
          bottomSheetLayout, clearHistory, currentLocationLayout, defaultList, head, historyTv,
          mapView, poiAddress, poiName, searchBar, searchList, searchResultList);
    }
    // getResourceName converts the numeric id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
