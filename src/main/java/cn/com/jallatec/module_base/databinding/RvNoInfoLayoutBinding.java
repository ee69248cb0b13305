/*
 * Wraps the rv_no_info_layout view tree, whose root must be a LinearLayout, in a ViewBinding that
 * exposes only that root. Both inflate overloads end in bind, so inflating a new tree and binding
 * an existing view give the same kind of object.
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

public final class RvNoInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RvNoInfoLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvNoInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvNoInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets parent supply layout parameters during
    // inflation while attaching stays optional; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.rv_no_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvNoInfoLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RvNoInfoLayoutBinding((LinearLayout) rootView);
  }
}
