/*
 * Binds my_watch_list_fragment, a LinearLayout root containing a SmartRefreshLayout and a
 * RecyclerView. inflate builds the tree, optionally attaches it and hands it to bind. bind
 * resolves refresh_layout before rv_my_watch and returns a binding only when both exist; otherwise
 * a NullPointerException names the first ID not found.
 */
package cn.com.jallatec.module_info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_info.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MyWatchListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMyWatch;

  private MyWatchListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMyWatch) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvMyWatch = rvMyWatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWatchListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWatchListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards leaves attachment to the flag alone. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.my_watch_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWatchListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This lookup is reached only after refresh_layout was found, so a layout missing both views
      // reports refresh_layout.
      id = R.id.rv_my_watch;
      RecyclerView rvMyWatch = ViewBindings.findChildViewById(rootView, id);
      if (rvMyWatch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new MyWatchListFragmentBinding((LinearLayout) rootView, refreshLayout, rvMyWatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
