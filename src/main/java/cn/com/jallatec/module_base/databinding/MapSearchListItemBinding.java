/*
 * Binds the map_search_list_item layout: a ConstraintLayout root with seven required children,
 * which are two ImageViews, four TextViews and one plain View. inflate builds the view tree and
 * hands it to bind. bind resolves the seven IDs in a fixed order and stores them in final fields.
 * Callers read these references instead of calling findViewById again, and getRoot returns the
 * ConstraintLayout to use as the row's view.
 */
package cn.com.jallatec.module_base.databinding;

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

import cn.com.jallatec.module_base.R;

public final class MapSearchListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checked;

  /**
   * Typed as a plain View, so the XML may use any widget for this ID, but callers get only View
   * methods through this field.
   */
  @NonNull
  public final View dividingLine;

  @NonNull
  public final TextView poiAddress;

  @NonNull
  public final TextView poiDistance;

  @NonNull
  public final TextView poiName;

  @NonNull
  public final ImageView routeIv;

  @NonNull
  public final TextView routeTv;

  private MapSearchListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checked,
      @NonNull View dividingLine, @NonNull TextView poiAddress, @NonNull TextView poiDistance,
      @NonNull TextView poiName, @NonNull ImageView routeIv, @NonNull TextView routeTv) {
    this.rootView = rootView;
    this.checked = checked;
    this.dividingLine = dividingLine;
    this.poiAddress = poiAddress;
    this.poiDistance = poiDistance;
    this.poiName = poiName;
    this.routeIv = routeIv;
    this.routeTv = routeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root from its XML layout_
    // attributes; the caller supplies them when it attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSearchListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // IDs are checked in the order checked, dividing_line, poi_address, poi_distance, poi_name,
    // route_iv, route_tv. If both poi_name and route_tv are missing, the error names poi_name,
    // because the search stops at the first null.
    missingId: {
      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.dividing_line;
      View dividingLine = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.poi_address;
      TextView poiAddress = ViewBindings.findChildViewById(rootView, id);
      if (poiAddress == null) {
        break missingId;
      }

      id = R.id.poi_distance;
      TextView poiDistance = ViewBindings.findChildViewById(rootView, id);
      if (poiDistance == null) {
        break missingId;
      }

      id = R.id.poi_name;
      TextView poiName = ViewBindings.findChildViewById(rootView, id);
      if (poiName == null) {
        break missingId;
      }

      id = R.id.route_iv;
      ImageView routeIv = ViewBindings.findChildViewById(rootView, id);
      if (routeIv == null) {
        break missingId;
      }

      id = R.id.route_tv;
      TextView routeTv = ViewBindings.findChildViewById(rootView, id);
      if (routeTv == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeed; the cast requires the layout
      // root to be a ConstraintLayout.
      return new MapSearchListItemBinding((ConstraintLayout) rootView, checked, dividingLine,
          poiAddress, poiDistance, poiName, routeIv, routeTv);
    }
    // id still holds the value assigned just before the lookup that failed, which is why each step
    // sets id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
