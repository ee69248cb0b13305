/*
 * Binds the car_home_control_fragment layout, a RelativeLayout root, to typed references for its
 * child views, among them a Banner with a RectangleIndicator, a TextSwitcher, a
 * FragmentContainerView, and several TextViews and images. inflate builds the tree and hands the
 * root to bind, which resolves each id in field order and constructs the binding only when all are
 * found. The resulting object holds final references and no other state.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_ui.RectangleIndicator;
import cn.com.jallatec.module_base.R;

import com.youth.banner.Banner;

public final class CarHomeControlFragmentBinding implements ViewBinding {
  /**
   * Kept private behind getRoot, which returns it typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCentralLock;

  /**
   * Typed only as View, so callers reach just View methods on carIv unless they cast it
   * themselves; the same holds for carStateIcon, lightAnim and vLife.
   */
  @NonNull
  public final View carIv;

  @NonNull
  public final View carStateIcon;

  /**
   * The binding only stores this reference and connects it to nothing, including indicator, so any
   * wiring between them is up to the caller.
   */
  @NonNull
  public final Banner controlPager;

  @NonNull
  public final TextView etLife;

  @NonNull
  public final AppCompatImageButton icon;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final ImageView ivMainWeather;

  @NonNull
  public final LinearLayout layoutParkingState;

  @NonNull
  public final View lightAnim;

  @NonNull
  public final TextView parkingState;

  /**
   * Holding this FragmentContainerView reference does not add any fragment to it.
   */
  @NonNull
  public final FragmentContainerView remoteProgress;

  @NonNull
  public final TextView tvCarRange;

  @NonNull
  public final TextView tvPlate;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final View vLife;

  @NonNull
  public final TextSwitcher warnSwitcher;

  /**
   * Private, so every instance comes from bind with each argument already checked for null.
   */
  private CarHomeControlFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCentralLock, @NonNull View carIv, @NonNull View carStateIcon,
      @NonNull Banner controlPager, @NonNull TextView etLife,
      @NonNull AppCompatImageButton icon, @NonNull RectangleIndicator indicator,
      @NonNull ImageView ivMainWeather, @NonNull LinearLayout layoutParkingState,
      @NonNull View lightAnim, @NonNull TextView parkingState,
      @NonNull FragmentContainerView remoteProgress, @NonNull TextView tvCarRange,
      @NonNull TextView tvPlate, @NonNull TextView tvTemperature, @NonNull TextView tvUnit,
      @NonNull View vLife, @NonNull TextSwitcher warnSwitcher) {
    this.rootView = rootView;
    this.btnCentralLock = btnCentralLock;
    this.carIv = carIv;
    this.carStateIcon = carStateIcon;
    this.controlPager = controlPager;
    this.etLife = etLife;
    this.icon = icon;
    this.indicator = indicator;
    this.ivMainWeather = ivMainWeather;
    this.layoutParkingState = layoutParkingState;
    this.lightAnim = lightAnim;
    this.parkingState = parkingState;
    this.remoteProgress = remoteProgress;
    this.tvCarRange = tvCarRange;
    this.tvPlate = tvPlate;
    this.tvTemperature = tvTemperature;
    this.tvUnit = tvUnit;
    this.vLife = vLife;
    this.warnSwitcher = warnSwitcher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarHomeControlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and has no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarHomeControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root rather than parent; the
    // optional addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.car_home_control_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarHomeControlFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // The lookups follow the order of the fields. The first one that returns null breaks out
      // with id still set to its identifier, and the later lookups are skipped.
      id = R.id.btn_central_lock;
      LinearLayout btnCentralLock = ViewBindings.findChildViewById(rootView, id);
      if (btnCentralLock == null) {
        break missingId;
      }

      id = R.id.car_iv;
      View carIv = ViewBindings.findChildViewById(rootView, id);
      if (carIv == null) {
        break missingId;
      }

      id = R.id.car_state_icon;
      View carStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (carStateIcon == null) {
        break missingId;
      }

      id = R.id.control_pager;
      Banner controlPager = ViewBindings.findChildViewById(rootView, id);
      if (controlPager == null) {
        break missingId;
      }

      id = R.id.et_life;
      TextView etLife = ViewBindings.findChildViewById(rootView, id);
      if (etLife == null) {
        break missingId;
      }

      id = R.id.icon;
      // The variable's type fixes the result type, so a view with this id but of another class
      // fails with ClassCastException rather than with the missing-view exception.
      AppCompatImageButton icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.indicator;
      // RectangleIndicator is a class from lib_ui; as with the other lookups, only its presence
      // and type are checked here.
      RectangleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_main_weather;
      ImageView ivMainWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivMainWeather == null) {
        break missingId;
      }

      id = R.id.layout_parking_state;
      LinearLayout layoutParkingState = ViewBindings.findChildViewById(rootView, id);
      if (layoutParkingState == null) {
        break missingId;
      }

      id = R.id.light_anim;
      View lightAnim = ViewBindings.findChildViewById(rootView, id);
      if (lightAnim == null) {
        break missingId;
      }

      id = R.id.parking_state;
      TextView parkingState = ViewBindings.findChildViewById(rootView, id);
      if (parkingState == null) {
        break missingId;
      }

      id = R.id.remote_progress;
      FragmentContainerView remoteProgress = ViewBindings.findChildViewById(rootView, id);
      if (remoteProgress == null) {
        break missingId;
      }

      id = R.id.tv_car_range;
      TextView tvCarRange = ViewBindings.findChildViewById(rootView, id);
      if (tvCarRange == null) {
        break missingId;
      }

      id = R.id.tv_plate;
      TextView tvPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.v_life;
      View vLife = ViewBindings.findChildViewById(rootView, id);
      if (vLife == null) {
        break missingId;
      }

      id = R.id.warn_switcher;
      TextSwitcher warnSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (warnSwitcher == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a missing child is
      // reported before a wrong root type would be.
      return new CarHomeControlFragmentBinding((RelativeLayout) rootView, btnCentralLock, carIv,
          carStateIcon, controlPager, etLife, icon, indicator, ivMainWeather, layoutParkingState,
          lightAnim, parkingState, remoteProgress, tvCarRange, tvPlate, tvTemperature, tvUnit, vLife,
          warnSwitcher);
    }
    // Example: if only warn_switcher is missing, all earlier lookups succeed, id ends as
    // R.id.warn_switcher, and the message reads "Missing required view with ID: " followed by that
    // id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
