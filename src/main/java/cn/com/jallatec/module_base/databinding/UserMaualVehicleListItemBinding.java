/*
 * Binds the user_maual_vehicle_list_item layout, whose root here is a ConstraintLayout rather than
 * a LinearLayout. The root holds two TextViews under time and vehicle_type and an ImageView under
 * vehicle_picture. bind checks the three ids in that order and returns a binding only when all are
 * found. The inflate overloads build the tree first and then call bind.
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

public final class UserMaualVehicleListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView vehiclePicture;

  @NonNull
  public final TextView vehicleType;

  private UserMaualVehicleListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView time,
      @NonNull ImageView vehiclePicture, @NonNull TextView vehicleType) {
    this.rootView = rootView;
    this.time = time;
    this.vehiclePicture = vehiclePicture;
    this.vehicleType = vehicleType;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers can use that class's methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMaualVehicleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added through
   * parent.addView after inflation.
   */
  @NonNull
  public static UserMaualVehicleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_maual_vehicle_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMaualVehicleListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are checked as time, then vehicle_picture, then vehicle_type; for example, a tree
    // that lacks both vehicle_picture and vehicle_type throws naming vehicle_picture, since the
    // block is left at the first failure.
    missingId: {
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.vehicle_picture;
      ImageView vehiclePicture = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePicture == null) {
        break missingId;
      }

      id = R.id.vehicle_type;
      TextView vehicleType = ViewBindings.findChildViewById(rootView, id);
      if (vehicleType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new UserMaualVehicleListItemBinding((ConstraintLayout) rootView, time, vehiclePicture,
          vehicleType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
