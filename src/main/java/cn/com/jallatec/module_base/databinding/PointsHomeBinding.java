/*
 * Binds the points_home layout to typed fields: a LinearLayout root holding an earn action text, a
 * points text, a SmartRefreshLayout and a RecyclerView. Either inflate overload inflates the
 * layout and passes its root to bind. bind finds each child by ID and builds the instance only if
 * all four exist; otherwise it throws, naming the first ID it could not find.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PointsHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionEarn;

  @NonNull
  public final TextView points;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvContent;

  private PointsHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView actionEarn,
      @NonNull TextView points, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.actionEarn = actionEarn;
    this.points = points;
    this.refresh = refresh;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs, and a
    // non-null parent still supplies layout params. When attachToParent is true, the root is added
    // to parent separately, so parent must be non-null.
    View root = inflater.inflate(R.layout.points_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsHomeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id before searching, so a break leaves id naming the first
    // missing view. For example, if points is absent, the message names R.id.points.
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

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PointsHomeBinding((LinearLayout) rootView, actionEarn, points, refresh, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
