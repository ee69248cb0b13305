/*
 * Holds typed references to the views of the vehicle_message_detail_item layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and pass the root to bind, and
 * callers with an already inflated root can call bind directly. bind looks up the detail_time and
 * detail_title text views and the dot view by id, in that order. It throws if any of them is
 * absent, so an instance that exists always holds all three views.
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

public final class VehicleMessageDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailTime;

  @NonNull
  public final TextView detailTitle;

  /**
   * Typed as a plain View because bind reads nothing from it beyond its presence in the hierarchy.
   */
  @NonNull
  public final View dot;

  private VehicleMessageDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailTime, @NonNull TextView detailTitle, @NonNull View dot) {
    this.rootView = rootView;
    this.detailTime = detailTime;
    this.detailTitle = detailTitle;
    this.dot = dot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleMessageDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleMessageDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params; any
    // attaching is done separately below, and the same bind call covers both cases.
    View root = inflater.inflate(R.layout.vehicle_message_detail_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleMessageDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block while id still holds the id that failed.
    // For example, if detail_title is absent, id equals R.id.detail_title when the message is
    // built.
    missingId: {
      id = R.id.detail_time;
      TextView detailTime = ViewBindings.findChildViewById(rootView, id);
      if (detailTime == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new VehicleMessageDetailItemBinding((ConstraintLayout) rootView, detailTime,
          detailTitle, dot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
