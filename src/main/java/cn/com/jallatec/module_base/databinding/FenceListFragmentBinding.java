/*
 * Binds the fence_list_fragment layout to two typed children under a ConstraintLayout root: the
 * RecyclerView under fence_list and the SmartRefreshLayout under refresh. inflate creates the tree
 * and passes its root to bind. bind looks both ids up in that order and builds the instance only
 * when both exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FenceListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fenceList;

  @NonNull
  public final SmartRefreshLayout refresh;

  private FenceListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fenceList, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.fenceList = fenceList;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenceListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenceListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater so root is the layout's own top view. A given parent only
    // shapes its layout parameters until addView below, which needs parent non-null.
    View root = inflater.inflate(R.layout.fence_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenceListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.fence_list;
      RecyclerView fenceList = ViewBindings.findChildViewById(rootView, id);
      if (fenceList == null) {
        break missingId;
      }

      id = R.id.refresh;
      // Typed as SmartRefreshLayout, so a view of another class under refresh fails here with
      // ClassCastException rather than the missing-view error.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      return new FenceListFragmentBinding((ConstraintLayout) rootView, fenceList, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
