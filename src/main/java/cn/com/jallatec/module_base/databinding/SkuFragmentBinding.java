/*
 * Wraps an inflated sku_fragment layout with a LinearLayout root and exposes eighteen typed child
 * views: TextViews, plain Views, an ImageView, a PriceTextView, LinearLayouts, a nested
 * ConstraintLayout and two RecyclerViews. Callers obtain it through inflate or bind. bind looks up
 * every child in alphabetical ID order and stops at the first one that is absent, reporting that
 * ID in a NullPointerException. A complete set goes to the private constructor, and the final
 * public fields then map each ID to its view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_ui.wiget.PriceTextView;
import cn.com.jallatec.module_base.R;

public final class SkuFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind, kept typed as LinearLayout. getRoot returns it, and it is not one of
   * the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionBuy;

  @NonNull
  public final TextView actionCart;

  /**
   * actionClose, addNumber and reduceNumber are typed only as View, so callers get no
   * widget-specific methods on them without a cast.
   */
  @NonNull
  public final View actionClose;

  @NonNull
  public final TextView actionDefine;

  @NonNull
  public final View addNumber;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final View reduceNumber;

  @NonNull
  public final RecyclerView rvSku1;

  @NonNull
  public final RecyclerView rvSku2;

  @NonNull
  public final TextView selectSku;

  @NonNull
  public final TextView stock;

  @NonNull
  public final LinearLayout stockLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * bind receives this through a typed assignment, so a view of another class under tv_goods_price
   * fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final PriceTextView tvGoodsPrice;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final LinearLayout type1Layout;

  /**
   * Takes the root, then the children in the same order as the fields, and bind must pass them in
   * that order. Many parameters share the type TextView or LinearLayout, so a swapped pair would
   * still compile.
   */
  private SkuFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView actionBuy,
      @NonNull TextView actionCart, @NonNull View actionClose, @NonNull TextView actionDefine,
      @NonNull View addNumber, @NonNull ImageView ivPic, @NonNull TextView originalPrice,
      @NonNull LinearLayout priceLayout, @NonNull View reduceNumber, @NonNull RecyclerView rvSku1,
      @NonNull RecyclerView rvSku2, @NonNull TextView selectSku, @NonNull TextView stock,
      @NonNull LinearLayout stockLayout, @NonNull ConstraintLayout topLayout,
      @NonNull PriceTextView tvGoodsPrice, @NonNull TextView tvNum,
      @NonNull LinearLayout type1Layout) {
    this.rootView = rootView;
    this.actionBuy = actionBuy;
    this.actionCart = actionCart;
    this.actionClose = actionClose;
    this.actionDefine = actionDefine;
    this.addNumber = addNumber;
    this.ivPic = ivPic;
    this.originalPrice = originalPrice;
    this.priceLayout = priceLayout;
    this.reduceNumber = reduceNumber;
    this.rvSku1 = rvSku1;
    this.rvSku2 = rvSku2;
    this.selectSku = selectSku;
    this.stock = stock;
    this.stockLayout = stockLayout;
    this.topLayout = topLayout;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvNum = tvNum;
    this.type1Layout = type1Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places getRoot into its own hierarchy.
   */
  @NonNull
  public static SkuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only lends layout parameters during inflation. Attachment is a separate addView
   * call, so attachToParent true with a null parent throws.
   */
  @NonNull
  public static SkuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sku_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its ID into id before testing the result, which is what lets the code after
   * the labelled block know which view was missing.
   */
  @NonNull
  public static SkuFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_buy;
      TextView actionBuy = ViewBindings.findChildViewById(rootView, id);
      if (actionBuy == null) {
        break missingId;
      }

      id = R.id.action_cart;
      TextView actionCart = ViewBindings.findChildViewById(rootView, id);
      if (actionCart == null) {
        break missingId;
      }

      id = R.id.action_close;
      View actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.action_define;
      TextView actionDefine = ViewBindings.findChildViewById(rootView, id);
      if (actionDefine == null) {
        break missingId;
      }

      id = R.id.add_number;
      View addNumber = ViewBindings.findChildViewById(rootView, id);
      if (addNumber == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.reduce_number;
      View reduceNumber = ViewBindings.findChildViewById(rootView, id);
      if (reduceNumber == null) {
        break missingId;
      }

      id = R.id.rv_sku1;
      RecyclerView rvSku1 = ViewBindings.findChildViewById(rootView, id);
      if (rvSku1 == null) {
        break missingId;
      }

      id = R.id.rv_sku2;
      RecyclerView rvSku2 = ViewBindings.findChildViewById(rootView, id);
      if (rvSku2 == null) {
        break missingId;
      }

      id = R.id.select_sku;
      TextView selectSku = ViewBindings.findChildViewById(rootView, id);
      if (selectSku == null) {
        break missingId;
      }

      id = R.id.stock;
      TextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.stock_layout;
      LinearLayout stockLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockLayout == null) {
        break missingId;
      }

      // Found by ID like the other children; it is a ConstraintLayout nested inside the
      // LinearLayout root.
      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      PriceTextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.type_1_layout;
      LinearLayout type1Layout = ViewBindings.findChildViewById(rootView, id);
      if (type1Layout == null) {
        break missingId;
      }

      return new SkuFragmentBinding((LinearLayout) rootView, actionBuy, actionCart, actionClose,
          actionDefine, addNumber, ivPic, originalPrice, priceLayout, reduceNumber, rvSku1, rvSku2,
          selectSku, stock, stockLayout, topLayout, tvGoodsPrice, tvNum, type1Layout);
    }
    // Worked case: with every view present except tv_num, the first sixteen lookups succeed and id
    // is left at R.id.tv_num. type_1_layout is never searched, and the message names tv_num's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
