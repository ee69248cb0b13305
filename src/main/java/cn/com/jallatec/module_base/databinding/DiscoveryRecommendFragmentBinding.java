/*
 * Inflates the discovery_recommend_fragment layout and binds five required children of its
 * ConstraintLayout root: a FrameLayout, a Banner and a RectangleIndicator, plus a
 * SmartRefreshLayout and a RecyclerView. inflate adds the root to the parent only when asked and
 * hands it to bind. bind resolves the ids in a fixed order and throws a NullPointerException
 * naming the first missing one instead of returning a partial holder.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_ui.RectangleIndicator;
import cn.com.jallatec.module_base.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class DiscoveryRecommendFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final Banner bannerView;

  /**
   * Its id keeps the camelCase spelling rectAndCircleIndicator, unlike the snake_case ids around
   * it, so layout edits must keep that exact id.
   */
  @NonNull
  public final RectangleIndicator rectAndCircleIndicator;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private; bind is the sole caller, so every field here is non-null.
   */
  private DiscoveryRecommendFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerLayout, @NonNull Banner bannerView,
      @NonNull RectangleIndicator rectAndCircleIndicator, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bannerView = bannerView;
    this.rectAndCircleIndicator = rectAndCircleIndicator;
    this.refresh = refresh;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryRecommendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoveryRecommendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens below, and passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.discovery_recommend_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoveryRecommendFragmentBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // When banner_layout is present but banner_view is absent, id holds banner_view's value at the
    // break, so that is the name reported.
    missingId: {
      id = R.id.banner_layout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.banner_view;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.rectAndCircleIndicator;
      RectangleIndicator rectAndCircleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rectAndCircleIndicator == null) {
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

      // The cast succeeds only for a ConstraintLayout root; otherwise ClassCastException follows
      // the five successful lookups.
      return new DiscoveryRecommendFragmentBinding((ConstraintLayout) rootView, bannerLayout,
          bannerView, rectAndCircleIndicator, refresh, rv);
    }
    // Resolves the integer id to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
