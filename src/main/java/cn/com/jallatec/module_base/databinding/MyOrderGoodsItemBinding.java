/*
 * Wraps an inflated my_order_goods_item layout, rooted in a ConstraintLayout, and exposes twelve
 * required children, including a Barrier, a plain View, two PriceTextViews and a LinearLayout.
 * Both inflate overloads create the tree and hand it to bind. Bind looks up each child by resource
 * ID in a fixed order and calls the private constructor only when all twelve are found. The first
 * absent child ends the lookups and is reported by name in a NullPointerException.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_ui.wiget.PriceTextView;
import cn.com.jallatec.module_base.R;

public final class MyOrderGoodsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found and held like any other child view even though it is a ConstraintLayout helper, so bind
   * fails if the layout lacks it.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Typed as a plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llRefundStatus;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsOption;

  @NonNull
  public final PriceTextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsRefund;

  @NonNull
  public final PriceTextView tvGoodsTruePrice;

  @NonNull
  public final TextView tvRefundTips;

  /**
   * Only bind calls this, after checking all twelve views, so no field is ever null.
   */
  private MyOrderGoodsItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View divider, @NonNull ImageView ivGoods, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llRefundStatus, @NonNull TextView tvGoodsCount,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsOption,
      @NonNull PriceTextView tvGoodsPrice, @NonNull TextView tvGoodsRefund,
      @NonNull PriceTextView tvGoodsTruePrice, @NonNull TextView tvRefundTips) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.ivGoods = ivGoods;
    this.ivStatus = ivStatus;
    this.llRefundStatus = llRefundStatus;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsOption = tvGoodsOption;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsRefund = tvGoodsRefund;
    this.tvGoodsTruePrice = tvGoodsTruePrice;
    this.tvRefundTips = tvRefundTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and does not attach, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static MyOrderGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so root is the layout's own root view
    // and not the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.my_order_goods_item, parent, false);
    // A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderGoodsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break jumps past the return to the throw, with id still holding the ID that was not found.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_refund_status;
      LinearLayout llRefundStatus = ViewBindings.findChildViewById(rootView, id);
      if (llRefundStatus == null) {
        break missingId;
      }

      id = R.id.tv_goods_count;
      TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_option;
      TextView tvGoodsOption = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsOption == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      PriceTextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_refund;
      TextView tvGoodsRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsRefund == null) {
        break missingId;
      }

      id = R.id.tv_goods_true_price;
      PriceTextView tvGoodsTruePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTruePrice == null) {
        break missingId;
      }

      id = R.id.tv_refund_tips;
      TextView tvRefundTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTips == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the view passed to bind is not a
      // ConstraintLayout, even after every child was found.
      return new MyOrderGoodsItemBinding((ConstraintLayout) rootView, barrier, divider, ivGoods,
          ivStatus, llRefundStatus, tvGoodsCount, tvGoodsName, tvGoodsOption, tvGoodsPrice,
          tvGoodsRefund, tvGoodsTruePrice, tvRefundTips);
    }
    // Example: with every view up to tv_goods_option present and tv_goods_price absent, id is
    // R.id.tv_goods_price and the message ends with package:id/tv_goods_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
