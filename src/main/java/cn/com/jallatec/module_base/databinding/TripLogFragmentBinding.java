/*
 * Binds the trip log fragment layout and exposes a setting action view, a distance text view and
 * the root LinearLayout. inflate builds the layout and passes it to bind. bind looks up the two
 * children by id and throws a NullPointerException naming the first one it cannot find.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class TripLogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View actionGoSetting;

  @NonNull
  public final TextView distance;

  @NonNull
  public final LinearLayout rootLayout;

  private TripLogFragmentBinding(@NonNull LinearLayout rootView, @NonNull View actionGoSetting,
      @NonNull TextView distance, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.actionGoSetting = actionGoSetting;
    this.distance = distance;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripLogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripLogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, addView is called on
    // it, so it must not be null.
    View root = inflater.inflate(R.layout.trip_log_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripLogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the failure message after the block names the child that
    // was not found.
    missingId: {
      id = R.id.action_go_setting;
      View actionGoSetting = ViewBindings.findChildViewById(rootView, id);
      if (actionGoSetting == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      // rootLayout is the root view itself rather than a looked-up child, so rootLayout and
      // getRoot() return the same object. A root that is not a LinearLayout fails on this cast.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new TripLogFragmentBinding((LinearLayout) rootView, actionGoSetting, distance,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
