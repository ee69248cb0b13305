/*
 * Binds the fence_center_pick_actitivty layout, rooted at a ConstraintLayout, to twenty required
 * child views so callers can use them without repeated lookups. Besides platform widgets, the
 * fields include a HereMapView, a MapSearchBar and a ScrollLayout, and bind expects each id to
 * resolve to a view of its field's type. Either inflate overload inflates the layout and passes
 * the root to bind, and bind can also wrap a view inflated elsewhere. Lookups run in alphabetical
 * id order and stop at the first missing id with a NullPointerException naming it. Otherwise they
 * feed the private constructor, so a returned binding has no null fields.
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

public final class FenceCenterPickActitivtyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clearHistory;

  @NonNull
  public final ImageView collection;

  @NonNull
  public final TextView collectionTv;

  @NonNull
  public final ImageView deliciousFood;

  @NonNull
  public final TextView deliciousFoodTv;

  @NonNull
  public final View dividingLine;

  @NonNull
  public final ImageView gasStation;

  @NonNull
  public final TextView gasStationTv;

  @NonNull
  public final ImageView head;

  @NonNull
  public final TextView historyTv;

  @NonNull
  public final ImageView hotel;

  @NonNull
  public final TextView hotelTv;

  @NonNull
  public final HereMapView mapView;

  @NonNull
  public final ImageView parkingLot;

  @NonNull
  public final TextView parkingLotTv;

  @NonNull
  public final ImageView scenicSpot;

  @NonNull
  public final TextView scenicSpotTv;

  @NonNull
  public final ScrollLayout scrollLayout;

  @NonNull
  public final MapSearchBar searchBar;

  @NonNull
  public final RecyclerView searchList;

  /**
   * Parameters follow the alphabetical id order used in bind, and the final call in bind passes
   * its locals by position, so the two orders have to stay in step. Swapping two TextView
   * parameters would still compile but would wire the wrong views to the fields.
   */
  private FenceCenterPickActitivtyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clearHistory, @NonNull ImageView collection,
      @NonNull TextView collectionTv, @NonNull ImageView deliciousFood,
      @NonNull TextView deliciousFoodTv, @NonNull View dividingLine,
      @NonNull ImageView gasStation, @NonNull TextView gasStationTv, @NonNull ImageView head,
      @NonNull TextView historyTv, @NonNull ImageView hotel, @NonNull TextView hotelTv,
      @NonNull HereMapView mapView, @NonNull ImageView parkingLot,
      @NonNull TextView parkingLotTv, @NonNull ImageView scenicSpot,
      @NonNull TextView scenicSpotTv, @NonNull ScrollLayout scrollLayout,
      @NonNull MapSearchBar searchBar, @NonNull RecyclerView searchList) {
    this.rootView = rootView;
    this.clearHistory = clearHistory;
    this.collection = collection;
    this.collectionTv = collectionTv;
    this.deliciousFood = deliciousFood;
    this.deliciousFoodTv = deliciousFoodTv;
    this.dividingLine = dividingLine;
    this.gasStation = gasStation;
    this.gasStationTv = gasStationTv;
    this.head = head;
    this.historyTv = historyTv;
    this.hotel = hotel;
    this.hotelTv = hotelTv;
    this.mapView = mapView;
    this.parkingLot = parkingLot;
    this.parkingLotTv = parkingLotTv;
    this.scenicSpot = scenicSpot;
    this.scenicSpotTv = scenicSpotTv;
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
  public static FenceCenterPickActitivtyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated without a parent's layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenceCenterPickActitivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call even when attachToParent is true; the addView below
    // does the attaching and throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fence_center_pick_actitivty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenceCenterPickActitivtyBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      // With twenty lookups in sequence, a layout lacking both hotel and search_list stops at
      // hotel, the eleventh, and search_list is never checked.
      id = R.id.clear_history;
      TextView clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.collection;
      ImageView collection = ViewBindings.findChildViewById(rootView, id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.collection_tv;
      TextView collectionTv = ViewBindings.findChildViewById(rootView, id);
      if (collectionTv == null) {
        break missingId;
      }

      id = R.id.delicious_food;
      ImageView deliciousFood = ViewBindings.findChildViewById(rootView, id);
      if (deliciousFood == null) {
        break missingId;
      }

      id = R.id.delicious_food_tv;
      TextView deliciousFoodTv = ViewBindings.findChildViewById(rootView, id);
      if (deliciousFoodTv == null) {
        break missingId;
      }

      id = R.id.dividing_line;
      View dividingLine = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.gas_station;
      ImageView gasStation = ViewBindings.findChildViewById(rootView, id);
      if (gasStation == null) {
        break missingId;
      }

      id = R.id.gas_station_tv;
      TextView gasStationTv = ViewBindings.findChildViewById(rootView, id);
      if (gasStationTv == null) {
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

      id = R.id.hotel;
      ImageView hotel = ViewBindings.findChildViewById(rootView, id);
      if (hotel == null) {
        break missingId;
      }

      id = R.id.hotel_tv;
      TextView hotelTv = ViewBindings.findChildViewById(rootView, id);
      if (hotelTv == null) {
        break missingId;
      }

      id = R.id.map_view;
      // The generic lookup result is assigned to a HereMapView, so a view of another class under
      // map_view throws ClassCastException here rather than breaking out of the block.
      HereMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.parking_lot;
      ImageView parkingLot = ViewBindings.findChildViewById(rootView, id);
      if (parkingLot == null) {
        break missingId;
      }

      id = R.id.parking_lot_tv;
      TextView parkingLotTv = ViewBindings.findChildViewById(rootView, id);
      if (parkingLotTv == null) {
        break missingId;
      }

      id = R.id.scenic_spot;
      ImageView scenicSpot = ViewBindings.findChildViewById(rootView, id);
      if (scenicSpot == null) {
        break missingId;
      }

      id = R.id.scenic_spot_tv;
      TextView scenicSpotTv = ViewBindings.findChildViewById(rootView, id);
      if (scenicSpotTv == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      // As with mapView, a view under scroll_layout or search_bar that is not of the declared type
      // fails with ClassCastException instead of the missing-view message.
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

      // Reached only after all twenty lookups succeed; the root cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new FenceCenterPickActitivtyBinding((ConstraintLayout) rootView, clearHistory,
          collection, collectionTv, deliciousFood, deliciousFoodTv, dividingLine, gasStation,
          gasStationTv, head, historyTv, hotel, hotelTv, mapView, parkingLot, parkingLotTv,
          scenicSpot, scenicSpotTv, scrollLayout, searchBar, searchList);
    }
    // getResourceName turns the id left by the break into its full resource name, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
