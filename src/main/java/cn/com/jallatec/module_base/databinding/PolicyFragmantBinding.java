/*
 * Wraps the policy_fragmant layout and exposes no child views, so the binding holds only its
 * ConstraintLayout root.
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

public final class PolicyFragmantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PolicyFragmantBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyFragmantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyFragmantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. Attaching is done by addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.policy_fragmant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyFragmantBinding bind(@NonNull View rootView) {
    // No child IDs are looked up here, so the only check is on rootView itself. A root that is not
    // a ConstraintLayout then fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PolicyFragmantBinding((ConstraintLayout) rootView);
  }
}
