/*
 * Holds typed references into the poi_activity layout: a ConstraintLayout root with three
 * ImageViews and a HereMapView from lib_location. The inflate overloads create the tree and pass
 * it to bind. bind resolves back, map_view, send_to_car and traffic in that order and throws a
 * NullPointerException naming the first id it cannot find. Every field is therefore non-null once
 * a binding exists.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_location.HereMapView;
import cn.com.jallatec.module_base.R;

public final class PoiActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Declared as HereMapView, so a view of another class at map_view makes bind's assignment fail
   * with ClassCastException.
   */
  @NonNull
  public final HereMapView mapView;

  @NonNull
  public final ImageView sendToCar;

  @NonNull
  public final ImageView traffic;

  private PoiActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull HereMapView mapView, @NonNull ImageView sendToCar, @NonNull ImageView traffic) {
    this.rootView = rootView;
    this.back = back;
    this.mapView = mapView;
    this.sendToCar = sendToCar;
    this.traffic = traffic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent adds the root to parent after inflation, and that path needs a non-null
   * parent. A parent passed with false only lends its layout params.
   */
  @NonNull
  public static PoiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.poi_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any null lookup leaves this block early, skipping the return and landing on the throw with
    // id set to the view that failed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.map_view;
      HereMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.send_to_car;
      ImageView sendToCar = ViewBindings.findChildViewById(rootView, id);
      if (sendToCar == null) {
        break missingId;
      }

      id = R.id.traffic;
      ImageView traffic = ViewBindings.findChildViewById(rootView, id);
      if (traffic == null) {
        break missingId;
      }

      return new PoiActivityBinding((ConstraintLayout) rootView, back, mapView, sendToCar, traffic);
    }
    // Resolves the numeric id back to its resource name, so the message identifies the layout
    // element rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
