/*
 * Binds the cart screen layout: the inflate overloads build R.layout.cart and pass its root to
 * bind, which finds fourteen child views by ID and hands them with the root to the private
 * constructor. Callers then use the public final fields and add getRoot() to the view hierarchy.
 * bind returns only when every ID is found and the root is a LinearLayout; otherwise it throws.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_ui.wiget.PriceTextView;
import cn.com.jallatec.module_base.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionDelete;

  @NonNull
  public final TextView actionSettlement;

  @NonNull
  public final LinearLayout buyLayout;

  @NonNull
  public final RelativeLayout buySelectAll;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final RelativeLayout editSelectAll;

  @NonNull
  public final LinearLayout numberLayout;

  @NonNull
  public final TextView points;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final PriceTextView tvTotalDiscount;

  @NonNull
  public final TextView tvTotalNumber;

  @NonNull
  public final PriceTextView tvTotalPrice;

  /**
   * Reached only through bind, which has already null-checked every argument.
   */
  private CartBinding(@NonNull LinearLayout rootView, @NonNull TextView actionDelete,
      @NonNull TextView actionSettlement, @NonNull LinearLayout buyLayout,
      @NonNull RelativeLayout buySelectAll, @NonNull LinearLayout editLayout,
      @NonNull RelativeLayout editSelectAll, @NonNull LinearLayout numberLayout,
      @NonNull TextView points, @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rv,
      @NonNull LinearLayout topLayout, @NonNull PriceTextView tvTotalDiscount,
      @NonNull TextView tvTotalNumber, @NonNull PriceTextView tvTotalPrice) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.actionSettlement = actionSettlement;
    this.buyLayout = buyLayout;
    this.buySelectAll = buySelectAll;
    this.editLayout = editLayout;
    this.editSelectAll = editSelectAll;
    this.numberLayout = numberLayout;
    this.points = points;
    this.refresh = refresh;
    this.rv = rv;
    this.topLayout = topLayout;
    this.tvTotalDiscount = tvTotalDiscount;
    this.tvTotalNumber = tvTotalNumber;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. When a parent is given, it only supplies layout params,
    // and the returned view stays the layout's own top view, which bind expects. Attaching happens
    // by hand below, so attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so a break leaves id naming the first view not
    // found and falls through to the throw; only a full pass returns. Example: if action_delete
    // and action_settlement exist but buy_layout does not, the third check breaks, the message
    // names buy_layout, and the other eleven IDs are not searched.
    missingId: {
      id = R.id.action_delete;
      // The view's class comes from the assignment target, so a view under this ID that is not a
      // TextView fails with a ClassCastException, not with the missing-ID message.
      TextView actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.action_settlement;
      TextView actionSettlement = ViewBindings.findChildViewById(rootView, id);
      if (actionSettlement == null) {
        break missingId;
      }

      id = R.id.buy_layout;
      LinearLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.buy_select_all;
      RelativeLayout buySelectAll = ViewBindings.findChildViewById(rootView, id);
      if (buySelectAll == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.edit_select_all;
      RelativeLayout editSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (editSelectAll == null) {
        break missingId;
      }

      id = R.id.number_layout;
      LinearLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_total_discount;
      PriceTextView tvTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDiscount == null) {
        break missingId;
      }

      id = R.id.tv_total_number;
      TextView tvTotalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      PriceTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed; a root that is not a LinearLayout throws a
      // ClassCastException here.
      return new CartBinding((LinearLayout) rootView, actionDelete, actionSettlement, buyLayout,
          buySelectAll, editLayout, editSelectAll, numberLayout, points, refresh, rv, topLayout,
          tvTotalDiscount, tvTotalNumber, tvTotalPrice);
    }
    // Converts the numeric ID into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
