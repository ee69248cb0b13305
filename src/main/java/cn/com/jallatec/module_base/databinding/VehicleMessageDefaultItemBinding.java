/*
 * Binds the vehicle_message_default_item layout: a ConstraintLayout root with an unread View and
 * title, description and time text views. Either inflate overload inflates the layout and passes
 * its root to bind. bind looks up the four children in a fixed order and returns a binding only
 * when all of them exist.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class VehicleMessageDefaultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as plain View, so callers reach it through View methods only.
   */
  @NonNull
  public final View unread;

  @NonNull
  public final TextView vehicleMessageDescription;

  @NonNull
  public final TextView vehicleMessageTime;

  @NonNull
  public final TextView vehicleMessageTitle;

  private VehicleMessageDefaultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View unread, @NonNull TextView vehicleMessageDescription,
      @NonNull TextView vehicleMessageTime, @NonNull TextView vehicleMessageTitle) {
    this.rootView = rootView;
    this.unread = unread;
    this.vehicleMessageDescription = vehicleMessageDescription;
    this.vehicleMessageTime = vehicleMessageTime;
    this.vehicleMessageTitle = vehicleMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleMessageDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleMessageDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vehicle_message_default_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleMessageDefaultItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run unread, description, time, title. The first null breaks out with id set to that
    // view's id, so a partly filled binding is never built.
    missingId: {
      id = R.id.unread;
      View unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      id = R.id.vehicle_message_description;
      TextView vehicleMessageDescription = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMessageDescription == null) {
        break missingId;
      }

      id = R.id.vehicle_message_time;
      TextView vehicleMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMessageTime == null) {
        break missingId;
      }

      id = R.id.vehicle_message_title;
      TextView vehicleMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMessageTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new VehicleMessageDefaultItemBinding((ConstraintLayout) rootView, unread,
          vehicleMessageDescription, vehicleMessageTime, vehicleMessageTitle);
    }
    // getResourceName turns the integer id into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
