/*
 * Binds the refresh_recycle_view_fragment layout to a SmartRefreshLayout and a RecyclerView under
 * a ConstraintLayout root. inflate creates the tree and passes its root to bind. bind finds
 * refresh_layout and then rv, returning an instance only when both exist. Otherwise it throws a
 * NullPointerException with the first missing resource name.
 */
package cn.com.jallatec.module_car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_car.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshRecycleViewFragmentBinding implements ViewBinding {
  /**
   * Root of the tree; this layout's root is a ConstraintLayout, and bind's cast depends on that.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Called only by bind after both views are found, so the fields are never null.
   */
  private RefreshRecycleViewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshRecycleViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshRecycleViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout parameters, but attachment happens separately so bind
    // receives the root itself. A null parent together with attachToParent true makes addView
    // fail.
    View root = inflater.inflate(R.layout.refresh_recycle_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshRecycleViewFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // A break here jumps past the return to the throw, with id still naming the view that failed.
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout, even though the IDs
      // match those in PackageSelectFragmentBinding.
      return new RefreshRecycleViewFragmentBinding((ConstraintLayout) rootView, refreshLayout, rv);
    }
    // Missing both children reports refresh_layout, because its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
