/*
 * Binds two button-like TextViews and a "more" TextView from order_detail_action_view, which is
 * inflated straight into a required parent. The binding's root is that parent, not a view of its
 * own. bind runs its lookups over the parent's whole subtree, so it also works on a container that
 * was filled earlier.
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

public final class OrderDetailActionViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvBtn1;

  @NonNull
  public final TextView tvBtn2;

  @NonNull
  public final TextView tvMore;

  private OrderDetailActionViewBinding(@NonNull View rootView, @NonNull TextView tvBtn1,
      @NonNull TextView tvBtn2, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.tvBtn1 = tvBtn1;
    this.tvBtn2 = tvBtn2;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This makes a null parent fail immediately with "parent" as the message, because the
    // annotation alone does not stop null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent during inflation, so there is no separate addView step and
    // no attach flag.
    inflater.inflate(R.layout.order_detail_action_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderDetailActionViewBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; id then names it in the error.
    int id;
    missingId: {
      // Lookups run in the order tv_btn1, tv_btn2, tv_more. The first one missing is the id
      // reported.
      id = R.id.tv_btn1;
      TextView tvBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn1 == null) {
        break missingId;
      }

      id = R.id.tv_btn2;
      TextView tvBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // rootView is stored without a cast. getRoot returns it as a plain View.
      return new OrderDetailActionViewBinding(rootView, tvBtn1, tvBtn2, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
