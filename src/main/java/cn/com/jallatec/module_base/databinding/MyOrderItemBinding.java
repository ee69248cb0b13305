/*
 * Wraps an inflated my_order_item layout with a ConstraintLayout root and exposes eight required
 * product views as typed final fields. The inflate overloads create the view tree and pass it to
 * bind. Bind looks up the eight children by ID in order and builds the binding only when all are
 * present. The product_* IDs match those used by the order details item binding, but the lookups
 * here search only the tree handed to this bind.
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

public final class MyOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final TextView productOptions;

  @NonNull
  public final TextView productOptionsTv;

  @NonNull
  public final ImageView productPicture;

  @NonNull
  public final TextView productPoints;

  @NonNull
  public final ImageView productPointsIv;

  @NonNull
  public final PriceTextView productPrice;

  @NonNull
  public final TextView productQuantity;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private MyOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView productDescription, @NonNull TextView productOptions,
      @NonNull TextView productOptionsTv, @NonNull ImageView productPicture,
      @NonNull TextView productPoints, @NonNull ImageView productPointsIv,
      @NonNull PriceTextView productPrice, @NonNull TextView productQuantity) {
    this.rootView = rootView;
    this.productDescription = productDescription;
    this.productOptions = productOptions;
    this.productOptionsTv = productOptionsTv;
    this.productPicture = productPicture;
    this.productPoints = productPoints;
    this.productPointsIv = productPointsIv;
    this.productPrice = productPrice;
    this.productQuantity = productQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root has no container layout parameters until the caller adds it
   * somewhere.
   */
  @NonNull
  public static MyOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. When attachToParent is true, addView below does it, so root
    // remains the inflated view handed to bind.
    View root = inflater.inflate(R.layout.my_order_item, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out skips to the throw after the block, and id then names the lookup that returned
    // null.
    missingId: {
      id = R.id.product_description;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_options;
      TextView productOptions = ViewBindings.findChildViewById(rootView, id);
      if (productOptions == null) {
        break missingId;
      }

      id = R.id.product_options_tv;
      TextView productOptionsTv = ViewBindings.findChildViewById(rootView, id);
      if (productOptionsTv == null) {
        break missingId;
      }

      id = R.id.product_picture;
      ImageView productPicture = ViewBindings.findChildViewById(rootView, id);
      if (productPicture == null) {
        break missingId;
      }

      id = R.id.product_points;
      TextView productPoints = ViewBindings.findChildViewById(rootView, id);
      if (productPoints == null) {
        break missingId;
      }

      id = R.id.product_points_iv;
      ImageView productPointsIv = ViewBindings.findChildViewById(rootView, id);
      if (productPointsIv == null) {
        break missingId;
      }

      id = R.id.product_price;
      PriceTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all eight views were found.
      id = R.id.product_quantity;
      TextView productQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productQuantity == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new MyOrderItemBinding((ConstraintLayout) rootView, productDescription, productOptions,
          productOptionsTv, productPicture, productPoints, productPointsIv, productPrice,
          productQuantity);
    }
    // Example: with product_picture absent after the first three lookups succeed, the message ends
    // with package:id/product_picture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
