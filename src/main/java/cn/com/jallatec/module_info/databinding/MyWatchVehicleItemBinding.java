/*
 * Binds my_watch_vehicle_item, a ConstraintLayout root with eight children: six TextViews, one
 * ImageView, and one view held only as View. inflate builds the tree, optionally adds it to a
 * parent, and passes it to bind. bind resolves the eight IDs in a fixed order from car_model to
 * tv_default and constructs the binding only when all are present. The first absent ID skips the
 * remaining lookups and is reported in a NullPointerException.
 */
package cn.com.jallatec.module_info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_info.R;

public final class MyWatchVehicleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carModel;

  @NonNull
  public final TextView carModelValue;

  @NonNull
  public final TextView carVin;

  @NonNull
  public final TextView carVinValue;

  /**
   * The field is typed as plain View, so any widget class under the checkbox ID satisfies bind.
   * Callers get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View checkbox;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final TextView shareState;

  @NonNull
  public final TextView tvDefault;

  /**
   * The argument order must match the call in bind, since six parameters share the TextView type
   * and a swap would compile unnoticed.
   */
  private MyWatchVehicleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView carModel, @NonNull TextView carModelValue, @NonNull TextView carVin,
      @NonNull TextView carVinValue, @NonNull View checkbox, @NonNull ImageView ivCar,
      @NonNull TextView shareState, @NonNull TextView tvDefault) {
    this.rootView = rootView;
    this.carModel = carModel;
    this.carModelValue = carModelValue;
    this.carVin = carVin;
    this.carVinValue = carVinValue;
    this.checkbox = checkbox;
    this.ivCar = ivCar;
    this.shareState = shareState;
    this.tvDefault = tvDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWatchVehicleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWatchVehicleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps attachment under the flag's control. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.my_watch_vehicle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWatchVehicleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break from this block lands on the error path with id still set to the failed lookup.
    // If checkbox is absent, the message names checkbox, and iv_car, share_state and tv_default
    // are never searched.
    missingId: {
      id = R.id.car_model;
      TextView carModel = ViewBindings.findChildViewById(rootView, id);
      if (carModel == null) {
        break missingId;
      }

      id = R.id.car_model_value;
      TextView carModelValue = ViewBindings.findChildViewById(rootView, id);
      if (carModelValue == null) {
        break missingId;
      }

      id = R.id.car_vin;
      TextView carVin = ViewBindings.findChildViewById(rootView, id);
      if (carVin == null) {
        break missingId;
      }

      id = R.id.car_vin_value;
      TextView carVinValue = ViewBindings.findChildViewById(rootView, id);
      if (carVinValue == null) {
        break missingId;
      }

      id = R.id.checkbox;
      View checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_car;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.share_state;
      TextView shareState = ViewBindings.findChildViewById(rootView, id);
      if (shareState == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new MyWatchVehicleItemBinding((ConstraintLayout) rootView, carModel, carModelValue,
          carVin, carVinValue, checkbox, ivCar, shareState, tvDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
