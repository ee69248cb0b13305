/*
 * Binds the new_products_item layout: a ConstraintLayout root with six children, among them a
 * PriceTextView from the lib_ui module and two plain Views, kept in final fields. inflate hands
 * the inflated root to bind. bind resolves each child by id in a fixed order and returns an
 * instance only when all six are present; otherwise it throws with the name of the first missing
 * id.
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

public final class NewProductsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View itemStatusBg;

  @NonNull
  public final TextView newProductsBrand;

  @NonNull
  public final ImageView newProductsIv;

  @NonNull
  public final PriceTextView newProductsPrice;

  @NonNull
  public final TextView newProductsTitle;

  @NonNull
  public final View vHolder;

  private NewProductsItemBinding(@NonNull ConstraintLayout rootView, @NonNull View itemStatusBg,
      @NonNull TextView newProductsBrand, @NonNull ImageView newProductsIv,
      @NonNull PriceTextView newProductsPrice, @NonNull TextView newProductsTitle,
      @NonNull View vHolder) {
    this.rootView = rootView;
    this.itemStatusBg = itemStatusBg;
    this.newProductsBrand = newProductsBrand;
    this.newProductsIv = newProductsIv;
    this.newProductsPrice = newProductsPrice;
    this.newProductsTitle = newProductsTitle;
    this.vHolder = vHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewProductsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewProductsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_products_item, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewProductsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after any break the id left behind names the
    // failing child. For example, if only v_holder is missing, the first five lookups pass and the
    // message names v_holder.
    missingId: {
      id = R.id.item_status_bg;
      View itemStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusBg == null) {
        break missingId;
      }

      id = R.id.new_products_brand;
      TextView newProductsBrand = ViewBindings.findChildViewById(rootView, id);
      if (newProductsBrand == null) {
        break missingId;
      }

      id = R.id.new_products_iv;
      ImageView newProductsIv = ViewBindings.findChildViewById(rootView, id);
      if (newProductsIv == null) {
        break missingId;
      }

      id = R.id.new_products_price;
      // The found view is returned as the type of the receiving variable, so the view with this id
      // must be a PriceTextView or a subclass, otherwise a ClassCastException arises.
      PriceTextView newProductsPrice = ViewBindings.findChildViewById(rootView, id);
      if (newProductsPrice == null) {
        break missingId;
      }

      id = R.id.new_products_title;
      TextView newProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newProductsTitle == null) {
        break missingId;
      }

      id = R.id.v_holder;
      View vHolder = ViewBindings.findChildViewById(rootView, id);
      if (vHolder == null) {
        break missingId;
      }

      return new NewProductsItemBinding((ConstraintLayout) rootView, itemStatusBg, newProductsBrand,
          newProductsIv, newProductsPrice, newProductsTitle, vHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
