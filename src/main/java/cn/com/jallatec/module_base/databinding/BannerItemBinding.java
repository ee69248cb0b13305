package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_ui.RectangleIndicator;
import cn.com.jallatec.module_base.R;

import com.youth.banner.Banner;

/**
 * top banner view
 *
 */
public final class BannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final RectangleIndicator rectAndCircleIndicator;

  private BannerItemBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerView,
      @NonNull RectangleIndicator rectAndCircleIndicator) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.rectAndCircleIndicator = rectAndCircleIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the banner root while still using the
    // parent's layout params. Adding it manually afterwards needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order with banner_view first, so if both views are absent, only
    // banner_view is named in the exception.
    missingId: {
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

      // findChildViewById searches only the root's descendants, so the root is never matched
      // against these ids. The cast needs the layout's top element to be a ConstraintLayout, or it
      // throws ClassCastException.
      return new BannerItemBinding((ConstraintLayout) rootView, bannerView, rectAndCircleIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
