/*
 * Inflates the control_pager_item layout and wraps its LinearLayout root. No child views are
 * referenced, so bind does no id lookups and cannot fail for a missing child.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.jallatec.module_base.R;

public final class ControlPagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ControlPagerItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_pager_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlPagerItemBinding bind(@NonNull View rootView) {
    // The root is the only view this binding needs, so a null root is the one input rejected, and
    // the exception names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ControlPagerItemBinding((LinearLayout) rootView);
  }
}
