/*
 * Gives typed access to the withdraw_success_fragment views: a ConstraintLayout root holding six
 * pairs of text views, for account holder name, account number, bank name, processing fee,
 * transaction ID and withdrawal amount, plus a confirm_next_btn text. The inflate overloads
 * produce the root and pass it to bind, which also serves views inflated elsewhere. bind looks up
 * all thirteen children before building anything, so a binding is returned only with every field
 * set.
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

public final class WithdrawSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields come in pairs that share a prefix, one ending in Tv and one in Value. The code treats
   * both alike as TextViews, so any difference between them lies only in the layout.
   */
  @NonNull
  public final TextView accountHolderNameTv;

  @NonNull
  public final TextView accountHolderNameValue;

  @NonNull
  public final TextView accountNumberTv;

  @NonNull
  public final TextView accountNumberValue;

  @NonNull
  public final TextView bankNameTv;

  @NonNull
  public final TextView bankNameValue;

  @NonNull
  public final TextView confirmNextBtn;

  @NonNull
  public final TextView processingFeeTv;

  @NonNull
  public final TextView processingFeeValue;

  @NonNull
  public final TextView transactionIdTv;

  @NonNull
  public final TextView transactionIdValue;

  @NonNull
  public final TextView withdrawalAmountTv;

  @NonNull
  public final TextView withdrawalAmountValue;

  private WithdrawSuccessFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountHolderNameTv, @NonNull TextView accountHolderNameValue,
      @NonNull TextView accountNumberTv, @NonNull TextView accountNumberValue,
      @NonNull TextView bankNameTv, @NonNull TextView bankNameValue,
      @NonNull TextView confirmNextBtn, @NonNull TextView processingFeeTv,
      @NonNull TextView processingFeeValue, @NonNull TextView transactionIdTv,
      @NonNull TextView transactionIdValue, @NonNull TextView withdrawalAmountTv,
      @NonNull TextView withdrawalAmountValue) {
    // The constructor only stores references, and it is private, so bind is the only way to get an
    // instance and its checks always run first.
    this.rootView = rootView;
    this.accountHolderNameTv = accountHolderNameTv;
    this.accountHolderNameValue = accountHolderNameValue;
    this.accountNumberTv = accountNumberTv;
    this.accountNumberValue = accountNumberValue;
    this.bankNameTv = bankNameTv;
    this.bankNameValue = bankNameValue;
    this.confirmNextBtn = confirmNextBtn;
    this.processingFeeTv = processingFeeTv;
    this.processingFeeValue = processingFeeValue;
    this.transactionIdTv = transactionIdTv;
    this.transactionIdValue = transactionIdValue;
    this.withdrawalAmountTv = withdrawalAmountTv;
    this.withdrawalAmountValue = withdrawalAmountValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root carries no layout parameters
    // from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attaching through addView keeps the value
    // passed to bind equal to the layout's own top view, since inflating with attachToRoot true
    // would return parent instead.
    View root = inflater.inflate(R.layout.withdraw_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawSuccessFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order listed, and id is updated before each one, so the first absent
    // child decides the message. If only transaction_id_value is absent, the ten views before it
    // are found, the break leaves id at R.id.transaction_id_value, and the last two are skipped.
    missingId: {
      id = R.id.account_holder_name_tv;
      TextView accountHolderNameTv = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderNameTv == null) {
        break missingId;
      }

      id = R.id.account_holder_name_value;
      TextView accountHolderNameValue = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderNameValue == null) {
        break missingId;
      }

      id = R.id.account_number_tv;
      TextView accountNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTv == null) {
        break missingId;
      }

      id = R.id.account_number_value;
      TextView accountNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberValue == null) {
        break missingId;
      }

      id = R.id.bank_name_tv;
      TextView bankNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTv == null) {
        break missingId;
      }

      id = R.id.bank_name_value;
      TextView bankNameValue = ViewBindings.findChildViewById(rootView, id);
      if (bankNameValue == null) {
        break missingId;
      }

      id = R.id.confirm_next_btn;
      TextView confirmNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmNextBtn == null) {
        break missingId;
      }

      id = R.id.processing_fee_tv;
      TextView processingFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (processingFeeTv == null) {
        break missingId;
      }

      id = R.id.processing_fee_value;
      TextView processingFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (processingFeeValue == null) {
        break missingId;
      }

      id = R.id.transaction_id_tv;
      TextView transactionIdTv = ViewBindings.findChildViewById(rootView, id);
      if (transactionIdTv == null) {
        break missingId;
      }

      id = R.id.transaction_id_value;
      TextView transactionIdValue = ViewBindings.findChildViewById(rootView, id);
      if (transactionIdValue == null) {
        break missingId;
      }

      // The same ID name is also bound in WithdrawHomeFragmentBinding. Because the search is
      // confined to this root, a matching view in another layout is never picked up.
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

      return new WithdrawSuccessFragmentBinding((ConstraintLayout) rootView, accountHolderNameTv,
          accountHolderNameValue, accountNumberTv, accountNumberValue, bankNameTv, bankNameValue,
          confirmNextBtn, processingFeeTv, processingFeeValue, transactionIdTv, transactionIdValue,
          withdrawalAmountTv, withdrawalAmountValue);
    }
    // getResourceName maps the stored numeric ID back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
