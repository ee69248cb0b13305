/*
 * Binds the vehicle-condition layout to typed fields. Both inflate overloads build
 * R.layout.condition_activity and pass its root to bind, so bind is the only place where views are
 * found and checked. bind looks up fifteen children by ID in a fixed order and stops at the first
 * one that is missing. The root is a SmartRefreshLayout and is exposed twice, through getRoot and
 * as the public refresh field, so both refer to the same object.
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

import cn.com.jallatec.module_base.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 车况
 */
public final class ConditionActivityBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; bind stores this same instance in the public
   * refresh field as well.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TextView actionService;

  @NonNull
  public final TextView buy;

  @NonNull
  public final LinearLayout conditionLayout;

  @NonNull
  public final ImageView iconCar;

  @NonNull
  public final LinearLayout layouCarLocation;

  @NonNull
  public final TextView maintenanceDistance;

  /**
   * Not found by ID like the other fields: bind assigns the root view itself here.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView remindFlow;

  @NonNull
  public final TextView remindFul;

  @NonNull
  public final LinearLayout stateFuel;

  @NonNull
  public final TextView tvAveFul;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView usedFlow;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null; the
   * fields are final and never change after this.
   */
  private ConditionActivityBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull TextView actionService, @NonNull TextView buy,
      @NonNull LinearLayout conditionLayout, @NonNull ImageView iconCar,
      @NonNull LinearLayout layouCarLocation, @NonNull TextView maintenanceDistance,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView remindFlow,
      @NonNull TextView remindFul, @NonNull LinearLayout stateFuel, @NonNull TextView tvAveFul,
      @NonNull TextView tvLocation, @NonNull TextView tvRange, @NonNull TextView tvSpeed,
      @NonNull TextView tvTotalDistance, @NonNull TextView usedFlow) {
    this.rootView = rootView;
    this.actionService = actionService;
    this.buy = buy;
    this.conditionLayout = conditionLayout;
    this.iconCar = iconCar;
    this.layouCarLocation = layouCarLocation;
    this.maintenanceDistance = maintenanceDistance;
    this.refresh = refresh;
    this.remindFlow = remindFlow;
    this.remindFul = remindFul;
    this.stateFuel = stateFuel;
    this.tvAveFul = tvAveFul;
    this.tvLocation = tvLocation;
    this.tvRange = tvRange;
    this.tvSpeed = tvSpeed;
    this.tvTotalDistance = tvTotalDistance;
    this.usedFlow = usedFlow;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the parent only supplies layout params. With true, the inflater would
    // return the parent rather than the layout's own root, and bind would then search the wrong
    // view.
    View root = inflater.inflate(R.layout.condition_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that when the labeled block is left early this holds the ID of
    // the first view that was not found.
    int id;
    // Each break skips the return and falls through to the exception below; the constructor runs
    // only if no lookup failed.
    missingId: {
      id = R.id.action_service;
      // The result type is inferred from the variable, so a view of another class under this ID
      // throws ClassCastException here instead of yielding null.
      TextView actionService = ViewBindings.findChildViewById(rootView, id);
      if (actionService == null) {
        break missingId;
      }

      id = R.id.buy;
      TextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.condition_layout;
      LinearLayout conditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionLayout == null) {
        break missingId;
      }

      id = R.id.icon_car;
      ImageView iconCar = ViewBindings.findChildViewById(rootView, id);
      if (iconCar == null) {
        break missingId;
      }

      id = R.id.layou_car_location;
      LinearLayout layouCarLocation = ViewBindings.findChildViewById(rootView, id);
      if (layouCarLocation == null) {
        break missingId;
      }

      id = R.id.maintenance_distance;
      TextView maintenanceDistance = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceDistance == null) {
        break missingId;
      }

      // There is no null check here, since the root itself is cast; a layout whose root is not a
      // SmartRefreshLayout throws ClassCastException at this line.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      id = R.id.remind_flow;
      TextView remindFlow = ViewBindings.findChildViewById(rootView, id);
      if (remindFlow == null) {
        break missingId;
      }

      id = R.id.remind_ful;
      TextView remindFul = ViewBindings.findChildViewById(rootView, id);
      if (remindFul == null) {
        break missingId;
      }

      id = R.id.state_fuel;
      LinearLayout stateFuel = ViewBindings.findChildViewById(rootView, id);
      if (stateFuel == null) {
        break missingId;
      }

      id = R.id.tv_ave_ful;
      TextView tvAveFul = ViewBindings.findChildViewById(rootView, id);
      if (tvAveFul == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_total_distance;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.used_flow;
      TextView usedFlow = ViewBindings.findChildViewById(rootView, id);
      if (usedFlow == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; rootView and refresh are passed as the
      // same object.
      return new ConditionActivityBinding((SmartRefreshLayout) rootView, actionService, buy,
          conditionLayout, iconCar, layouCarLocation, maintenanceDistance, refresh, remindFlow,
          remindFul, stateFuel, tvAveFul, tvLocation, tvRange, tvSpeed, tvTotalDistance,
          usedFlow);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing buy view
    // is reported by the resource name of R.id.buy rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
