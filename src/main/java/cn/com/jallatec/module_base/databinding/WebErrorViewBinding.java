/*
 * Binds the web_error_view layout, whose LinearLayout root also serves as the error view, together
 * with the refresh_button text inside it. inflate builds the layout and calls bind, and bind can
 * also wrap a view inflated elsewhere.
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

public final class WebErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final TextView refreshButton;

  private WebErrorViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout errorView,
      @NonNull TextView refreshButton) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebErrorViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // errorView is the root itself rather than a looked-up child, so errorView and getRoot
      // return the same object and no lookup can fail for it. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout errorView = (LinearLayout) rootView;

      // Only refresh_button is searched, so it is the only ID a break can leave in id.
      id = R.id.refresh_button;
      TextView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      return new WebErrorViewBinding((LinearLayout) rootView, errorView, refreshButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
