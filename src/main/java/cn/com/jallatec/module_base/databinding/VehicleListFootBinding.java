/*
 * Binds the vehicle_list_foot layout, a ConstraintLayout root with a single action_next TextView.
 * With only one required view, bind checks it inline and throws at once instead of using a labeled
 * block to carry the failing id.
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

public final class VehicleListFootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionNext;

  private VehicleListFootBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionNext) {
    this.rootView = rootView;
    this.actionNext = actionNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleListFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleListFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. It is attached
    // separately, so the returned root is always the inflated view and never parent.
    View root = inflater.inflate(R.layout.vehicle_list_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleListFootBinding bind(@NonNull View rootView) {
    int id = R.id.action_next;
    TextView actionNext = ViewBindings.findChildViewById(rootView, id);
    if (actionNext == null) {
      // The message names the view through getResourceName, so it shows the resource entry rather
      // than the raw integer id.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    return new VehicleListFootBinding((ConstraintLayout) rootView, actionNext);
  }
}
