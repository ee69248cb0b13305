/*
 * Binds the order_item layout, whose root is a ConstraintLayout, to six typed fields, among them a
 * PriceTextView from the lib_ui module alongside platform ImageView and TextView widgets. inflate
 * creates the tree and hands the root to bind. bind looks up each child in field order and builds
 * the binding only once all six exist. Otherwise it throws with the name of the first missing id.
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

public final class OrderItemBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings in this package, getRoot here returns
   * ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView name;

  /**
   * If the layout declares order_price as a view that is not a PriceTextView, the assignment in
   * bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final PriceTextView orderPrice;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSku;

  /**
   * Private, so only bind creates instances, after every view has been found.
   */
  private OrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView name, @NonNull PriceTextView orderPrice, @NonNull TextView points,
      @NonNull TextView tvNumber, @NonNull TextView tvSku) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.name = name;
    this.orderPrice = orderPrice;
    this.points = points;
    this.tvNumber = tvNumber;
    this.tvSku = tvSku;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent resolves layout attributes only; attaching is left to addView below, so bind
    // receives the ConstraintLayout root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups follow field order, so with iv_pic present but name missing, the error names name
      // and the four later ids are not searched.
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.order_price;
      PriceTextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of any other type throws ClassCastException
      // here.
      return new OrderItemBinding((ConstraintLayout) rootView, ivPic, name, orderPrice, points,
          tvNumber, tvSku);
    }
    // getResourceName gives the full resource name of the id that failed, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
