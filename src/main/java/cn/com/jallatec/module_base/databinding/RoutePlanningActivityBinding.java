/*
 * Binds the route_planning_activity layout, a ConstraintLayout holding a HereMapView, start and
 * destination POI text views, three plan rows and several image and plain views, to final typed
 * fields. The inflate overloads build the layout and pass its root to bind; bind looks up every
 * child by id in one fixed order and constructs the object only when all are present, otherwise it
 * throws naming the first absent id. Instances keep only these references, and getRoot returns the
 * ConstraintLayout root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_location.HereMapView;
import cn.com.jallatec.module_base.R;

public final class RoutePlanningActivityBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to it; reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final TextView destinationPoi;

  @NonNull
  public final View dividingLine;

  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  /**
   * Declared as HereMapView from lib_location, so the map_view element must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final HereMapView mapView;

  /**
   * plan1, plan2 and plan3 each pair a LinearLayout with its own distance, name and time
   * TextViews; planLayout is a separate LinearLayout.
   */
  @NonNull
  public final LinearLayout plan1;

  @NonNull
  public final TextView plan1Distance;

  @NonNull
  public final TextView plan1Name;

  @NonNull
  public final TextView plan1Time;

  @NonNull
  public final LinearLayout plan2;

  @NonNull
  public final TextView plan2Distance;

  @NonNull
  public final TextView plan2Name;

  @NonNull
  public final TextView plan2Time;

  @NonNull
  public final LinearLayout plan3;

  @NonNull
  public final TextView plan3Distance;

  @NonNull
  public final TextView plan3Name;

  @NonNull
  public final TextView plan3Time;

  @NonNull
  public final LinearLayout planLayout;

  @NonNull
  public final View poiBg;

  @NonNull
  public final ImageView sendToCar;

  @NonNull
  public final TextView startPoi;

  @NonNull
  public final ImageView switchBtn;

  @NonNull
  public final View topBg;

  @NonNull
  public final ImageView traffic;

  /**
   * Private: the only caller is bind, which passes views it has already checked for null, in the
   * same order as the fields.
   */
  private RoutePlanningActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull View bottomBg, @NonNull TextView destinationPoi, @NonNull View dividingLine,
      @NonNull View dot1, @NonNull View dot2, @NonNull HereMapView mapView,
      @NonNull LinearLayout plan1, @NonNull TextView plan1Distance, @NonNull TextView plan1Name,
      @NonNull TextView plan1Time, @NonNull LinearLayout plan2, @NonNull TextView plan2Distance,
      @NonNull TextView plan2Name, @NonNull TextView plan2Time, @NonNull LinearLayout plan3,
      @NonNull TextView plan3Distance, @NonNull TextView plan3Name, @NonNull TextView plan3Time,
      @NonNull LinearLayout planLayout, @NonNull View poiBg, @NonNull ImageView sendToCar,
      @NonNull TextView startPoi, @NonNull ImageView switchBtn, @NonNull View topBg,
      @NonNull ImageView traffic) {
    this.rootView = rootView;
    this.back = back;
    this.bottomBg = bottomBg;
    this.destinationPoi = destinationPoi;
    this.dividingLine = dividingLine;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.mapView = mapView;
    this.plan1 = plan1;
    this.plan1Distance = plan1Distance;
    this.plan1Name = plan1Name;
    this.plan1Time = plan1Time;
    this.plan2 = plan2;
    this.plan2Distance = plan2Distance;
    this.plan2Name = plan2Name;
    this.plan2Time = plan2Time;
    this.plan3 = plan3;
    this.plan3Distance = plan3Distance;
    this.plan3Name = plan3Name;
    this.plan3Time = plan3Time;
    this.planLayout = planLayout;
    this.poiBg = poiBg;
    this.sendToCar = sendToCar;
    this.startPoi = startPoi;
    this.switchBtn = switchBtn;
    this.topBg = topBg;
    this.traffic = traffic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoutePlanningActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no LayoutParams from its XML layout_
    // attributes until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoutePlanningActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the ConstraintLayout itself; with true
    // it would return parent, and the cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.route_planning_activity, parent, false);
    // When attachToParent is true the caller must pass a non-null parent; otherwise addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attached or unattached root is bound the same way, since bind only searches beneath it.
    return bind(root);
  }

  @NonNull
  public static RoutePlanningActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so on any break it still names the view that was not
    // found; later lookups never run, and only the first absent id is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.destination_poi;
      TextView destinationPoi = ViewBindings.findChildViewById(rootView, id);
      if (destinationPoi == null) {
        break missingId;
      }

      id = R.id.dividing_line;
      View dividingLine = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.dot_1;
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot_2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.map_view;
      // The generic lookup casts to the variable's type, so a map_view of another class fails here
      // with ClassCastException, not with the missing-view error.
      HereMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Each plan row is checked as its container and then distance, name and time; e.g. with
      // plan_2_name absent, every view through plan_2_distance is found, id is set to plan_2_name
      // and the block exits.
      id = R.id.plan_1;
      LinearLayout plan1 = ViewBindings.findChildViewById(rootView, id);
      if (plan1 == null) {
        break missingId;
      }

      id = R.id.plan_1_distance;
      TextView plan1Distance = ViewBindings.findChildViewById(rootView, id);
      if (plan1Distance == null) {
        break missingId;
      }

      id = R.id.plan_1_name;
      TextView plan1Name = ViewBindings.findChildViewById(rootView, id);
      if (plan1Name == null) {
        break missingId;
      }

      id = R.id.plan_1_time;
      TextView plan1Time = ViewBindings.findChildViewById(rootView, id);
      if (plan1Time == null) {
        break missingId;
      }

      id = R.id.plan_2;
      LinearLayout plan2 = ViewBindings.findChildViewById(rootView, id);
      if (plan2 == null) {
        break missingId;
      }

      id = R.id.plan_2_distance;
      TextView plan2Distance = ViewBindings.findChildViewById(rootView, id);
      if (plan2Distance == null) {
        break missingId;
      }

      id = R.id.plan_2_name;
      TextView plan2Name = ViewBindings.findChildViewById(rootView, id);
      if (plan2Name == null) {
        break missingId;
      }

      id = R.id.plan_2_time;
      TextView plan2Time = ViewBindings.findChildViewById(rootView, id);
      if (plan2Time == null) {
        break missingId;
      }

      id = R.id.plan_3;
      LinearLayout plan3 = ViewBindings.findChildViewById(rootView, id);
      if (plan3 == null) {
        break missingId;
      }

      id = R.id.plan_3_distance;
      TextView plan3Distance = ViewBindings.findChildViewById(rootView, id);
      if (plan3Distance == null) {
        break missingId;
      }

      id = R.id.plan_3_name;
      TextView plan3Name = ViewBindings.findChildViewById(rootView, id);
      if (plan3Name == null) {
        break missingId;
      }

      id = R.id.plan_3_time;
      TextView plan3Time = ViewBindings.findChildViewById(rootView, id);
      if (plan3Time == null) {
        break missingId;
      }

      // planLayout is checked after all three plan rows, so a layout lacking both plan_3 and
      // plan_layout reports plan_3.
      id = R.id.plan_layout;
      LinearLayout planLayout = ViewBindings.findChildViewById(rootView, id);
      if (planLayout == null) {
        break missingId;
      }

      id = R.id.poi_bg;
      View poiBg = ViewBindings.findChildViewById(rootView, id);
      if (poiBg == null) {
        break missingId;
      }

      id = R.id.send_to_car;
      ImageView sendToCar = ViewBindings.findChildViewById(rootView, id);
      if (sendToCar == null) {
        break missingId;
      }

      id = R.id.start_poi;
      TextView startPoi = ViewBindings.findChildViewById(rootView, id);
      if (startPoi == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      ImageView switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.traffic;
      ImageView traffic = ViewBindings.findChildViewById(rootView, id);
      if (traffic == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast needs the root element to be a
      // ConstraintLayout.
      return new RoutePlanningActivityBinding((ConstraintLayout) rootView, back, bottomBg,
          destinationPoi, dividingLine, dot1, dot2, mapView, plan1, plan1Distance, plan1Name,
          plan1Time, plan2, plan2Distance, plan2Name, plan2Time, plan3, plan3Distance, plan3Name,
          plan3Time, planLayout, poiBg, sendToCar, startPoi, switchBtn, topBg, traffic);
    }
    // getResourceName gives the package-qualified name, so the message for the earlier example
    // ends in "id/plan_2_name".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced, carrying the readable
    // id in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
