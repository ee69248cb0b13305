/*
 * Maps the poi_fragment layout onto final fields: a ConstraintLayout root with text views, image
 * views and LinearLayout rows. inflate builds the tree and hands it to bind. bind looks up nine
 * children in a fixed order and aborts with a NullPointerException naming the first one absent.
 * The only constructor is private and runs after all lookups succeed, so a caller holding a
 * binding can use each field without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class PoiFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class at collect passes bind; only its absence can fail.
   */
  @NonNull
  public final View collect;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout phone;

  @NonNull
  public final TextView poiAddress;

  @NonNull
  public final TextView poiName;

  /**
   * route, routeIv and routeTv are three independent lookups; bind keeps no relation between them
   * beyond their ids.
   */
  @NonNull
  public final LinearLayout route;

  @NonNull
  public final ImageView routeIv;

  @NonNull
  public final TextView routeTv;

  @NonNull
  public final LinearLayout shareLocation;

  /**
   * Stores the references unchanged. Validation has already happened in bind before this is
   * called.
   */
  private PoiFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View collect,
      @NonNull ImageView icon, @NonNull LinearLayout phone, @NonNull TextView poiAddress,
      @NonNull TextView poiName, @NonNull LinearLayout route, @NonNull ImageView routeIv,
      @NonNull TextView routeTv, @NonNull LinearLayout shareLocation) {
    this.rootView = rootView;
    this.collect = collect;
    this.icon = icon;
    this.phone = phone;
    this.poiAddress = poiAddress;
    this.poiName = poiName;
    this.route = route;
    this.routeIv = routeIv;
    this.routeTv = routeTv;
    this.shareLocation = shareLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout attributes are not
   * resolved against any container.
   */
  @NonNull
  public static PoiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate returning the layout root even when parent is given. The
    // optional attach follows as a separate step.
    View root = inflater.inflate(R.layout.poi_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView for one id, and the first null result jumps to the error
   * path. A layout missing several views therefore reports only the earliest in this order,
   * starting with collect.
   */
  @NonNull
  public static PoiFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.collect;
      View collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.phone;
      LinearLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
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

      id = R.id.route;
      LinearLayout route = ViewBindings.findChildViewById(rootView, id);
      if (route == null) {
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

      id = R.id.share_location;
      LinearLayout shareLocation = ViewBindings.findChildViewById(rootView, id);
      if (shareLocation == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a ConstraintLayout.
      return new PoiFragmentBinding((ConstraintLayout) rootView, collect, icon, phone, poiAddress,
          poiName, route, routeIv, routeTv, shareLocation);
    }
    // The message ends with the resource name of the failed lookup, for example an entry of
    // poi_name when that was the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
