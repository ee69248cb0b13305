/*
 * Binds the appwidget_refresh_layout layout, whose single required child is the refresh_btn
 * ImageView. inflate builds the tree and hands its root to bind, which looks up the button. If the
 * button is absent, bind throws a NullPointerException naming its ID; otherwise it wraps the root,
 * cast to FrameLayout, together with the button.
 */
package cn.com.jallatec.atlas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.atlas.R;

public final class AppwidgetRefreshLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView refreshBtn;

  private AppwidgetRefreshLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView refreshBtn) {
    this.rootView = rootView;
    this.refreshBtn = refreshBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout root; it is added to parent
    // afterwards, and a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.appwidget_refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetRefreshLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.refresh_btn;
    ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
    if (refreshBtn == null) {
      // getResourceName converts the numeric ID into its readable package:type/name form for the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a FrameLayout.
    return new AppwidgetRefreshLayoutBinding((FrameLayout) rootView, refreshBtn);
  }
}
