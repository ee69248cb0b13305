/*
 * Holds typed references to the views of the schedule_pick_position_activity layout, whose root is
 * a ConstraintLayout. The layout contains a map view, a search bar and a search result list inside
 * a ScrollLayout, besides plain image and text views. inflate creates the hierarchy and bind
 * resolves eleven child views by id in a fixed order. Any missing one aborts with a
 * NullPointerException naming the first absent id. Every reference is final and set once by the
 * private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_location.HereMapView;
import cn.com.jallatec.module_base.R;
import cn.com.jallatec.module_base.widget.MapSearchBar;

import com.yinglan.scrolllayout.ScrollLayout;

public final class SchedulePickPositionActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView clearHistory;

  @NonNull
  public final ConstraintLayout currentLocationLayout;

  @NonNull
  public final ImageView head;

  @NonNull
  public final TextView historyTv;

  /**
   * Typed as the location library's map view. The binding only holds the reference; anything the
   * map itself needs is left to the code that uses this binding.
   */
  @NonNull
  public final HereMapView mapView;

  @NonNull
  public final TextView poiAddress;

  @NonNull
  public final TextView poiName;

  @NonNull
  public final ScrollLayout scrollLayout;

  @NonNull
  public final MapSearchBar searchBar;

  @NonNull
  public final RecyclerView searchList;

  /**
   * Parameters are stored in the order bind passes them. Several share ImageView or TextView, so
   * this order and bind's call must stay in step.
   */
  private SchedulePickPositionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull TextView clearHistory,
      @NonNull ConstraintLayout currentLocationLayout, @NonNull ImageView head,
      @NonNull TextView historyTv, @NonNull HereMapView mapView, @NonNull TextView poiAddress,
      @NonNull TextView poiName, @NonNull ScrollLayout scrollLayout,
      @NonNull MapSearchBar searchBar, @NonNull RecyclerView searchList) {
    this.rootView = rootView;
    this.back = back;
    this.clearHistory = clearHistory;
    this.currentLocationLayout = currentLocationLayout;
    this.head = head;
    this.historyTv = historyTv;
    this.mapView = mapView;
    this.poiAddress = poiAddress;
    this.poiName = poiName;
    this.scrollLayout = scrollLayout;
    this.searchBar = searchBar;
    this.searchList = searchList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulePickPositionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into LayoutParams
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulePickPositionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gets LayoutParams from the parent while the returned view
    // stays the layout's own root, which bind then searches.
    View root = inflater.inflate(R.layout.schedule_pick_position_activity, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulePickPositionActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing; only the first one
      // in this sequence is named.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear_history;
      TextView clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.current_location_layout;
      ConstraintLayout currentLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationLayout == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.history_tv;
      TextView historyTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTv == null) {
        break missingId;
      }

      id = R.id.map_view;
      // The found view is assigned to these custom types. If the layout holds another class under
      // one of their ids, bind fails here with a ClassCastException instead of the missing-view
      // message.
      HereMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.poi_address;
      TextView poiAddress = ViewBindings.findChildViewById(rootView, id);
      if (poiAddress == null) {
        break missingId;
      }

      id = R.id.poi_name;
      TextView poiName = ViewBindings.findChildViewById(rootView, id);
      if (poiName == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ScrollLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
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

      // The root cast to ConstraintLayout happens only now, after all lookups, so a root of
      // another type throws ClassCastException.
      return new SchedulePickPositionActivityBinding((ConstraintLayout) rootView, back, clearHistory,
          currentLocationLayout, head, historyTv, mapView, poiAddress, poiName, scrollLayout,
          searchBar, searchList);
    }
    // Converts the numeric id to its package:id/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
