/*
 * Binds one cart entry layout, R.layout.cart_item, whose root is a ConstraintLayout. inflate
 * builds the tree detached and can add it to a parent, then bind looks up fourteen child views by
 * ID, and the constructor keeps them as public final fields beside the root. Each bind call
 * creates a new instance holding references into that one tree, and bind throws rather than return
 * a binding with a view missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_ui.wiget.PriceTextView;
import cn.com.jallatec.module_base.R;

public final class CartItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addNumber;

  /**
   * Held as a RelativeLayout, not a CheckBox, so this reference offers no checked state of its
   * own.
   */
  @NonNull
  public final RelativeLayout checkbox;

  @NonNull
  public final ImageView itemStatusBg;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout numberLayout;

  @NonNull
  public final PriceTextView originalPrice;

  @NonNull
  public final PriceTextView productsPrice;

  @NonNull
  public final TextView reduceNumber;

  @NonNull
  public final LinearLayout skuLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSku;

  /**
   * Private: only bind, after its null checks, supplies these views.
   */
  private CartItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addNumber,
      @NonNull RelativeLayout checkbox, @NonNull ImageView itemStatusBg, @NonNull ImageView ivPic,
      @NonNull LinearLayout numberLayout, @NonNull PriceTextView originalPrice,
      @NonNull PriceTextView productsPrice, @NonNull TextView reduceNumber,
      @NonNull LinearLayout skuLayout, @NonNull TextView title, @NonNull TextView tvDiscount,
      @NonNull TextView tvIntegral, @NonNull TextView tvNum, @NonNull TextView tvSku) {
    this.rootView = rootView;
    this.addNumber = addNumber;
    this.checkbox = checkbox;
    this.itemStatusBg = itemStatusBg;
    this.ivPic = ivPic;
    this.numberLayout = numberLayout;
    this.originalPrice = originalPrice;
    this.productsPrice = productsPrice;
    this.reduceNumber = reduceNumber;
    this.skuLayout = skuLayout;
    this.title = title;
    this.tvDiscount = tvDiscount;
    this.tvIntegral = tvIntegral;
    this.tvNum = tvNum;
    this.tvSku = tvSku;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below, so the
    // returned view is always the item's own root. attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries id, set just before the failing lookup, to the throw. For
    // example, if add_number, checkbox and item_status_bg are found but iv_pic is not, the fourth
    // check breaks, the message names iv_pic, and the remaining ten IDs are skipped.
    missingId: {
      id = R.id.add_number;
      TextView addNumber = ViewBindings.findChildViewById(rootView, id);
      if (addNumber == null) {
        break missingId;
      }

      id = R.id.checkbox;
      RelativeLayout checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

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

      id = R.id.number_layout;
      // number_layout is also looked up by the cart binding; each lookup is confined to its own
      // root, so the two do not interfere.
      LinearLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.original_price;
      // The view under original_price must be a PriceTextView or a subclass; otherwise this
      // assignment throws a ClassCastException.
      PriceTextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.products_price;
      PriceTextView productsPrice = ViewBindings.findChildViewById(rootView, id);
      if (productsPrice == null) {
        break missingId;
      }

      id = R.id.reduce_number;
      TextView reduceNumber = ViewBindings.findChildViewById(rootView, id);
      if (reduceNumber == null) {
        break missingId;
      }

      id = R.id.sku_layout;
      LinearLayout skuLayout = ViewBindings.findChildViewById(rootView, id);
      if (skuLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; it is reached only once
      // all fourteen lookups have passed.
      return new CartItemBinding((ConstraintLayout) rootView, addNumber, checkbox, itemStatusBg,
          ivPic, numberLayout, originalPrice, productsPrice, reduceNumber, skuLayout, title,
          tvDiscount, tvIntegral, tvNum, tvSku);
    }
    // Resolves the numeric ID to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
