/*
 * Binds the view for a LinearLayout-rooted panel with an up arrow, a down arrow and a RecyclerView
 * of items. It can inflate a fresh copy, optionally adding it to a parent, or bind an existing
 * view. bind requires all three children, checked in the order arrow_down, arrow_up, rc_items, and
 * throws on the first one missing.
 */
package cn.com.jallatec.module_info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_info.R;

public final class OrderMoreOperationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ImageView arrowUp;

  @NonNull
  public final RecyclerView rcItems;

  private OrderMoreOperationViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowDown, @NonNull ImageView arrowUp, @NonNull RecyclerView rcItems) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.arrowUp = arrowUp;
    this.rcItems = rcItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderMoreOperationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is supplied, so the root's layout params are not derived from any parent. The
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderMoreOperationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the separate addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.order_more_operation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderMoreOperationViewBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; id then names it in the error.
    int id;
    missingId: {
      // arrow_down is checked before arrow_up, so a layout missing both reports arrow_down.
      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.arrow_up;
      ImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.rc_items;
      RecyclerView rcItems = ViewBindings.findChildViewById(rootView, id);
      if (rcItems == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. Any other root throws ClassCastException
      // even though all three children were found.
      return new OrderMoreOperationViewBinding((LinearLayout) rootView, arrowDown, arrowUp, rcItems
          );
    }
    // For example, if only rc_items is missing, id equals R.id.rc_items here and the message ends
    // with id/rc_items.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
