/*
 * Gives typed access to the item_goods layout: a ConstraintLayout root holding two image views,
 * four text views and two PriceTextView price fields. Instances come only from bind, called either
 * directly on an existing tree or through the inflate overloads, and the private constructor just
 * stores the views bind found. bind looks the children up in a fixed order and fails on the first
 * one missing, so every public field is non-null once an instance exists.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_ui.wiget.PriceTextView;
import cn.com.jallatec.module_base.R;

public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemStatusBg;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvGoodsBrand;

  @NonNull
  public final PriceTextView tvGoodsDiscountPrice;

  @NonNull
  public final TextView tvGoodsLabel1;

  @NonNull
  public final TextView tvGoodsLabel2;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final PriceTextView tvGoodsNamePrice;

  private ItemGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemStatusBg,
      @NonNull ImageView ivPic, @NonNull TextView tvGoodsBrand,
      @NonNull PriceTextView tvGoodsDiscountPrice, @NonNull TextView tvGoodsLabel1,
      @NonNull TextView tvGoodsLabel2, @NonNull TextView tvGoodsName,
      @NonNull PriceTextView tvGoodsNamePrice) {
    this.rootView = rootView;
    this.itemStatusBg = itemStatusBg;
    this.ivPic = ivPic;
    this.tvGoodsBrand = tvGoodsBrand;
    this.tvGoodsDiscountPrice = tvGoodsDiscountPrice;
    this.tvGoodsLabel1 = tvGoodsLabel1;
    this.tvGoodsLabel2 = tvGoodsLabel2;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNamePrice = tvGoodsNamePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to derive the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only so the root's layout parameters fit it. Attaching is
    // done by hand below, which keeps root as the layout's own top view for bind. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the view about to be searched, so a break leaves id naming
    // the missing view. For example, if item_status_bg and iv_pic are found but tv_goods_brand is
    // not, the block exits with id equal to R.id.tv_goods_brand. The five later views are then
    // never searched.
    missingId: {
      id = R.id.item_status_bg;
      ImageView itemStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusBg == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_goods_brand;
      TextView tvGoodsBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsBrand == null) {
        break missingId;
      }

      id = R.id.tv_goods_discount_price;
      // The found view is cast to PriceTextView on assignment, so a view of another class under
      // this id throws ClassCastException rather than the missing-view exception.
      PriceTextView tvGoodsDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_label_1;
      TextView tvGoodsLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_goods_label_2;
      TextView tvGoodsLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_name_price;
      PriceTextView tvGoodsNamePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNamePrice == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a tree with another root type
      // throws ClassCastException here.
      return new ItemGoodsBinding((ConstraintLayout) rootView, itemStatusBg, ivPic, tvGoodsBrand,
          tvGoodsDiscountPrice, tvGoodsLabel1, tvGoodsLabel2, tvGoodsName, tvGoodsNamePrice);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
