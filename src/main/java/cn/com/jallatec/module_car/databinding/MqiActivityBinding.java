/*
 * Binds the mqi_activity layout to three typed fields: a plain view, a SmartRefreshLayout and a
 * RecyclerView. inflate builds the tree and passes its root to bind. bind looks up each child by
 * ID in the order place_view, refresh, rv. It returns an instance only when all three are found;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package cn.com.jallatec.module_car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_car.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MqiActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the root it receives to
   * LinearLayout, so that is its required type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View placeView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  /**
   * Reached only from bind after all three lookups succeed, so every field is non-null.
   */
  private MqiActivityBinding(@NonNull LinearLayout rootView, @NonNull View placeView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.placeView = placeView;
    this.refresh = refresh;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MqiActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MqiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below rather than by the inflater, so the value passed to bind
    // is always the layout's own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mqi_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MqiActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Any break leaves this block early and reaches the throw, with id set to the lookup that
    // failed.
    missingId: {
      id = R.id.place_view;
      View placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new MqiActivityBinding((LinearLayout) rootView, placeView, refresh, rv);
    }
    // If both refresh and rv are absent, the message names refresh, because it is checked first
    // and the block exits there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
