/*
 * Binds the order_point_view layout to two fields: a points TextView and a usePoints view kept as
 * a plain View. Both inflate overloads create the tree and delegate to bind, which checks each
 * child in turn and throws a NullPointerException naming the first one it cannot find.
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

public final class OrderPointViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView points;

  /**
   * Typed only as View, so a caller must cast it to use any subclass behaviour.
   */
  @NonNull
  public final View usePoints;

  private OrderPointViewBinding(@NonNull LinearLayout rootView, @NonNull TextView points,
      @NonNull View usePoints) {
    this.rootView = rootView;
    this.points = points;
    this.usePoints = usePoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPointViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPointViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and never attaches the view. The branch
    // below does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.order_point_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPointViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // points is checked before use_points, so when both are absent the error names points.
    missingId: {
      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.use_points;
      View usePoints = ViewBindings.findChildViewById(rootView, id);
      if (usePoints == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new OrderPointViewBinding((LinearLayout) rootView, points, usePoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
