/*
 * Inflates or binds a ConstraintLayout-rooted list screen made of a RecyclerView and a
 * SmartRefreshLayout. Both inflate overloads produce a root view and pass it to bind. bind
 * resolves the list first and then the refresh layout, and constructs the binding only after both
 * are found.
 */
package cn.com.jallatec.module_info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_info.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class OrderListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView orderListView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private OrderListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView orderListView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.orderListView = orderListView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no container and does not attach. The result must be attached by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. It is attached below only when asked, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.order_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; id then names it in the error.
    int id;
    missingId: {
      // order_list_view is looked up before refresh_layout. If both are absent, the error names
      // order_list_view.
      id = R.id.order_list_view;
      RecyclerView orderListView = ViewBindings.findChildViewById(rootView, id);
      if (orderListView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout causes ClassCastException here.
      return new OrderListFragmentBinding((ConstraintLayout) rootView, orderListView, refreshLayout
          );
    }
    // id still holds the id whose lookup returned null. It is turned into a readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
