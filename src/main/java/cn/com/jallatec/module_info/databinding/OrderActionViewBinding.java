/*
 * Binds the three TextViews that order_action_view adds into a container the caller supplies.
 * There is no standalone inflate. inflate attaches the layout's content to parent and then binds
 * against parent itself. The binding's root is therefore the caller's container, and the id
 * lookups cover every descendant of that container, including views that were already there.
 */
package cn.com.jallatec.module_info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_info.R;

public final class OrderActionViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvOrderAction1;

  @NonNull
  public final TextView tvOrderAction2;

  private OrderActionViewBinding(@NonNull View rootView, @NonNull TextView tvMore,
      @NonNull TextView tvOrderAction1, @NonNull TextView tvOrderAction2) {
    this.rootView = rootView;
    this.tvMore = tvMore;
    this.tvOrderAction1 = tvOrderAction1;
    this.tvOrderAction2 = tvOrderAction2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced. This check makes a null parent fail at
    // once with the argument name, instead of somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. Its return value is dropped because bind is
    // handed parent directly.
    inflater.inflate(R.layout.order_action_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderActionViewBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; id then names it in the error.
    int id;
    missingId: {
      // If parent already contains another view with one of these ids, the lookup may return that
      // view instead of the one just inflated.
      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_order_action1;
      TextView tvOrderAction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAction1 == null) {
        break missingId;
      }

      id = R.id.tv_order_action2;
      TextView tvOrderAction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAction2 == null) {
        break missingId;
      }

      // No cast is done, so any View can be the root. On the inflate path it is parent.
      return new OrderActionViewBinding(rootView, tvMore, tvOrderAction1, tvOrderAction2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
