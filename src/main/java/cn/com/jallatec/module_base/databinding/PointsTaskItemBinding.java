/*
 * Binds the points_task_item layout to typed fields: a ConstraintLayout root with earn action,
 * points and name texts. Both inflate overloads end in bind. bind checks the three IDs in order
 * and either builds the binding or throws, naming the first one absent.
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

public final class PointsTaskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionEarn;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView tvName;

  private PointsTaskItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionEarn,
      @NonNull TextView points, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.actionEarn = actionEarn;
    this.points = points;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value for bind, with parent used only for
    // layout params. addView then attaches the root when requested, which fails on a null parent.
    View root = inflater.inflate(R.layout.points_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each search, the code after the block reports the ID of the
    // lookup that returned null. For example, it names R.id.tv_name if only the name text is
    // missing.
    missingId: {
      id = R.id.action_earn;
      TextView actionEarn = ViewBindings.findChildViewById(rootView, id);
      if (actionEarn == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new PointsTaskItemBinding((ConstraintLayout) rootView, actionEarn, points, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
