/*
 * Binds the order-details screen layout to typed references to its child views, so callers reach
 * each view through a field instead of looking it up by id. The inflate methods create the view
 * tree from my_order_details_activity and pass its root to bind. bind resolves every required
 * child in a fixed order, wraps the included order-item view in a nested MyOrderListItemBinding,
 * and only then calls the private constructor. If any lookup fails, bind throws instead of
 * returning a partly filled object, so every field of a returned instance refers to a real view.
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
import cn.com.jallatec.module_info.widget.OrderDetailActionView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances can only be obtained through inflate or bind, because the constructor is private.
 */
public final class MyOrderDetailsActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout because bind casts the root to
   * that class before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderDetailActionView actionView;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clLogistics;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View dividerTop;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so the discount
   * rows can be shown or hidden through this one reference.
   */
  @NonNull
  public final Group gDiscount;

  @NonNull
  public final Group groupOrderInfo;

  @NonNull
  public final ImageView ivLogistics;

  @NonNull
  public final ImageView ivLogisticsArrow;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivReceiverAddress;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final LinearLayout llDeliveryTime;

  @NonNull
  public final LinearLayout llLogisticsCompany;

  @NonNull
  public final LinearLayout llLogisticsNumber;

  @NonNull
  public final LinearLayout llOrderNumber;

  @NonNull
  public final LinearLayout llOrderTime;

  @NonNull
  public final LinearLayout llPaymentMethod;

  @NonNull
  public final LinearLayout llPaymentTime;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final ImageView navigationView;

  /**
   * A nested binding rather than a View: its getRoot is the included item view, and its own fields
   * reach that item's children.
   */
  @NonNull
  public final MyOrderListItemBinding orderGoods;

  /**
   * The pull-to-refresh container from the SmartRefreshLayout library.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvBankNumber;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final PriceTextView tvDiscount;

  @NonNull
  public final TextView tvLogisticsCompany;

  @NonNull
  public final TextView tvLogisticsCompany2;

  @NonNull
  public final TextView tvLogisticsCopy;

  @NonNull
  public final TextView tvLogisticsNo;

  @NonNull
  public final TextView tvLogisticsNumber;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvOrderInfoTitle;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final PriceTextView tvOrderPayPrice;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPaymentTime;

  @NonNull
  public final TextView tvReceiverAddressDetail;

  @NonNull
  public final TextView tvReceiverUser;

  @NonNull
  public final PriceTextView tvShippingFees;

  @NonNull
  public final TextView tvTitleDiscount;

  @NonNull
  public final TextView tvTitlePrice;

  @NonNull
  public final TextView tvTitleShippingFees;

  @NonNull
  public final PriceTextView tvTotalPrice;

  /**
   * Receives only values that bind has already found to be non-null, so no field is null once
   * construction completes.
   */
  private MyOrderDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull OrderDetailActionView actionView, @NonNull ConstraintLayout clAddress,
      @NonNull ConstraintLayout clLogistics, @NonNull View divider, @NonNull View divider2,
      @NonNull View dividerTop, @NonNull Group gDiscount, @NonNull Group groupOrderInfo,
      @NonNull ImageView ivLogistics, @NonNull ImageView ivLogisticsArrow,
      @NonNull ImageView ivMore, @NonNull ImageView ivReceiverAddress, @NonNull LinearLayout llBank,
      @NonNull LinearLayout llDeliveryTime, @NonNull LinearLayout llLogisticsCompany,
      @NonNull LinearLayout llLogisticsNumber, @NonNull LinearLayout llOrderNumber,
      @NonNull LinearLayout llOrderTime, @NonNull LinearLayout llPaymentMethod,
      @NonNull LinearLayout llPaymentTime, @NonNull TextView mainTitle,
      @NonNull ImageView navigationView, @NonNull MyOrderListItemBinding orderGoods,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView tvBankNumber, @NonNull TextView tvCopy,
      @NonNull TextView tvDeliveryTime, @NonNull PriceTextView tvDiscount,
      @NonNull TextView tvLogisticsCompany, @NonNull TextView tvLogisticsCompany2,
      @NonNull TextView tvLogisticsCopy, @NonNull TextView tvLogisticsNo,
      @NonNull TextView tvLogisticsNumber, @NonNull TextView tvNegative,
      @NonNull TextView tvOrderInfoTitle, @NonNull TextView tvOrderNumber,
      @NonNull PriceTextView tvOrderPayPrice, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvPaymentTime,
      @NonNull TextView tvReceiverAddressDetail, @NonNull TextView tvReceiverUser,
      @NonNull PriceTextView tvShippingFees, @NonNull TextView tvTitleDiscount,
      @NonNull TextView tvTitlePrice, @NonNull TextView tvTitleShippingFees,
      @NonNull PriceTextView tvTotalPrice) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.clAddress = clAddress;
    this.clLogistics = clLogistics;
    this.divider = divider;
    this.divider2 = divider2;
    this.dividerTop = dividerTop;
    this.gDiscount = gDiscount;
    this.groupOrderInfo = groupOrderInfo;
    this.ivLogistics = ivLogistics;
    this.ivLogisticsArrow = ivLogisticsArrow;
    this.ivMore = ivMore;
    this.ivReceiverAddress = ivReceiverAddress;
    this.llBank = llBank;
    this.llDeliveryTime = llDeliveryTime;
    this.llLogisticsCompany = llLogisticsCompany;
    this.llLogisticsNumber = llLogisticsNumber;
    this.llOrderNumber = llOrderNumber;
    this.llOrderTime = llOrderTime;
    this.llPaymentMethod = llPaymentMethod;
    this.llPaymentTime = llPaymentTime;
    this.mainTitle = mainTitle;
    this.navigationView = navigationView;
    this.orderGoods = orderGoods;
    this.refresh = refresh;
    this.tvBankNumber = tvBankNumber;
    this.tvCopy = tvCopy;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDiscount = tvDiscount;
    this.tvLogisticsCompany = tvLogisticsCompany;
    this.tvLogisticsCompany2 = tvLogisticsCompany2;
    this.tvLogisticsCopy = tvLogisticsCopy;
    this.tvLogisticsNo = tvLogisticsNo;
    this.tvLogisticsNumber = tvLogisticsNumber;
    this.tvNegative = tvNegative;
    this.tvOrderInfoTitle = tvOrderInfoTitle;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderPayPrice = tvOrderPayPrice;
    this.tvOrderTime = tvOrderTime;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentTime = tvPaymentTime;
    this.tvReceiverAddressDetail = tvReceiverAddressDetail;
    this.tvReceiverUser = tvReceiverUser;
    this.tvShippingFees = tvShippingFees;
    this.tvTitleDiscount = tvTitleDiscount;
    this.tvTitlePrice = tvTitlePrice;
    this.tvTitleShippingFees = tvTitleShippingFees;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that was passed to bind, which is the top of the inflated
    // layout.
    return rootView;
  }

  @NonNull
  public static MyOrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the returned
    // root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot
    // stays false because with true the inflater would return the parent, and bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.my_order_details_activity, parent, false);
    // The caller must pass a non-null parent whenever attachToParent is true, otherwise this
    // addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the fields point at the same view instances that are
    // now in the parent.
    return bind(root);
  }

  @NonNull
  public static MyOrderDetailsActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips the return and falls through to the error code at the
    // end. At that point id still holds the lookup that failed.
    missingId: {
      // Each id is stored before its lookup so that, if the view is absent, the error path can
      // report exactly this resource.
      id = R.id.action_view;
      // The search covers only views below rootView, not rootView itself. Because the result is
      // cast to the declared type here, a view with this id but a different class fails with a
      // ClassCastException rather than the missing-view error.
      OrderDetailActionView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_logistics;
      ConstraintLayout clLogistics = ViewBindings.findChildViewById(rootView, id);
      if (clLogistics == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      // A Group is found by id like any other child, because it sits in the view tree as a helper
      // view.
      id = R.id.g_discount;
      Group gDiscount = ViewBindings.findChildViewById(rootView, id);
      if (gDiscount == null) {
        break missingId;
      }

      id = R.id.group_order_info;
      Group groupOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupOrderInfo == null) {
        break missingId;
      }

      id = R.id.iv_logistics;
      ImageView ivLogistics = ViewBindings.findChildViewById(rootView, id);
      if (ivLogistics == null) {
        break missingId;
      }

      id = R.id.iv_logistics_arrow;
      ImageView ivLogisticsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLogisticsArrow == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_receiver_address;
      ImageView ivReceiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverAddress == null) {
        break missingId;
      }

      id = R.id.ll_bank;
      LinearLayout llBank = ViewBindings.findChildViewById(rootView, id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.ll_delivery_time;
      LinearLayout llDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryTime == null) {
        break missingId;
      }

      id = R.id.ll_logistics_company;
      LinearLayout llLogisticsCompany = ViewBindings.findChildViewById(rootView, id);
      if (llLogisticsCompany == null) {
        break missingId;
      }

      id = R.id.ll_logistics_number;
      LinearLayout llLogisticsNumber = ViewBindings.findChildViewById(rootView, id);
      if (llLogisticsNumber == null) {
        break missingId;
      }

      id = R.id.ll_order_number;
      LinearLayout llOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNumber == null) {
        break missingId;
      }

      id = R.id.ll_order_time;
      LinearLayout llOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (llOrderTime == null) {
        break missingId;
      }

      id = R.id.ll_payment_method;
      LinearLayout llPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMethod == null) {
        break missingId;
      }

      id = R.id.ll_payment_time;
      LinearLayout llPaymentTime = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentTime == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      ImageView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.order_goods;
      // The included item view is fetched as a plain View, because its binding class, not this
      // one, knows its internal structure.
      View orderGoods = ViewBindings.findChildViewById(rootView, id);
      if (orderGoods == null) {
        break missingId;
      }
      // The nested bind resolves the item's own children and may throw the same missing-view
      // exception, naming an id from the item layout. It also casts this included view to
      // ConstraintLayout, so the include must keep that root type.
      MyOrderListItemBinding binding_orderGoods = MyOrderListItemBinding.bind(orderGoods);

      id = R.id.refresh;
      // The library's refresh layout is matched by class at this assignment, like the built-in
      // widgets.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_bank_number;
      TextView tvBankNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNumber == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      PriceTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_logistics_company;
      TextView tvLogisticsCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsCompany == null) {
        break missingId;
      }

      id = R.id.tv_logistics_company2;
      TextView tvLogisticsCompany2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsCompany2 == null) {
        break missingId;
      }

      id = R.id.tv_logistics_copy;
      TextView tvLogisticsCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsCopy == null) {
        break missingId;
      }

      id = R.id.tv_logistics_no;
      TextView tvLogisticsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsNo == null) {
        break missingId;
      }

      id = R.id.tv_logistics_number;
      TextView tvLogisticsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsNumber == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_order_info_title;
      TextView tvOrderInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_price;
      PriceTextView tvOrderPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_payment_time;
      TextView tvPaymentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTime == null) {
        break missingId;
      }

      id = R.id.tv_receiver_address_detail;
      TextView tvReceiverAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_receiver_user;
      TextView tvReceiverUser = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverUser == null) {
        break missingId;
      }

      id = R.id.tv_shipping_fees;
      PriceTextView tvShippingFees = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingFees == null) {
        break missingId;
      }

      id = R.id.tv_title_discount;
      TextView tvTitleDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDiscount == null) {
        break missingId;
      }

      id = R.id.tv_title_price;
      TextView tvTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrice == null) {
        break missingId;
      }

      id = R.id.tv_title_shipping_fees;
      TextView tvTitleShippingFees = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleShippingFees == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      PriceTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // All required views have been found at this point. The cast throws a ClassCastException if
      // the layout's top element is ever changed away from a LinearLayout.
      return new MyOrderDetailsActivityBinding((LinearLayout) rootView, actionView, clAddress,
          clLogistics, divider, divider2, dividerTop, gDiscount, groupOrderInfo, ivLogistics,
          ivLogisticsArrow, ivMore, ivReceiverAddress, llBank, llDeliveryTime, llLogisticsCompany,
          llLogisticsNumber, llOrderNumber, llOrderTime, llPaymentMethod, llPaymentTime, mainTitle,
          navigationView, binding_orderGoods, refresh, tvBankNumber, tvCopy, tvDeliveryTime,
          tvDiscount, tvLogisticsCompany, tvLogisticsCompany2, tvLogisticsCopy, tvLogisticsNo,
          tvLogisticsNumber, tvNegative, tvOrderInfoTitle, tvOrderNumber, tvOrderPayPrice,
          tvOrderTime, tvPaymentMethod, tvPaymentTime, tvReceiverAddressDetail, tvReceiverUser,
          tvShippingFees, tvTitleDiscount, tvTitlePrice, tvTitleShippingFees, tvTotalPrice);
    }
    // Converts the numeric id into its full resource name, for example the form package:id/tv_copy
    // when tv_copy was the first missing view. This keeps the message readable without storing the
    // names separately.
    String missingId = rootView.getResources().getResourceName(id);
    // Names only the single id that stopped the lookup, so after fixing it a rerun may report
    // another missing view further down the list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
