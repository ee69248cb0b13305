/*
 * Binds the order_confirm_fotter layout, a LinearLayout root holding an EditText, two LinearLayout
 * containers, three TextViews and a plain View, to typed fields. The inflate overloads build the
 * tree and pass its root to bind. bind resolves each of the seven ids in field order and
 * constructs the binding only after all of them succeed. The first absent id is reported through a
 * NullPointerException, so a returned binding never has a null field.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class OrderConfirmFotterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPoints;

  @NonNull
  public final LinearLayout integralEdit;

  @NonNull
  public final LinearLayout integralLayout;

  @NonNull
  public final TextView orderDiscount;

  @NonNull
  public final TextView orderFreight;

  @NonNull
  public final TextView orderPrice;

  /**
   * Bound as a plain View, so any widget the layout declares under this id is accepted, and only
   * View methods are available on it without a cast.
   */
  @NonNull
  public final View usePointsState;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private OrderConfirmFotterBinding(@NonNull LinearLayout rootView, @NonNull EditText etPoints,
      @NonNull LinearLayout integralEdit, @NonNull LinearLayout integralLayout,
      @NonNull TextView orderDiscount, @NonNull TextView orderFreight,
      @NonNull TextView orderPrice, @NonNull View usePointsState) {
    this.rootView = rootView;
    this.etPoints = etPoints;
    this.integralEdit = integralEdit;
    this.integralLayout = integralLayout;
    this.orderDiscount = orderDiscount;
    this.orderFreight = orderFreight;
    this.orderPrice = orderPrice;
    this.usePointsState = usePointsState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmFotterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConfirmFotterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout attributes; the inflater does not attach, so the
    // returned View is the new root that bind expects.
    View root = inflater.inflate(R.layout.order_confirm_fotter, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmFotterBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // Every lookup overwrites id first; for example, if et_points through order_freight resolve
      // but order_price does not, id still equals R.id.order_price when the block is left, and
      // use_points_state is never looked up.
      id = R.id.et_points;
      EditText etPoints = ViewBindings.findChildViewById(rootView, id);
      if (etPoints == null) {
        break missingId;
      }

      id = R.id.integral_edit;
      LinearLayout integralEdit = ViewBindings.findChildViewById(rootView, id);
      if (integralEdit == null) {
        break missingId;
      }

      id = R.id.integral_layout;
      LinearLayout integralLayout = ViewBindings.findChildViewById(rootView, id);
      if (integralLayout == null) {
        break missingId;
      }

      id = R.id.order_discount;
      TextView orderDiscount = ViewBindings.findChildViewById(rootView, id);
      if (orderDiscount == null) {
        break missingId;
      }

      id = R.id.order_freight;
      TextView orderFreight = ViewBindings.findChildViewById(rootView, id);
      if (orderFreight == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.use_points_state;
      // Because the target type is View, this lookup can fail only by returning null, never
      // through a cast mismatch.
      View usePointsState = ViewBindings.findChildViewById(rootView, id);
      if (usePointsState == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new OrderConfirmFotterBinding((LinearLayout) rootView, etPoints, integralEdit,
          integralLayout, orderDiscount, orderFreight, orderPrice, usePointsState);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
