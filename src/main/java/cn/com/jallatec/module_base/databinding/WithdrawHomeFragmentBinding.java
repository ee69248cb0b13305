/*
 * Gives typed access to the withdraw_home_fragment views: a ConstraintLayout root with balance
 * texts, a background view, a prefix label, an EditText for the withdrawal amount, its label and a
 * next button text. Both inflate overloads produce the root and pass it to bind, which can also
 * wrap a view inflated elsewhere. A binding exists only when all eight children are found, so
 * callers can use any field without null checks.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class WithdrawHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chargeTip;

  @NonNull
  public final TextView currentBalance;

  @NonNull
  public final View currentBalanceBg;

  @NonNull
  public final TextView currentBalanceTv;

  @NonNull
  public final TextView prefix;

  @NonNull
  public final EditText withdrawalAmountEt;

  @NonNull
  public final TextView withdrawalAmountTv;

  @NonNull
  public final TextView withdrawalNextBtn;

  private WithdrawHomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chargeTip, @NonNull TextView currentBalance, @NonNull View currentBalanceBg,
      @NonNull TextView currentBalanceTv, @NonNull TextView prefix,
      @NonNull EditText withdrawalAmountEt, @NonNull TextView withdrawalAmountTv,
      @NonNull TextView withdrawalNextBtn) {
    this.rootView = rootView;
    this.chargeTip = chargeTip;
    this.currentBalance = currentBalance;
    this.currentBalanceBg = currentBalanceBg;
    this.currentBalanceTv = currentBalanceTv;
    this.prefix = prefix;
    this.withdrawalAmountEt = withdrawalAmountEt;
    this.withdrawalAmountTv = withdrawalAmountTv;
    this.withdrawalNextBtn = withdrawalNextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout is inflated detached and gets no layout parameters derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout parameter type while leaving attaching
    // to the addView that follows.
    View root = inflater.inflate(R.layout.withdraw_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawHomeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups run in field order, and each first writes its ID into id. The first miss
    // breaks out, so if both prefix and withdrawal_next_btn are absent, only prefix is reported,
    // because the search stops before withdrawal_next_btn.
    missingId: {
      id = R.id.charge_tip;
      TextView chargeTip = ViewBindings.findChildViewById(rootView, id);
      if (chargeTip == null) {
        break missingId;
      }

      id = R.id.current_balance;
      TextView currentBalance = ViewBindings.findChildViewById(rootView, id);
      if (currentBalance == null) {
        break missingId;
      }

      id = R.id.current_balance_bg;
      // currentBalanceBg is looked up as a plain View, so the layout may use any view type for
      // that ID.
      View currentBalanceBg = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceBg == null) {
        break missingId;
      }

      id = R.id.current_balance_tv;
      TextView currentBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceTv == null) {
        break missingId;
      }

      id = R.id.prefix;
      TextView prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      id = R.id.withdrawal_amount_et;
      // The amount field must be an EditText or a subclass of it; the generic lookup result is
      // assigned to an EditText variable, so a view of a different type raises ClassCastException
      // at this assignment.
      EditText withdrawalAmountEt = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalAmountEt == null) {
        break missingId;
      }

      id = R.id.withdrawal_amount_tv;
      TextView withdrawalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalAmountTv == null) {
        break missingId;
      }

      id = R.id.withdrawal_next_btn;
      TextView withdrawalNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalNextBtn == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new WithdrawHomeFragmentBinding((ConstraintLayout) rootView, chargeTip, currentBalance,
          currentBalanceBg, currentBalanceTv, prefix, withdrawalAmountEt, withdrawalAmountTv,
          withdrawalNextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
