/*
 * Binds a list screen made of a RecyclerView and a SmartRefreshLayout under a ConstraintLayout
 * root. The inflate overloads create the tree and call bind, which looks up the list first and
 * then the refresh layout. bind returns a binding only when both are found and otherwise throws a
 * NullPointerException naming the missing ID.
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

/**
 * A view binding class for the layout file {@code discover_info_list_fragment.xml}.
 */
public final class DiscoverInfoListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView infoRv;

  /**
   * Typed as the SmartRefreshLayout library class, so the view under the refresh ID must be that
   * class or a subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  private DiscoverInfoListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView infoRv, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.infoRv = infoRv;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverInfoListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverInfoListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent's layout parameters are applied to the new root even though it is not attached during
    // inflation.
    View root = inflater.inflate(R.layout.discover_info_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverInfoListFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its resource name.
    int id;
    // info_rv is checked before refresh, so a layout missing both reports only info_rv.
    missingId: {
      id = R.id.info_rv;
      RecyclerView infoRv = ViewBindings.findChildViewById(rootView, id);
      if (infoRv == null) {
        break missingId;
      }

      // The lookup runs from the root, so the refresh view is found at any depth below it, not
      // only as a direct child.
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and a root of another type throws a
      // ClassCastException here.
      return new DiscoverInfoListFragmentBinding((ConstraintLayout) rootView, infoRv, refresh);
    }
    // The exception text carries the resource name, e.g. ending in id/refresh, not the raw integer
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
