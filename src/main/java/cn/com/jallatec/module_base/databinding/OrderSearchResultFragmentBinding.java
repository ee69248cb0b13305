/*
 * Binds the order_search_result_fragment layout, exposing a RecyclerView and a SmartRefreshLayout
 * that sit under a LinearLayout root. inflate builds the tree and delegates to bind. bind resolves
 * both children by ID, starting from the root, and fails with a NullPointerException naming the
 * first child it cannot find.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class OrderSearchResultFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Looked up from the root on its own, like rvContent, rather than through it, so bind does not
   * depend on how the two views are nested in the layout.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private OrderSearchResultFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply layout params from the layout's root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; if attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.order_search_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSearchResultFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // rv_content is resolved first, and if it fails, smart_refresh is never looked up.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      return new OrderSearchResultFragmentBinding((LinearLayout) rootView, rvContent, smartRefresh);
    }
    // id still holds the ID that failed. For example, it is R.id.smart_refresh when only the
    // refresh layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
