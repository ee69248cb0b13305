/*
 * Binds the location_search_result_fragment layout: a ConstraintLayout root whose children include
 * a HereMapView, a MapSearchBar, a ScrollLayout from com.yinglan.scrolllayout and one
 * RecyclerView. It shares most ids with LocationSearchFragmentBinding, but it has no
 * bottom_sheet_layout, default_list or search_result_list, and it adds scroll_layout. Its root is
 * also a ConstraintLayout rather than a CoordinatorLayout. bind checks eleven ids in order and
 * throws on the first absent one, so both the inflate paths and direct bind calls yield either a
 * complete binding or an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_location.HereMapView;
import cn.com.jallatec.module_base.R;
import cn.com.jallatec.module_base.widget.MapSearchBar;

import com.yinglan.scrolllayout.ScrollLayout;

public final class LocationSearchResultFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView clearHistory;

  @NonNull
  public final ConstraintLayout currentLocationLayout;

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
  public final ScrollLayout scrollLayout;

  @NonNull
  public final MapSearchBar searchBar;

  @NonNull
  public final RecyclerView searchList;

  private LocationSearchResultFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull TextView clearHistory,
      @NonNull ConstraintLayout currentLocationLayout, @NonNull ImageView head,
      @NonNull TextView historyTv, @NonNull HereMapView mapView, @NonNull TextView poiAddress,
      @NonNull TextView poiName, @NonNull ScrollLayout scrollLayout, @NonNull MapSearchBar searchBar,
      @NonNull RecyclerView searchList) {
    this.rootView = rootView;
    this.back = back;
    this.clearHistory = clearHistory;
    this.currentLocationLayout = currentLocationLayout;
    this.head = head;
    this.historyTv = historyTv;
    this.mapView = mapView;
    this.poiAddress = poiAddress;
    this.poiName = poiName;
    this.scrollLayout = scrollLayout;
    this.searchBar = searchBar;
    this.searchList = searchList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationSearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout parameters from parent, and attaching is done by addView
    // below. This keeps root as the layout's own top view and requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.location_search_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSearchResultFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so after a break, id holds the first view in this order
    // that was not found. For example, with back, clear_history and current_location_layout
    // present and head missing, the exception names head, and the remaining seven ids are not
    // searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.scroll_layout;
      // The result is cast to ScrollLayout on assignment, so a different view class under
      // scroll_layout throws ClassCastException rather than the missing-view exception.
      ScrollLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed, and the arguments follow the
      // private constructor's parameter order.
      return new LocationSearchResultFragmentBinding((ConstraintLayout) rootView, back,
          clearHistory, currentLocationLayout, head, historyTv, mapView, poiAddress, poiName,
          scrollLayout, searchBar, searchList);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
