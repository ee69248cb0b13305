/*
 * Holds typed references to the views of the drawer_fragment layout: a ConstraintLayout root with
 * a MapSearchBar, a search RecyclerView, history and clear-history text, a dividing line, and six
 * icon-and-label pairs. Callers get an instance through inflate, which builds the layout and
 * passes its root to bind, or by calling bind directly on a view that is already inflated. bind
 * finds each child by id in a fixed order and stops at the first one that is absent, turning that
 * id into a resource name for the exception. Every field is final and set once in the private
 * constructor, so a binding always describes one view tree.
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

import cn.com.jallatec.module_base.R;
import cn.com.jallatec.module_base.widget.MapSearchBar;

public final class DrawerFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and is reached only through getRoot.
   */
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
  public final TextView historyTv;

  @NonNull
  public final ImageView hotel;

  @NonNull
  public final TextView hotelTv;

  @NonNull
  public final ImageView parkingLot;

  @NonNull
  public final TextView parkingLotTv;

  @NonNull
  public final ImageView scenicSpot;

  @NonNull
  public final TextView scenicSpotTv;

  @NonNull
  public final MapSearchBar searchBar;

  @NonNull
  public final RecyclerView searchList;

  /**
   * Private, so instances come only from bind, which has already checked each reference for null
   * before calling it.
   */
  private DrawerFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clearHistory,
      @NonNull ImageView collection, @NonNull TextView collectionTv,
      @NonNull ImageView deliciousFood, @NonNull TextView deliciousFoodTv,
      @NonNull View dividingLine, @NonNull ImageView gasStation, @NonNull TextView gasStationTv,
      @NonNull TextView historyTv, @NonNull ImageView hotel, @NonNull TextView hotelTv,
      @NonNull ImageView parkingLot, @NonNull TextView parkingLotTv, @NonNull ImageView scenicSpot,
      @NonNull TextView scenicSpotTv, @NonNull MapSearchBar searchBar,
      @NonNull RecyclerView searchList) {
    this.rootView = rootView;
    this.clearHistory = clearHistory;
    this.collection = collection;
    this.collectionTv = collectionTv;
    this.deliciousFood = deliciousFood;
    this.deliciousFoodTv = deliciousFoodTv;
    this.dividingLine = dividingLine;
    this.gasStation = gasStation;
    this.gasStationTv = gasStationTv;
    this.historyTv = historyTv;
    this.hotel = hotel;
    this.hotelTv = hotelTv;
    this.parkingLot = parkingLot;
    this.parkingLotTv = parkingLotTv;
    this.scenicSpot = scenicSpot;
    this.scenicSpotTv = scenicSpotTv;
    this.searchBar = searchBar;
    this.searchList = searchList;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, the type bind cast the root to, so
   * callers need no cast of their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build the root's XML layout parameters against,
   * and the view is left unattached.
   */
  @NonNull
  public static DrawerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout parameters are built for it; attaching is always
    // false here and done by hand below, because inflating with attach set returns the parent
    // rather than the new root.
    View root = inflater.inflate(R.layout.drawer_fragment, parent, false);
    // When attachToParent is true and parent is null, addView throws NullPointerException, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must itself be a ConstraintLayout: if every id is found but the root is another
   * type, the cast at construction throws ClassCastException.
   */
  @NonNull
  public static DrawerFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Each step assigns id before its lookup, so breaking out of this labelled block leaves id on
    // the first missing view; later views are never checked, so only one absence is reported even
    // when several are missing.
    missingId: {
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

      return new DrawerFragmentBinding((ConstraintLayout) rootView, clearHistory, collection,
          collectionTv, deliciousFood, deliciousFoodTv, dividingLine, gasStation, gasStationTv,
          historyTv, hotel, hotelTv, parkingLot, parkingLotTv, scenicSpot, scenicSpotTv, searchBar,
          searchList);
    }
    // Example: if clear_history and collection are found but collection_tv is not, id still holds
    // R.id.collection_tv, and the message ends with a resource name of the form
    // package:id/collection_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
