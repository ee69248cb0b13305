/*
 * Holds direct references to the 31 views of the map_fragment layout under a CoordinatorLayout
 * root. These include a HereMapView, a MapSearchBar with a result list, a bottom sheet layout, six
 * ImageView and TextView pairs with matching names, and several standalone image buttons. Both
 * inflate overloads end in bind. bind fetches every id in the order written and builds the object
 * only if all 31 are found; otherwise it throws, naming the first absent id. All fields are final
 * and public, so callers read them directly, and they stay tied to the one tree bind was given.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_location.HereMapView;
import cn.com.jallatec.module_base.R;
import cn.com.jallatec.module_base.widget.MapSearchBar;

public final class MapFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is CoordinatorLayout because bind
   * casts the inflated root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * A Guideline is a ConstraintLayout helper that other views are constrained against. It draws
   * nothing, so it is bound like any view but shows no content.
   */
  @NonNull
  public final Guideline bottomGuideLine;

  @NonNull
  public final ConstraintLayout bottomSheetLayout;

  @NonNull
  public final TextView clearHistory;

  /**
   * collection and collectionTv are separate fields found by separate ids. Nothing in this class
   * links an icon to its label, and the same holds for the other five pairs ending in Tv.
   */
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

  /**
   * Bound from the id dividing_line_1. The field name drops the underscores and capitalises the
   * next part, keeping the digit as it is.
   */
  @NonNull
  public final View dividingLine1;

  @NonNull
  public final ImageView fence;

  @NonNull
  public final ImageView gasStation;

  @NonNull
  public final TextView gasStationTv;

  /**
   * A ConstraintLayout Group draws nothing itself. Its visibility and elevation are applied to
   * each view in its referenced ids, which the layout defines.
   */
  @NonNull
  public final Group groupVehicle;

  @NonNull
  public final ImageView head;

  @NonNull
  public final TextView historyTv;

  @NonNull
  public final ImageView hotel;

  @NonNull
  public final TextView hotelTv;

  @NonNull
  public final ConstraintLayout mapBottomLayout;

  /**
   * Declared as HereMapView from lib_location, so the view with id map_view must be that class or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final HereMapView mapView;

  @NonNull
  public final ImageView myLocation;

  @NonNull
  public final ImageView myVehicle;

  @NonNull
  public final ImageView parkingLot;

  @NonNull
  public final TextView parkingLotTv;

  @NonNull
  public final ImageView scenicSpot;

  @NonNull
  public final TextView scenicSpotTv;

  /**
   * Typed as the module's MapSearchBar widget. This binding holds only that outer view, not
   * anything inside it.
   */
  @NonNull
  public final MapSearchBar searchBar;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final ImageView sendToCar;

  @NonNull
  public final ImageView sendToFriends;

  @NonNull
  public final ImageView traffic;

  /**
   * Only bind calls this private constructor, after all 31 lookups have succeeded, so no argument
   * is ever null here.
   */
  private MapFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull Guideline bottomGuideLine, @NonNull ConstraintLayout bottomSheetLayout,
      @NonNull TextView clearHistory, @NonNull ImageView collection,
      @NonNull TextView collectionTv, @NonNull ImageView deliciousFood,
      @NonNull TextView deliciousFoodTv, @NonNull View dividingLine, @NonNull View dividingLine1,
      @NonNull ImageView fence, @NonNull ImageView gasStation, @NonNull TextView gasStationTv,
      @NonNull Group groupVehicle, @NonNull ImageView head, @NonNull TextView historyTv,
      @NonNull ImageView hotel, @NonNull TextView hotelTv,
      @NonNull ConstraintLayout mapBottomLayout, @NonNull HereMapView mapView,
      @NonNull ImageView myLocation, @NonNull ImageView myVehicle,
      @NonNull ImageView parkingLot, @NonNull TextView parkingLotTv,
      @NonNull ImageView scenicSpot, @NonNull TextView scenicSpotTv,
      @NonNull MapSearchBar searchBar, @NonNull RecyclerView searchList,
      @NonNull ImageView sendToCar, @NonNull ImageView sendToFriends, @NonNull ImageView traffic) {
    this.rootView = rootView;
    this.back = back;
    this.bottomGuideLine = bottomGuideLine;
    this.bottomSheetLayout = bottomSheetLayout;
    this.clearHistory = clearHistory;
    this.collection = collection;
    this.collectionTv = collectionTv;
    this.deliciousFood = deliciousFood;
    this.deliciousFoodTv = deliciousFoodTv;
    this.dividingLine = dividingLine;
    this.dividingLine1 = dividingLine1;
    this.fence = fence;
    this.gasStation = gasStation;
    this.gasStationTv = gasStationTv;
    this.groupVehicle = groupVehicle;
    this.head = head;
    this.historyTv = historyTv;
    this.hotel = hotel;
    this.hotelTv = hotelTv;
    this.mapBottomLayout = mapBottomLayout;
    this.mapView = mapView;
    this.myLocation = myLocation;
    this.myVehicle = myVehicle;
    this.parkingLot = parkingLot;
    this.parkingLotTv = parkingLotTv;
    this.scenicSpot = scenicSpot;
    this.scenicSpotTv = scenicSpotTv;
    this.searchBar = searchBar;
    this.searchList = searchList;
    this.sendToCar = sendToCar;
    this.sendToFriends = sendToFriends;
    this.traffic = traffic;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout object on every call; bind is the only place that
    // supplies it.
    return rootView;
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. The explicit addView then
    // attaches, which is why parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // Lookups run from back to traffic in the order written. For example, if both hotel_tv and
    // search_list are absent, the exception names only hotel_tv, because its check comes first and
    // exits the block.
    missingId: {
      id = R.id.back;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with the right id but another class fails with ClassCastException
      // rather than the missing-view message.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_guide_line;
      Guideline bottomGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideLine == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_layout;
      ConstraintLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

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

      id = R.id.dividing_line_1;
      View dividingLine1 = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine1 == null) {
        break missingId;
      }

      id = R.id.fence;
      ImageView fence = ViewBindings.findChildViewById(rootView, id);
      if (fence == null) {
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

      id = R.id.group_vehicle;
      // The lookup matches by id, and a Group is found like any other child view even though it
      // has no drawn content.
      Group groupVehicle = ViewBindings.findChildViewById(rootView, id);
      if (groupVehicle == null) {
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

      id = R.id.map_bottom_layout;
      ConstraintLayout mapBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapBottomLayout == null) {
        break missingId;
      }

      id = R.id.map_view;
      HereMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.my_location;
      ImageView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.my_vehicle;
      ImageView myVehicle = ViewBindings.findChildViewById(rootView, id);
      if (myVehicle == null) {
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

      id = R.id.send_to_car;
      ImageView sendToCar = ViewBindings.findChildViewById(rootView, id);
      if (sendToCar == null) {
        break missingId;
      }

      id = R.id.send_to_friends;
      ImageView sendToFriends = ViewBindings.findChildViewById(rootView, id);
      if (sendToFriends == null) {
        break missingId;
      }

      id = R.id.traffic;
      ImageView traffic = ViewBindings.findChildViewById(rootView, id);
      if (traffic == null) {
        break missingId;
      }

      // Every one of the 31 views was found by this point. Construction can still fail only
      // through the cast, which throws ClassCastException if the layout's root is not a
      // CoordinatorLayout.
      return new MapFragmentBinding((CoordinatorLayout) rootView, back, bottomGuideLine,
          bottomSheetLayout, clearHistory, collection, collectionTv, deliciousFood,
          deliciousFoodTv, dividingLine, dividingLine1, fence, gasStation, gasStationTv,
          groupVehicle, head, historyTv, hotel, hotelTv, mapBottomLayout, mapView, myLocation,
          myVehicle, parkingLot, parkingLotTv, scenicSpot, scenicSpotTv, searchBar, searchList,
          sendToCar, sendToFriends, traffic);
    }
    // getResourceName converts the numeric id into its full package, type and entry name so the
    // message identifies the view. It throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException, so a caller that wants to handle a
    // layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
