/*
 * Binds eight views of the map_search_list_fragment layout to final public fields under a
 * CoordinatorLayout root: a HereMapView, a MapSearchBar, a result list, a bottom sheet layout and
 * four image views. Each inflate path ends in bind. bind checks the ids in a fixed order and
 * builds the object only when all eight are present; otherwise it throws, naming the first missing
 * id. The id names match ones MapFragmentBinding also uses, but this class searches a separately
 * inflated tree, so its views are distinct objects from that binding's.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_location.HereMapView;
import cn.com.jallatec.module_base.R;
import cn.com.jallatec.module_base.widget.MapSearchBar;

public final class MapSearchListFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottomSheetLayout;

  @NonNull
  public final ImageView head;

  /**
   * The view with id map_view must be a HereMapView or a subclass; a different class fails at the
   * cast in bind.
   */
  @NonNull
  public final HereMapView mapView;

  /**
   * Only the outer MapSearchBar view is held here, not the views inside it.
   */
  @NonNull
  public final MapSearchBar searchBar;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final ImageView sendToCar;

  @NonNull
  public final ImageView traffic;

  /**
   * Private and called only from bind once every lookup has returned a view, so none of the
   * arguments are null.
   */
  private MapSearchListFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout bottomSheetLayout, @NonNull ImageView head,
      @NonNull HereMapView mapView, @NonNull MapSearchBar searchBar,
      @NonNull RecyclerView searchList, @NonNull ImageView sendToCar, @NonNull ImageView traffic) {
    this.rootView = rootView;
    this.back = back;
    this.bottomSheetLayout = bottomSheetLayout;
    this.head = head;
    this.mapView = mapView;
    this.searchBar = searchBar;
    this.searchList = searchList;
    this.sendToCar = sendToCar;
    this.traffic = traffic;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind cast and stored. It is the same object on every
    // call.
    return rootView;
  }

  @NonNull
  public static MapSearchListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSearchListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. addView attaches
    // afterwards, so a null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.map_search_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSearchListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // Ids are checked from back to traffic. For example, if head and send_to_car are both missing,
    // the exception names head, because that check comes first and exits the block.
    missingId: {
      id = R.id.back;
      // The lookup matches the first view under rootView carrying this id, and the generic result
      // is cast to ImageView at this assignment. A different class causes a ClassCastException.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_layout;
      ConstraintLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.map_view;
      HereMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      MapSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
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

      // Construction fails only if the layout's root is not a CoordinatorLayout, in which case the
      // cast throws ClassCastException.
      return new MapSearchListFragmentBinding((CoordinatorLayout) rootView, back, bottomSheetLayout,
          head, mapView, searchBar, searchList, sendToCar, traffic);
    }
    // getResourceName gives the full resource name for the message and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
