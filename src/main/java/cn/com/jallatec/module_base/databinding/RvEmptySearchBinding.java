/*
 * Wraps the FrameLayout root of rv_empty_search and exposes it through getRoot; no child is looked
 * up, so the instance holds that one reference. inflate builds the layout and passes the root to
 * bind.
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

public final class RvEmptySearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RvEmptySearchBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvEmptySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvEmptySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_empty_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvEmptySearchBinding bind(@NonNull View rootView) {
    // Rejects a null argument at runtime, which @NonNull alone does not do.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RvEmptySearchBinding((FrameLayout) rootView);
  }
}
