/*
 * Wraps the root of router_filter_layout; no child views are looked up, so the binding holds only
 * the ConstraintLayout root. inflate hands the inflated root to bind, which checks it for null and
 * casts it.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.jallatec.module_base.R;

public final class RouterFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RouterFilterLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouterFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouterFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.router_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouterFilterLayoutBinding bind(@NonNull View rootView) {
    // Explicit check despite @NonNull, since the annotation does not stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Without child lookups, any view whose class is ConstraintLayout or a subclass binds; any
    // other class throws ClassCastException.
    return new RouterFilterLayoutBinding((ConstraintLayout) rootView);
  }
}
