/*
 * Exposes the poi_select_home_fragment layout through typed fields: a CoordinatorLayout root
 * holding a HereMapView, two ConstraintLayouts, two RecyclerViews, and several image and text
 * views. Both inflate overloads end in bind, which looks up nine children in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. The field types fix what
 * class each id must be: a lookup that finds a view of another class fails with ClassCastException
 * instead.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_location.HereMapView;
import cn.com.jallatec.module_base.R;

public final class PoiSelectHomeFragmentBinding implements ViewBinding {
  /**
   * The CoordinatorLayout root returned by getRoot; bind casts the passed view to this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottomSheetLayout;

  @NonNull
  public final ImageView head;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final HereMapView mapView;

  /**
   * nearbyPoiList and searchResultList are separate RecyclerViews looked up by their own ids. bind
   * sets no adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView nearbyPoiList;

  /**
   * Typed as a plain ConstraintLayout here, whereas PoiSelectSearchFragmentBinding types its
   * search_bar as MapSearchBar, so the two fields are not interchangeable.
   */
  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView searchResultList;

  /**
   * Private, so a binding exists only after bind has found all nine children.
   */
  private PoiSelectHomeFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bottomSheetLayout, @NonNull ImageView head,
      @NonNull TextView hintText, @NonNull HereMapView mapView,
      @NonNull RecyclerView nearbyPoiList, @NonNull ConstraintLayout searchBar,
      @NonNull ImageView searchIcon, @NonNull RecyclerView searchResultList) {
    this.rootView = rootView;
    this.back = back;
    this.bottomSheetLayout = bottomSheetLayout;
    this.head = head;
    this.hintText = hintText;
    this.mapView = mapView;
    this.nearbyPoiList = nearbyPoiList;
    this.searchBar = searchBar;
    this.searchIcon = searchIcon;
    this.searchResultList = searchResultList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiSelectHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent after inflating, which needs a non-null
   * parent. With false, a given parent is only used for layout params.
   */
  @NonNull
  public static PoiSelectHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the layout root, which bind then treats as the
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.poi_select_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiSelectHomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out here with id still naming that view, so the throw below reports it.
    // back is checked first and search_result_list last.
    missingId: {
      id = R.id.back;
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

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Looked up as HereMapView, so the layout must place that class at map_view.
      id = R.id.map_view;
      HereMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nearby_poi_list;
      RecyclerView nearbyPoiList = ViewBindings.findChildViewById(rootView, id);
      if (nearbyPoiList == null) {
        break missingId;
      }

      id = R.id.search_bar;
      ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_result_list;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast to CoordinatorLayout happens last
      // and throws ClassCastException for any other root type.
      return new PoiSelectHomeFragmentBinding((CoordinatorLayout) rootView, back, bottomSheetLayout,
          head, hintText, mapView, nearbyPoiList, searchBar, searchIcon, searchResultList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
