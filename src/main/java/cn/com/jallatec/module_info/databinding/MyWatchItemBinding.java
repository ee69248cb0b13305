/*
 * Binds the my_watch_item layout, a ConstraintLayout root with twelve child views: nine TextViews
 * and three ImageViews. inflate produces the tree, optionally attaches it to a parent, and passes
 * it to bind. bind resolves the twelve IDs in a fixed order from bt_reconnect to tv_watch_name.
 * The fields are set only from bind's results, so code holding a binding can read them without
 * null checks.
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

public final class MyWatchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btReconnect;

  @NonNull
  public final ImageView btStateIv;

  @NonNull
  public final TextView btStateTv;

  @NonNull
  public final TextView carDefault;

  @NonNull
  public final TextView carModel;

  @NonNull
  public final TextView carModelValue;

  @NonNull
  public final TextView carVin;

  @NonNull
  public final TextView carVinValue;

  @NonNull
  public final ImageView ivWatch;

  @NonNull
  public final TextView removeTv;

  @NonNull
  public final ImageView toSetting;

  @NonNull
  public final TextView tvWatchName;

  /**
   * Three ImageView parameters sit among the TextViews. The order must match bind's call, because
   * swapping two TextView arguments compiles silently and binds the wrong views.
   */
  private MyWatchItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btReconnect,
      @NonNull ImageView btStateIv, @NonNull TextView btStateTv, @NonNull TextView carDefault,
      @NonNull TextView carModel, @NonNull TextView carModelValue, @NonNull TextView carVin,
      @NonNull TextView carVinValue, @NonNull ImageView ivWatch, @NonNull TextView removeTv,
      @NonNull ImageView toSetting, @NonNull TextView tvWatchName) {
    this.rootView = rootView;
    this.btReconnect = btReconnect;
    this.btStateIv = btStateIv;
    this.btStateTv = btStateTv;
    this.carDefault = carDefault;
    this.carModel = carModel;
    this.carModelValue = carModelValue;
    this.carVin = carVin;
    this.carVinValue = carVinValue;
    this.ivWatch = ivWatch;
    this.removeTv = removeTv;
    this.toSetting = toSetting;
    this.tvWatchName = tvWatchName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, then added only if requested, so the flag alone controls
    // attachment. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.my_watch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWatchItemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the shared error path below. The return
    // inside runs only when all twelve views are found.
    missingId: {
      // id is reassigned before each lookup so the error names the first absent view. If car_vin
      // is missing, id holds car_vin when the break runs, and iv_watch, remove_tv, to_setting and
      // tv_watch_name are never searched.
      id = R.id.bt_reconnect;
      TextView btReconnect = ViewBindings.findChildViewById(rootView, id);
      if (btReconnect == null) {
        break missingId;
      }

      id = R.id.bt_state_iv;
      // The declared local type fixes the cast applied to the generic result. A view under
      // bt_state_iv that is not an ImageView fails with ClassCastException here instead of taking
      // the missing-view path.
      ImageView btStateIv = ViewBindings.findChildViewById(rootView, id);
      if (btStateIv == null) {
        break missingId;
      }

      id = R.id.bt_state_tv;
      TextView btStateTv = ViewBindings.findChildViewById(rootView, id);
      if (btStateTv == null) {
        break missingId;
      }

      id = R.id.car_default;
      TextView carDefault = ViewBindings.findChildViewById(rootView, id);
      if (carDefault == null) {
        break missingId;
      }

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

      id = R.id.iv_watch;
      ImageView ivWatch = ViewBindings.findChildViewById(rootView, id);
      if (ivWatch == null) {
        break missingId;
      }

      id = R.id.remove_tv;
      TextView removeTv = ViewBindings.findChildViewById(rootView, id);
      if (removeTv == null) {
        break missingId;
      }

      id = R.id.to_setting;
      ImageView toSetting = ViewBindings.findChildViewById(rootView, id);
      if (toSetting == null) {
        break missingId;
      }

      id = R.id.tv_watch_name;
      TextView tvWatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws here
      // after all children were found.
      return new MyWatchItemBinding((ConstraintLayout) rootView, btReconnect, btStateIv, btStateTv,
          carDefault, carModel, carModelValue, carVin, carVinValue, ivWatch, removeTv, toSetting,
          tvWatchName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
