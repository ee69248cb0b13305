/*
 * Holds typed references to the views of the trip_record_map_fragment layout. That layout has a
 * CoordinatorLayout root holding a HereMapView, image views, text views, a bottom sheet
 * FrameLayout and three plain View lines. Callers get an instance from either inflate overload,
 * which inflates the layout and passes its root to bind, or by calling bind directly on a view
 * that is already inflated. bind resolves every id in a fixed order and builds the object only
 * after all of them are found, so each public field is non-null for the object's whole life.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_location.HereMapView;
import cn.com.jallatec.module_base.R;

public final class TripRecordMapFragmentBinding implements ViewBinding {
  /**
   * The layout's root, kept private and reached only through getRoot, which returns it typed as
   * CoordinatorLayout rather than as a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottomRoot;

  @NonNull
  public final FrameLayout bottomSheetLayout;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView endAddress;

  @NonNull
  public final TextView endTitle;

  @NonNull
  public final TextView fuelConsumption;

  @NonNull
  public final ImageView head;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivDistance;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivFuelConsumption;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivTime;

  /**
   * line1 to line3 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * The one view type here taken from lib_location; if the view with id map_view is not a
   * HereMapView, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final HereMapView mapView;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView startAddress;

  @NonNull
  public final TextView startTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tripDistance;

  @NonNull
  public final TextView tripFuelConsumption;

  @NonNull
  public final TextView tripSpeed;

  @NonNull
  public final TextView tripTime;

  /**
   * Private, so instances come only from bind, which passes no argument until its lookup has
   * succeeded; every field is final and assigned exactly once here.
   */
  private TripRecordMapFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bottomRoot, @NonNull FrameLayout bottomSheetLayout,
      @NonNull TextView dateTime, @NonNull TextView distance, @NonNull TextView endAddress,
      @NonNull TextView endTitle, @NonNull TextView fuelConsumption, @NonNull ImageView head,
      @NonNull ImageView ivDate, @NonNull ImageView ivDistance, @NonNull ImageView ivEnd,
      @NonNull ImageView ivFuelConsumption, @NonNull ImageView ivSpeed, @NonNull ImageView ivStart,
      @NonNull ImageView ivTime, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull HereMapView mapView, @NonNull TextView speed, @NonNull TextView startAddress,
      @NonNull TextView startTitle, @NonNull TextView time, @NonNull TextView tripDistance,
      @NonNull TextView tripFuelConsumption, @NonNull TextView tripSpeed,
      @NonNull TextView tripTime) {
    this.rootView = rootView;
    this.back = back;
    this.bottomRoot = bottomRoot;
    this.bottomSheetLayout = bottomSheetLayout;
    this.dateTime = dateTime;
    this.distance = distance;
    this.endAddress = endAddress;
    this.endTitle = endTitle;
    this.fuelConsumption = fuelConsumption;
    this.head = head;
    this.ivDate = ivDate;
    this.ivDistance = ivDistance;
    this.ivEnd = ivEnd;
    this.ivFuelConsumption = ivFuelConsumption;
    this.ivSpeed = ivSpeed;
    this.ivStart = ivStart;
    this.ivTime = ivTime;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.mapView = mapView;
    this.speed = speed;
    this.startAddress = startAddress;
    this.startTitle = startTitle;
    this.time = time;
    this.tripDistance = tripDistance;
    this.tripFuelConsumption = tripFuelConsumption;
    this.tripSpeed = tripSpeed;
    this.tripTime = tripTime;
  }

  /**
   * Returns the same instance that bind received, narrowed to CoordinatorLayout; this is the view
   * to place on screen.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters from the XML are
   * not resolved against any container; use the three-argument overload when a parent is known.
   */
  @NonNull
  public static TripRecordMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches afterwards itself, because with true
   * LayoutInflater.inflate would return the parent instead of the layout root, and bind would then
   * receive the wrong view.
   */
  @NonNull
  public static TripRecordMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be turned into layout parameters for that
    // parent type, even though the view is not attached yet.
    View root = inflater.inflate(R.layout.trip_record_map_fragment, parent, false);
    // With attachToParent true, parent must be non-null, otherwise the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a lookup fails and bind throws, the inflated root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * The view passed in must be a CoordinatorLayout that contains all twenty-eight ids looked up
   * below; otherwise this method throws instead of returning.
   */
  @NonNull
  public static TripRecordMapFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id names
    // exactly the view that failed. For example, if both back and head are absent, the exception
    // names back because back is checked first.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_root;
      ConstraintLayout bottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomRoot == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_layout;
      FrameLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.end_address;
      TextView endAddress = ViewBindings.findChildViewById(rootView, id);
      if (endAddress == null) {
        break missingId;
      }

      id = R.id.end_title;
      TextView endTitle = ViewBindings.findChildViewById(rootView, id);
      if (endTitle == null) {
        break missingId;
      }

      id = R.id.fuel_consumption;
      TextView fuelConsumption = ViewBindings.findChildViewById(rootView, id);
      if (fuelConsumption == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_distance;
      ImageView ivDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivDistance == null) {
        break missingId;
      }

      id = R.id.iv_end;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_fuel_consumption;
      ImageView ivFuelConsumption = ViewBindings.findChildViewById(rootView, id);
      if (ivFuelConsumption == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.map_view;
      HereMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.start_address;
      TextView startAddress = ViewBindings.findChildViewById(rootView, id);
      if (startAddress == null) {
        break missingId;
      }

      id = R.id.start_title;
      TextView startTitle = ViewBindings.findChildViewById(rootView, id);
      if (startTitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.trip_distance;
      TextView tripDistance = ViewBindings.findChildViewById(rootView, id);
      if (tripDistance == null) {
        break missingId;
      }

      id = R.id.trip_fuel_consumption;
      TextView tripFuelConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tripFuelConsumption == null) {
        break missingId;
      }

      id = R.id.trip_speed;
      TextView tripSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tripSpeed == null) {
        break missingId;
      }

      id = R.id.trip_time;
      TextView tripTime = ViewBindings.findChildViewById(rootView, id);
      if (tripTime == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The root type is checked only by this cast,
      // after every child lookup, and a root other than a CoordinatorLayout throws
      // ClassCastException here.
      return new TripRecordMapFragmentBinding((CoordinatorLayout) rootView, back, bottomRoot,
          bottomSheetLayout, dateTime, distance, endAddress, endTitle, fuelConsumption, head,
          ivDate, ivDistance, ivEnd, ivFuelConsumption, ivSpeed, ivStart, ivTime, line1, line2,
          line3, mapView, speed, startAddress, startTitle, time, tripDistance, tripFuelConsumption,
          tripSpeed, tripTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
