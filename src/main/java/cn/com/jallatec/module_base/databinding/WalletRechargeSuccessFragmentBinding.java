/*
 * Binds the wallet_recharge_success_fragment layout, a ConstraintLayout root, to eight text views.
 * Both inflate overloads inflate the layout, optionally attach it, and then call bind. bind
 * resolves account_number_tv, action_cancel, action_next, amount, method, processing_fee_tv,
 * withdrawal_amount_tv and withdrawal_amount_value in that order. It stops at the first id it
 * cannot find and throws a NullPointerException naming it, so no returned binding ever holds a
 * null view.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class WalletRechargeSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountNumberTv;

  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final TextView actionNext;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView method;

  @NonNull
  public final TextView processingFeeTv;

  @NonNull
  public final TextView withdrawalAmountTv;

  @NonNull
  public final TextView withdrawalAmountValue;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private WalletRechargeSuccessFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountNumberTv, @NonNull TextView actionCancel,
      @NonNull TextView actionNext, @NonNull TextView amount, @NonNull TextView method,
      @NonNull TextView processingFeeTv, @NonNull TextView withdrawalAmountTv,
      @NonNull TextView withdrawalAmountValue) {
    this.rootView = rootView;
    this.accountNumberTv = accountNumberTv;
    this.actionCancel = actionCancel;
    this.actionNext = actionNext;
    this.amount = amount;
    this.method = method;
    this.processingFeeTv = processingFeeTv;
    this.withdrawalAmountTv = withdrawalAmountTv;
    this.withdrawalAmountValue = withdrawalAmountValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletRechargeSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletRechargeSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets a non-null parent supply layout params while attaching stays under
    // the caller's flag.
    View root = inflater.inflate(R.layout.wallet_recharge_success_fragment, parent, false);
    // parent must be non-null whenever this is true; the root is added before bind checks its
    // eight children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletRechargeSuccessFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which id is reported. For example, if both amount and
    // method are missing, the break happens at amount, so id is R.id.amount and method is never
    // searched for.
    missingId: {
      id = R.id.account_number_tv;
      TextView accountNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTv == null) {
        break missingId;
      }

      id = R.id.action_cancel;
      TextView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_next;
      TextView actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.method;
      TextView method = ViewBindings.findChildViewById(rootView, id);
      if (method == null) {
        break missingId;
      }

      id = R.id.processing_fee_tv;
      TextView processingFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (processingFeeTv == null) {
        break missingId;
      }

      id = R.id.withdrawal_amount_tv;
      TextView withdrawalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalAmountTv == null) {
        break missingId;
      }

      id = R.id.withdrawal_amount_value;
      TextView withdrawalAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalAmountValue == null) {
        break missingId;
      }

      // By this point all eight lookups have succeeded; a root that is not a ConstraintLayout
      // still throws ClassCastException at this cast.
      return new WalletRechargeSuccessFragmentBinding((ConstraintLayout) rootView, accountNumberTv,
          actionCancel, actionNext, amount, method, processingFeeTv, withdrawalAmountTv,
          withdrawalAmountValue);
    }
    // This path is reached only through a break, with id holding the first missing view, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
