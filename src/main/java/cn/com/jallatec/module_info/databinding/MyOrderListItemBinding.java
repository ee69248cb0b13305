/*
 * Binds the order list item layout to typed fields for its header, status, price and action views.
 * inflate builds the view tree from my_order_list_item and hands its root to bind. bind finds each
 * required child in a fixed order and throws naming the first absent id. The order-details binding
 * also calls bind on the item it includes, so that screen depends on this root staying a
 * ConstraintLayout with the same ids.
 */
package cn.com.jallatec.module_info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_ui.wiget.PriceTextView;
import cn.com.jallatec.module_info.R;
import cn.com.jallatec.module_info.widget.OrderActionView;

public final class MyOrderListItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Group groupPrice;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivOrderShop;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final OrderActionView orderAction;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final PriceTextView tvPayPrice;

  @NonNull
  public final TextView tvRateStatus;

  @NonNull
  public final TextView tvTitlePayPrice;

  /**
   * Only bind calls this, after every child has been found, so every field is non-null afterwards.
   */
  private MyOrderListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Group groupPrice, @NonNull ImageView imageView2, @NonNull ImageView ivOrderShop,
      @NonNull LinearLayout llGoods, @NonNull TextView merchantName,
      @NonNull OrderActionView orderAction, @NonNull TextView orderStatus,
      @NonNull PriceTextView tvPayPrice, @NonNull TextView tvRateStatus,
      @NonNull TextView tvTitlePayPrice) {
    this.rootView = rootView;
    this.divider = divider;
    this.groupPrice = groupPrice;
    this.imageView2 = imageView2;
    this.ivOrderShop = ivOrderShop;
    this.llGoods = llGoods;
    this.merchantName = merchantName;
    this.orderAction = orderAction;
    this.orderStatus = orderStatus;
    this.tvPayPrice = tvPayPrice;
    this.tvRateStatus = tvRateStatus;
    this.tvTitlePayPrice = tvTitlePayPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately below so that bind
    // receives the item root and not the parent.
    View root = inflater.inflate(R.layout.my_order_list_item, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Matches only views below rootView, so a root carrying this id would not satisfy the
      // lookup.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_price;
      Group groupPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupPrice == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_order_shop;
      ImageView ivOrderShop = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderShop == null) {
        break missingId;
      }

      id = R.id.ll_goods;
      LinearLayout llGoods = ViewBindings.findChildViewById(rootView, id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.merchant_name;
      TextView merchantName = ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.order_action;
      // The module's custom action view is matched by class at this assignment; a view with this
      // id but another class fails with a ClassCastException.
      OrderActionView orderAction = ViewBindings.findChildViewById(rootView, id);
      if (orderAction == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      PriceTextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_rate_status;
      TextView tvRateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRateStatus == null) {
        break missingId;
      }

      id = R.id.tv_title_pay_price;
      TextView tvTitlePayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePayPrice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast requires the item layout's top
      // element to be a ConstraintLayout, including when it is bound as an included view inside
      // the details screen.
      return new MyOrderListItemBinding((ConstraintLayout) rootView, divider, groupPrice,
          imageView2, ivOrderShop, llGoods, merchantName, orderAction, orderStatus, tvPayPrice,
          tvRateStatus, tvTitlePayPrice);
    }
    // Turns the failing numeric id into its resource name so that the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
