/*
 * Wraps the FrameLayout root of rv_no_collect_layout; no child views are looked up, so bind only
 * null-checks and casts it. Both inflate overloads end in bind, and getRoot returns the stored
 * root.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.jallatec.module_base.R;

public final class RvNoCollectLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RvNoCollectLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvNoCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvNoCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new FrameLayout rather than parent; when attachToParent
    // is true the view is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.rv_no_collect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvNoCollectLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than FrameLayout or a subclass fails this cast.
    return new RvNoCollectLayoutBinding((FrameLayout) rootView);
  }
}
