/*
 * Wraps the product_detail layout in an object whose final fields point at its required child
 * views, so callers use typed views instead of repeated id lookups. Either inflate overload builds
 * the hierarchy and hands it to bind, and bind may also be called directly on a view already
 * inflated from that layout. bind resolves each id in a fixed order and passes all results to the
 * private constructor, so an instance exists only when every view was found. The fields never
 * change after construction and refer to the same view objects as the hierarchy returned by
 * getRoot.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_ui.RectangleIndicator;
import cn.com.jallatec.lib_ui.wiget.PriceTextView;
import cn.com.jallatec.module_base.R;
import cn.com.jallatec.module_base.widget.RichTextWebView;

import com.youth.banner.Banner;

public final class ProductDetailBinding implements ViewBinding {
  /**
   * Root of the hierarchy, private and reachable only through getRoot; its type comes from the
   * cast in bind, which throws ClassCastException if the view passed there is not a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionAddCart;

  /**
   * Declared as plain View, like actionCart, actionService, actionShare and actionShop, so only
   * View methods are available without a cast, and any View subclass at this id satisfies the
   * lookup in bind.
   */
  @NonNull
  public final View actionBack;

  @NonNull
  public final TextView actionBuy;

  @NonNull
  public final View actionCart;

  @NonNull
  public final LinearLayout actionChoice;

  @NonNull
  public final LinearLayout actionEvaluation;

  @NonNull
  public final LinearLayout actionFreight;

  @NonNull
  public final View actionService;

  @NonNull
  public final View actionShare;

  @NonNull
  public final View actionShop;

  /**
   * Banner comes from an outside library; because bind assigns the lookup result straight to this
   * type, a view of another class at banner_pic fails in bind rather than when a caller first uses
   * the field.
   */
  @NonNull
  public final Banner bannerPic;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * RichTextWebView, RectangleIndicator and PriceTextView are classes from the app's own packages;
   * each such field is typed by the assignment in bind in the same way as bannerPic.
   */
  @NonNull
  public final RichTextWebView detailContent;

  @NonNull
  public final RecyclerView evaluateRv;

  @NonNull
  public final TextView fee;

  @NonNull
  public final LinearLayout integralLayout;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final RelativeLayout llShop;

  @NonNull
  public final TextView outStockTag;

  @NonNull
  public final RectangleIndicator rectAndCircleIndicator;

  @NonNull
  public final TextView reviewsNumber;

  /**
   * Held as a NestedScrollView, so scrolling calls made through this field use that class's API.
   */
  @NonNull
  public final NestedScrollView rvContent;

  @NonNull
  public final TextView sales;

  @NonNull
  public final TextView spec;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final RecyclerView tagRv;

  @NonNull
  public final TextView tvGoodsDes;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final PriceTextView tvGoodsOriginPrice;

  @NonNull
  public final PriceTextView tvGoodsPrice;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvVisitShop;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after checking
   * every argument for null; arguments follow the order of the lookups in bind and are stored
   * unchanged.
   */
  private ProductDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionAddCart,
      @NonNull View actionBack, @NonNull TextView actionBuy, @NonNull View actionCart,
      @NonNull LinearLayout actionChoice, @NonNull LinearLayout actionEvaluation,
      @NonNull LinearLayout actionFreight, @NonNull View actionService, @NonNull View actionShare,
      @NonNull View actionShop, @NonNull Banner bannerPic, @NonNull LinearLayout bottomLayout,
      @NonNull RichTextWebView detailContent, @NonNull RecyclerView evaluateRv, @NonNull TextView fee,
      @NonNull LinearLayout integralLayout, @NonNull ImageView ivShop,
      @NonNull LinearLayout leftLayout, @NonNull RelativeLayout llShop,
      @NonNull TextView outStockTag, @NonNull RectangleIndicator rectAndCircleIndicator,
      @NonNull TextView reviewsNumber, @NonNull NestedScrollView rvContent, @NonNull TextView sales,
      @NonNull TextView spec, @NonNull LinearLayout tabLayout, @NonNull RecyclerView tagRv,
      @NonNull TextView tvGoodsDes, @NonNull TextView tvGoodsName,
      @NonNull PriceTextView tvGoodsOriginPrice, @NonNull PriceTextView tvGoodsPrice,
      @NonNull TextView tvIntegral, @NonNull TextView tvProductCount, @NonNull TextView tvShopName,
      @NonNull TextView tvVisitShop) {
    this.rootView = rootView;
    this.actionAddCart = actionAddCart;
    this.actionBack = actionBack;
    this.actionBuy = actionBuy;
    this.actionCart = actionCart;
    this.actionChoice = actionChoice;
    this.actionEvaluation = actionEvaluation;
    this.actionFreight = actionFreight;
    this.actionService = actionService;
    this.actionShare = actionShare;
    this.actionShop = actionShop;
    this.bannerPic = bannerPic;
    this.bottomLayout = bottomLayout;
    this.detailContent = detailContent;
    this.evaluateRv = evaluateRv;
    this.fee = fee;
    this.integralLayout = integralLayout;
    this.ivShop = ivShop;
    this.leftLayout = leftLayout;
    this.llShop = llShop;
    this.outStockTag = outStockTag;
    this.rectAndCircleIndicator = rectAndCircleIndicator;
    this.reviewsNumber = reviewsNumber;
    this.rvContent = rvContent;
    this.sales = sales;
    this.spec = spec;
    this.tabLayout = tabLayout;
    this.tagRv = tagRv;
    this.tvGoodsDes = tvGoodsDes;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsOriginPrice = tvGoodsOriginPrice;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvIntegral = tvIntegral;
    this.tvProductCount = tvProductCount;
    this.tvShopName = tvShopName;
    this.tvVisitShop = tvVisitShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_detail, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps root pointing at the layout's own top view, which is what
      // bind needs as its argument.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup jumps past it with id still holding the id that failed,
    // and reaching the return means every view was found. Lookups run in the listed order, so only
    // the first missing view is reported even when several are absent.
    missingId: {
      id = R.id.action_add_cart;
      // findChildViewById is generic, so the result is cast to TextView at this assignment; a view
      // of another class with this id throws ClassCastException here instead of reaching the null
      // check.
      TextView actionAddCart = ViewBindings.findChildViewById(rootView, id);
      if (actionAddCart == null) {
        break missingId;
      }

      id = R.id.action_back;
      View actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_buy;
      TextView actionBuy = ViewBindings.findChildViewById(rootView, id);
      if (actionBuy == null) {
        break missingId;
      }

      id = R.id.action_cart;
      View actionCart = ViewBindings.findChildViewById(rootView, id);
      if (actionCart == null) {
        break missingId;
      }

      id = R.id.action_choice;
      LinearLayout actionChoice = ViewBindings.findChildViewById(rootView, id);
      if (actionChoice == null) {
        break missingId;
      }

      id = R.id.action_evaluation;
      LinearLayout actionEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (actionEvaluation == null) {
        break missingId;
      }

      id = R.id.action_freight;
      LinearLayout actionFreight = ViewBindings.findChildViewById(rootView, id);
      if (actionFreight == null) {
        break missingId;
      }

      id = R.id.action_service;
      View actionService = ViewBindings.findChildViewById(rootView, id);
      if (actionService == null) {
        break missingId;
      }

      id = R.id.action_share;
      View actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.action_shop;
      View actionShop = ViewBindings.findChildViewById(rootView, id);
      if (actionShop == null) {
        break missingId;
      }

      id = R.id.banner_pic;
      // If this lookup returns null, id equals R.id.banner_pic when control leaves the block, and
      // the exception message names that entry.
      Banner bannerPic = ViewBindings.findChildViewById(rootView, id);
      if (bannerPic == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.detail_content;
      RichTextWebView detailContent = ViewBindings.findChildViewById(rootView, id);
      if (detailContent == null) {
        break missingId;
      }

      id = R.id.evaluate_rv;
      RecyclerView evaluateRv = ViewBindings.findChildViewById(rootView, id);
      if (evaluateRv == null) {
        break missingId;
      }

      id = R.id.fee;
      TextView fee = ViewBindings.findChildViewById(rootView, id);
      if (fee == null) {
        break missingId;
      }

      id = R.id.integral_layout;
      LinearLayout integralLayout = ViewBindings.findChildViewById(rootView, id);
      if (integralLayout == null) {
        break missingId;
      }

      id = R.id.iv_shop;
      ImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.ll_shop;
      RelativeLayout llShop = ViewBindings.findChildViewById(rootView, id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.out_stock_tag;
      TextView outStockTag = ViewBindings.findChildViewById(rootView, id);
      if (outStockTag == null) {
        break missingId;
      }

      id = R.id.rectAndCircleIndicator;
      RectangleIndicator rectAndCircleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rectAndCircleIndicator == null) {
        break missingId;
      }

      id = R.id.reviews_number;
      TextView reviewsNumber = ViewBindings.findChildViewById(rootView, id);
      if (reviewsNumber == null) {
        break missingId;
      }

      id = R.id.rv_content;
      // Found as a NestedScrollView; a view of any other class at rv_content fails the cast on
      // this assignment.
      NestedScrollView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.sales;
      TextView sales = ViewBindings.findChildViewById(rootView, id);
      if (sales == null) {
        break missingId;
      }

      id = R.id.spec;
      TextView spec = ViewBindings.findChildViewById(rootView, id);
      if (spec == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tag_rv;
      RecyclerView tagRv = ViewBindings.findChildViewById(rootView, id);
      if (tagRv == null) {
        break missingId;
      }

      id = R.id.tv_goods_des;
      TextView tvGoodsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDes == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_origin_price;
      PriceTextView tvGoodsOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      PriceTextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_visit_shop;
      TextView tvVisitShop = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitShop == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a missing view is reported before
      // a wrong root type would be.
      return new ProductDetailBinding((ConstraintLayout) rootView, actionAddCart, actionBack,
          actionBuy, actionCart, actionChoice, actionEvaluation, actionFreight, actionService,
          actionShare, actionShop, bannerPic, bottomLayout, detailContent, evaluateRv, fee,
          integralLayout, ivShop, leftLayout, llShop, outStockTag, rectAndCircleIndicator,
          reviewsNumber, rvContent, sales, spec, tabLayout, tagRv, tvGoodsDes, tvGoodsName,
          tvGoodsOriginPrice, tvGoodsPrice, tvIntegral, tvProductCount, tvShopName, tvVisitShop);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if every lookup
    // through tv_goods_origin_price succeeds and tv_goods_price is absent, id here is
    // R.id.tv_goods_price and the message ends with id/tv_goods_price after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it, and
    // inflate lets it pass to its caller unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
