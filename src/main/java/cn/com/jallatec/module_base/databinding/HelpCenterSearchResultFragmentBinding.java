/*
 * Wraps the search result layout, a SmartRefreshLayout and a RecyclerView under a ConstraintLayout
 * root. inflate builds help_center_search_result_fragment and hands the root to bind, which needs
 * both children and otherwise throws with the missing ID.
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
 * 搜索帮助中心问题结果页面
 */
public final class HelpCenterSearchResultFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  private HelpCenterSearchResultFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpCenterSearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent, so the layout_ attributes of the root element are not applied
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpCenterSearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.help_center_search_result_fragment, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpCenterSearchResultFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.refresh;
      // refresh is looked up before rv, so when both are absent only refresh is named in the
      // exception.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Both children are non-null at this point, which is why the constructor parameters can be
      // marked @NonNull.
      return new HelpCenterSearchResultFragmentBinding((ConstraintLayout) rootView, refresh, rv);
    }
    // The ID is turned into a name through the root view's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
