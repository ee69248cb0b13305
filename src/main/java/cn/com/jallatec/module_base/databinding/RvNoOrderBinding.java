/*
 * Binds the rv_no_order layout, a FrameLayout root holding a TextView with id to_mall, and exposes
 * both views. inflate builds the tree and hands it to bind, which looks up the required child and
 * throws instead of building the binding if it is absent.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class RvNoOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null once bind returns, since bind throws rather than construct a binding without it.
   */
  @NonNull
  public final TextView toMall;

  private RvNoOrderBinding(@NonNull FrameLayout rootView, @NonNull TextView toMall) {
    this.rootView = rootView;
    this.toMall = toMall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvNoOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvNoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_no_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvNoOrderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.to_mall;
      // A view under to_mall that is not a TextView fails the implicit cast to the declared type
      // with ClassCastException instead of taking the missing-view path.
      TextView toMall = ViewBindings.findChildViewById(rootView, id);
      if (toMall == null) {
        break missingId;
      }

      return new RvNoOrderBinding((FrameLayout) rootView, toMall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
