/*
 * Binds the method_payment_fragment layout: a ConstraintLayout root with a RecyclerView, two
 * nested ConstraintLayouts and three TextViews, all of them required. inflate builds the tree
 * detached, attaches it only when asked, and delegates to bind. bind resolves the six IDs in order
 * (bank_card_list, debit_card_layout, edit_card, online_banking_layout, recharge_amount_tv,
 * recharge_amount_value) and builds the binding only after all of them are found. The result is a
 * fixed set of view references with no behaviour of its own.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class MethodPaymentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bankCardList;

  /**
   * This nested ConstraintLayout is a separate view found beneath the root, even though it has the
   * same type as the root.
   */
  @NonNull
  public final ConstraintLayout debitCardLayout;

  @NonNull
  public final TextView editCard;

  @NonNull
  public final ConstraintLayout onlineBankingLayout;

  @NonNull
  public final TextView rechargeAmountTv;

  @NonNull
  public final TextView rechargeAmountValue;

  private MethodPaymentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bankCardList, @NonNull ConstraintLayout debitCardLayout,
      @NonNull TextView editCard, @NonNull ConstraintLayout onlineBankingLayout,
      @NonNull TextView rechargeAmountTv, @NonNull TextView rechargeAmountValue) {
    this.rootView = rootView;
    this.bankCardList = bankCardList;
    this.debitCardLayout = debitCardLayout;
    this.editCard = editCard;
    this.onlineBankingLayout = onlineBankingLayout;
    this.rechargeAmountTv = rechargeAmountTv;
    this.rechargeAmountValue = rechargeAmountValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MethodPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MethodPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which is the view
    // bind expects to cast.
    View root = inflater.inflate(R.layout.method_payment_fragment, parent, false);
    // Attaching is a separate step so one code path serves both cases; a true flag with a null
    // parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MethodPaymentFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If edit_card and recharge_amount_value are both missing, the error names edit_card, because
    // lookups stop at the first null.
    missingId: {
      id = R.id.bank_card_list;
      RecyclerView bankCardList = ViewBindings.findChildViewById(rootView, id);
      if (bankCardList == null) {
        break missingId;
      }

      id = R.id.debit_card_layout;
      ConstraintLayout debitCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (debitCardLayout == null) {
        break missingId;
      }

      id = R.id.edit_card;
      TextView editCard = ViewBindings.findChildViewById(rootView, id);
      if (editCard == null) {
        break missingId;
      }

      id = R.id.online_banking_layout;
      ConstraintLayout onlineBankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlineBankingLayout == null) {
        break missingId;
      }

      id = R.id.recharge_amount_tv;
      TextView rechargeAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeAmountTv == null) {
        break missingId;
      }

      id = R.id.recharge_amount_value;
      TextView rechargeAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (rechargeAmountValue == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeed; the root must be a
      // ConstraintLayout for the cast to pass.
      return new MethodPaymentFragmentBinding((ConstraintLayout) rootView, bankCardList,
          debitCardLayout, editCard, onlineBankingLayout, rechargeAmountTv, rechargeAmountValue);
    }
    // The same failure path serves every ID: id holds whichever value was assigned just before the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
