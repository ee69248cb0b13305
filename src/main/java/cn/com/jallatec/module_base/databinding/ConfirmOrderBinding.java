/*
 * Binds R.layout.confirm_order, a LinearLayout root holding a buy button, a RecyclerView and a
 * total-price view. Both inflate overloads end in bind, which finds the three views in order. If a
 * view is missing, bind stops with an exception that names its ID.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_ui.wiget.PriceTextView;
import cn.com.jallatec.module_base.R;

public final class ConfirmOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionBuy;

  @NonNull
  public final RecyclerView contentRv;

  /**
   * Typed as PriceTextView from lib_ui, so a view of another class under R.id.tv_total_price fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final PriceTextView tvTotalPrice;

  private ConfirmOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView actionBuy,
      @NonNull RecyclerView contentRv, @NonNull PriceTextView tvTotalPrice) {
    this.rootView = rootView;
    this.actionBuy = actionBuy;
    this.contentRv = contentRv;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so bind receives the layout root rather than the parent;
    // a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so an early break leaves it naming the missing view.
    missingId: {
      id = R.id.action_buy;
      TextView actionBuy = ViewBindings.findChildViewById(rootView, id);
      if (actionBuy == null) {
        break missingId;
      }

      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      PriceTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws ClassCastException here.
      return new ConfirmOrderBinding((LinearLayout) rootView, actionBuy, contentRv, tvTotalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
