/*
 * Binds the vehicle_message_after_sale_item layout: a ConstraintLayout root with a dot View, an
 * ImageView, and text views for description, time, title and vehicle number. bind resolves the six
 * children in order and only then calls the private constructor, so a returned binding never has a
 * null field. A missing child ends the lookup and raises a NullPointerException naming it. The two
 * inflate overloads inflate the layout and delegate to bind; they differ only in whether a parent
 * supplies layout params and receives the root.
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

public final class VehicleMessageAfterSaleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View; bind accepts whatever view class carries this id.
   */
  @NonNull
  public final View dot;

  @NonNull
  public final TextView vehicleMessageDescription;

  @NonNull
  public final ImageView vehicleMessageIv;

  @NonNull
  public final TextView vehicleMessageTime;

  @NonNull
  public final TextView vehicleMessageTitle;

  @NonNull
  public final TextView vehicleNo;

  private VehicleMessageAfterSaleItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dot,
      @NonNull TextView vehicleMessageDescription, @NonNull ImageView vehicleMessageIv,
      @NonNull TextView vehicleMessageTime, @NonNull TextView vehicleMessageTitle,
      @NonNull TextView vehicleNo) {
    this.rootView = rootView;
    this.dot = dot;
    this.vehicleMessageDescription = vehicleMessageDescription;
    this.vehicleMessageIv = vehicleMessageIv;
    this.vehicleMessageTime = vehicleMessageTime;
    this.vehicleMessageTitle = vehicleMessageTitle;
    this.vehicleNo = vehicleNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleMessageAfterSaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleMessageAfterSaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation and only when attachToParent is true, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.vehicle_message_after_sale_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleMessageAfterSaleItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run dot, description, image, time, title, vehicle number. With both
    // vehicle_message_iv and vehicle_no missing, the message names vehicle_message_iv.
    missingId: {
      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.vehicle_message_description;
      TextView vehicleMessageDescription = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMessageDescription == null) {
        break missingId;
      }

      id = R.id.vehicle_message_iv;
      ImageView vehicleMessageIv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMessageIv == null) {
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

      id = R.id.vehicle_no;
      TextView vehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNo == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; the cast throws ClassCastException for any other root
      // type.
      return new VehicleMessageAfterSaleItemBinding((ConstraintLayout) rootView, dot,
          vehicleMessageDescription, vehicleMessageIv, vehicleMessageTime, vehicleMessageTitle,
          vehicleNo);
    }
    // Reached only through a break, with id naming the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
