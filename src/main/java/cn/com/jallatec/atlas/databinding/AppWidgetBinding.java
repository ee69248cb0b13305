/*
 * Holds typed references to the child views of the app_widget layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds every required child by ID under that root and builds the holder only when all
 * of them are present. If any child is absent it throws a NullPointerException naming the first
 * missing ID. The root given to bind must be a FrameLayout, because bind casts it.
 */
package cn.com.jallatec.atlas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.atlas.R;

public final class AppWidgetBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed through getRoot; not the same view as the public field
   * root, which is a RelativeLayout found inside it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appwidgetText;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final FrameLayout flRefresh;

  @NonNull
  public final TextView fuel;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final TextView lastTime;

  @NonNull
  public final ImageView line;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final TextView mileage;

  @NonNull
  public final TextView plateNumber;

  @NonNull
  public final ImageView refreshBtn;

  /**
   * Child found by R.id.root beneath rootView, not rootView itself.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout rvcConfirm;

  @NonNull
  public final TextView titleConfirm;

  @NonNull
  public final TextView tvFuel;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvResult;

  /**
   * Private, so instances come only from bind, which checks that every child argument is non-null
   * before calling this.
   */
  private AppWidgetBinding(@NonNull FrameLayout rootView, @NonNull TextView appwidgetText,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull FrameLayout flRefresh,
      @NonNull TextView fuel, @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull ImageView ivResult, @NonNull ImageView ivVehicle,
      @NonNull TextView lastTime, @NonNull ImageView line, @NonNull ImageView line2,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llResult, @NonNull TextView mileage,
      @NonNull TextView plateNumber, @NonNull ImageView refreshBtn, @NonNull RelativeLayout root,
      @NonNull RelativeLayout rvcConfirm, @NonNull TextView titleConfirm, @NonNull TextView tvFuel,
      @NonNull TextView tvMileage, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.appwidgetText = appwidgetText;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.flRefresh = flRefresh;
    this.fuel = fuel;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivResult = ivResult;
    this.ivVehicle = ivVehicle;
    this.lastTime = lastTime;
    this.line = line;
    this.line2 = line2;
    this.llBtn = llBtn;
    this.llResult = llResult;
    this.mileage = mileage;
    this.plateNumber = plateNumber;
    this.refreshBtn = refreshBtn;
    this.root = root;
    this.rvcConfirm = rvcConfirm;
    this.titleConfirm = titleConfirm;
    this.tvFuel = tvFuel;
    this.tvMileage = tvMileage;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root params are not resolved against any container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so inflate returns the layout's own root
    // rather than parent. When parent is non-null it still supplies layout params. The root is
    // added by hand below so bind receives the right view. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any failed lookup skip the constructor while id still holds the
    // failing ID. For example, if btn_cancel is absent, the break leaves id equal to
    // R.id.btn_cancel and the message names that view.
    missingId: {
      id = R.id.appwidget_text;
      // findChildViewById returns null when no descendant of rootView carries the ID, which is
      // what triggers the break.
      TextView appwidgetText = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetText == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.fl_refresh;
      FrameLayout flRefresh = ViewBindings.findChildViewById(rootView, id);
      if (flRefresh == null) {
        break missingId;
      }

      id = R.id.fuel;
      TextView fuel = ViewBindings.findChildViewById(rootView, id);
      if (fuel == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.iv_vehicle;
      ImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.last_time;
      TextView lastTime = ViewBindings.findChildViewById(rootView, id);
      if (lastTime == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.mileage;
      TextView mileage = ViewBindings.findChildViewById(rootView, id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.plate_number;
      TextView plateNumber = ViewBindings.findChildViewById(rootView, id);
      if (plateNumber == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      // This looks up a child whose ID happens to be named root; rootView itself is not searched
      // for.
      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rvc_confirm;
      RelativeLayout rvcConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rvcConfirm == null) {
        break missingId;
      }

      id = R.id.title_confirm;
      TextView titleConfirm = ViewBindings.findChildViewById(rootView, id);
      if (titleConfirm == null) {
        break missingId;
      }

      id = R.id.tv_fuel;
      TextView tvFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvFuel == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Runs only after all required lookups succeed. The cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new AppWidgetBinding((FrameLayout) rootView, appwidgetText, btnCancel, btnConfirm,
          flRefresh, fuel, iv1, iv2, iv3, iv4, ivResult, ivVehicle, lastTime, line, line2, llBtn,
          llResult, mileage, plateNumber, refreshBtn, root, rvcConfirm, titleConfirm, tvFuel,
          tvMileage, tvResult);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message, and throws Resources.NotFoundException if the ID is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
