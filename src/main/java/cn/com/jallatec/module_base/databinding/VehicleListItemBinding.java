/*
 * Binds the vehicle_list_item layout: a RelativeLayout root containing a ConstraintLayout named
 * layot, a car image, a plain View for edit_number, and text views for model, VIN, number, default
 * tag, set-default and switch-color. bind resolves all eleven children in a fixed order and builds
 * the binding only when every one is found. The inflate overloads just inflate the layout and pass
 * the root on to bind. The fields are final and set once, so each inflated layout needs its own
 * binding.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class VehicleListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView carModel;

  @NonNull
  public final TextView carModelValue;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final TextView carSetDefault;

  @NonNull
  public final TextView carVin;

  @NonNull
  public final TextView carVinValue;

  @NonNull
  public final TextView defaultTag;

  /**
   * Typed as plain View, so only View methods are available without a cast; bind accepts any view
   * class under this id.
   */
  @NonNull
  public final View editNumber;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ConstraintLayout layot;

  @NonNull
  public final TextView switchColor;

  /**
   * Private, so every instance comes from bind with all eleven views already checked.
   */
  private VehicleListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView carModel,
      @NonNull TextView carModelValue, @NonNull TextView carNumber, @NonNull TextView carSetDefault,
      @NonNull TextView carVin, @NonNull TextView carVinValue, @NonNull TextView defaultTag,
      @NonNull View editNumber, @NonNull ImageView ivCar, @NonNull ConstraintLayout layot,
      @NonNull TextView switchColor) {
    this.rootView = rootView;
    this.carModel = carModel;
    this.carModelValue = carModelValue;
    this.carNumber = carNumber;
    this.carSetDefault = carSetDefault;
    this.carVin = carVin;
    this.carVinValue = carVinValue;
    this.defaultTag = defaultTag;
    this.editNumber = editNumber;
    this.ivCar = ivCar;
    this.layot = layot;
    this.switchColor = switchColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root. When attachToParent is false, the
    // returned root has no parent and the caller must add it.
    View root = inflater.inflate(R.layout.vehicle_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups go from car_model to switch_color; a null result breaks out with id still holding
    // that view's id, skipping the constructor. For example, a layout lacking both iv_car and
    // default_tag reports default_tag, since it is checked first.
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

      id = R.id.car_number;
      TextView carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }

      id = R.id.car_set_default;
      TextView carSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (carSetDefault == null) {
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

      id = R.id.default_tag;
      TextView defaultTag = ViewBindings.findChildViewById(rootView, id);
      if (defaultTag == null) {
        break missingId;
      }

      id = R.id.edit_number;
      View editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
        break missingId;
      }

      id = R.id.iv_car;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.layot;
      ConstraintLayout layot = ViewBindings.findChildViewById(rootView, id);
      if (layot == null) {
        break missingId;
      }

      id = R.id.switch_color;
      TextView switchColor = ViewBindings.findChildViewById(rootView, id);
      if (switchColor == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // after all children have been found.
      return new VehicleListItemBinding((RelativeLayout) rootView, carModel, carModelValue,
          carNumber, carSetDefault, carVin, carVinValue, defaultTag, editNumber, ivCar, layot,
          switchColor);
    }
    // Only the break path reaches here, so the thrown NullPointerException carries the resource
    // name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
