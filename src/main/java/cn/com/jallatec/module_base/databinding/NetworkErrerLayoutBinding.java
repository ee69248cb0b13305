/*
 * Binds the network_errer_layout layout, a ConstraintLayout root holding an ImageView and a
 * TextView, kept in final fields. Inflation goes through inflate and then bind, which requires
 * both children by id and throws on the first one missing.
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

public final class NetworkErrerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView networkErrorIcon;

  @NonNull
  public final TextView refreshBtn;

  /**
   * Private: instances come only from bind, after every child has been found, so each field is
   * non-null.
   */
  private NetworkErrerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView networkErrorIcon, @NonNull TextView refreshBtn) {
    this.rootView = rootView;
    this.networkErrorIcon = networkErrorIcon;
    this.refreshBtn = refreshBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkErrerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkErrerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but never attached by the inflater; attachment, if
    // asked for, is the explicit addView next.
    View root = inflater.inflate(R.layout.network_errer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkErrerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.network_error_icon;
      ImageView networkErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorIcon == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      TextView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a ConstraintLayout or the cast
      // throws.
      return new NetworkErrerLayoutBinding((ConstraintLayout) rootView, networkErrorIcon,
          refreshBtn);
    }
    // Runs only after a break, with id holding network_error_icon or refresh_btn, whichever was
    // not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
