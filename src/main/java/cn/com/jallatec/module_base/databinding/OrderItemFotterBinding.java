/*
 * Binds the order_item_fotter layout to typed fields so callers reach its views without their own
 * ID lookups. The inflate overloads build a fresh view tree and pass it to bind, and bind can also
 * wrap a tree the caller already holds, so every path runs the same check for missing views. bind
 * finds seven child views by ID and hands them to the private constructor. Because the fields are
 * final and set once, each binding stays tied to the single tree it was built from.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class OrderItemFotterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView fees;

  @NonNull
  public final LinearLayout feesLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView totalNumber;

  @NonNull
  public final TextView totalPrice;

  /**
   * Reached only after all seven lookups in bind have found a view, so every field it stores is
   * non-null.
   */
  private OrderItemFotterBinding(@NonNull LinearLayout rootView, @NonNull TextView discount,
      @NonNull LinearLayout discountLayout, @NonNull TextView fees,
      @NonNull LinearLayout feesLayout, @NonNull TextView price, @NonNull TextView totalNumber,
      @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.discount = discount;
    this.discountLayout = discountLayout;
    this.fees = fees;
    this.feesLayout = feesLayout;
    this.price = price;
    this.totalNumber = totalNumber;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemFotterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout params
    // on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemFotterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only to build layout params, and attaching is done by
    // hand below. Passing attachToParent as true with a null parent therefore throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.order_item_fotter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemFotterBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // The lookups run in field order, and the first null one breaks out of this block with id
    // still holding that view's ID. For example, if discount and fees are both absent, only
    // discount is reported, because fees is never looked up.
    missingId: {
      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.fees;
      TextView fees = ViewBindings.findChildViewById(rootView, id);
      if (fees == null) {
        break missingId;
      }

      id = R.id.fees_layout;
      LinearLayout feesLayout = ViewBindings.findChildViewById(rootView, id);
      if (feesLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.total_number;
      TextView totalNumber = ViewBindings.findChildViewById(rootView, id);
      if (totalNumber == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new OrderItemFotterBinding((LinearLayout) rootView, discount, discountLayout, fees,
          feesLayout, price, totalNumber, totalPrice);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // layout's ID rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
