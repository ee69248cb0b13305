/*
 * Binds the empty_control_fragment layout: a LinearLayout root with a car icon, a plate number,
 * used and remaining flow text, a buy button, a flow container, a menu RecyclerView and a
 * SmartRefreshLayout. inflate builds the tree and hands its root to bind, which resolves eight
 * children in a fixed order and throws NullPointerException naming the first one missing. The
 * private constructor stores the found views in final fields, so callers read them directly
 * without further lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class EmptyControlFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buy;

  @NonNull
  public final LinearLayout flowLayout;

  @NonNull
  public final ImageView iconCar;

  @NonNull
  public final RecyclerView menuRv;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView remindFlow;

  @NonNull
  public final TextView tvPlate;

  @NonNull
  public final TextView usedFlow;

  /**
   * Called only by bind, once each of the eight lookups has returned a view.
   */
  private EmptyControlFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView buy,
      @NonNull LinearLayout flowLayout, @NonNull ImageView iconCar, @NonNull RecyclerView menuRv,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView remindFlow, @NonNull TextView tvPlate,
      @NonNull TextView usedFlow) {
    this.rootView = rootView;
    this.buy = buy;
    this.flowLayout = flowLayout;
    this.iconCar = iconCar;
    this.menuRv = menuRv;
    this.refresh = refresh;
    this.remindFlow = remindFlow;
    this.tvPlate = tvPlate;
    this.usedFlow = usedFlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyControlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters for that
    // parent, while the method still returns the root rather than the parent.
    View root = inflater.inflate(R.layout.empty_control_fragment, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyControlFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Lookups run in the order written, so when several views are absent only the earliest,
    // starting from buy, is reported.
    missingId: {
      id = R.id.buy;
      TextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      LinearLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.icon_car;
      ImageView iconCar = ViewBindings.findChildViewById(rootView, id);
      if (iconCar == null) {
        break missingId;
      }

      id = R.id.menu_rv;
      RecyclerView menuRv = ViewBindings.findChildViewById(rootView, id);
      if (menuRv == null) {
        break missingId;
      }

      // If refresh is missing, id holds R.id.refresh and the views after it are never looked up.
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.remind_flow;
      TextView remindFlow = ViewBindings.findChildViewById(rootView, id);
      if (remindFlow == null) {
        break missingId;
      }

      id = R.id.tv_plate;
      TextView tvPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate == null) {
        break missingId;
      }

      id = R.id.used_flow;
      TextView usedFlow = ViewBindings.findChildViewById(rootView, id);
      if (usedFlow == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException even though
      // every child was found.
      return new EmptyControlFragmentBinding((LinearLayout) rootView, buy, flowLayout, iconCar,
          menuRv, refresh, remindFlow, tvPlate, usedFlow);
    }
    // Example: if every lookup before tv_plate succeeds and tv_plate fails, the message ends with
    // a name of the form package:id/tv_plate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
