/*
 * Binds R.layout.confirm_informantion_fragment to typed fields: twelve TextViews and one nested
 * card binding. Both inflate overloads end in bind, which finds each child by ID in a fixed order.
 * The first ID it cannot find ends binding with an exception that names that ID. The card child is
 * not exposed as a raw view: bind wraps it with WalletCardInfoLayoutBinding.bind and stores the
 * result. The layout root must be a ConstraintLayout.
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

/**
 * Every public member is final and set once in the private constructor, so a binding obtained from
 * bind never has a null field.
 */
public final class ConfirmInformantionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountHolderNameTv;

  @NonNull
  public final TextView accountHolderNameValue;

  @NonNull
  public final TextView accountNumberTv;

  @NonNull
  public final TextView accountNumberValue;

  /**
   * A binding object rather than a view: the card's children are reached through it, and
   * atlasCardBg.getRoot() gives the card view itself.
   */
  @NonNull
  public final WalletCardInfoLayoutBinding atlasCardBg;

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
  public final TextView tips;

  @NonNull
  public final TextView withdrawalAmountTv;

  @NonNull
  public final TextView withdrawalAmountValue;

  private ConfirmInformantionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountHolderNameTv, @NonNull TextView accountHolderNameValue,
      @NonNull TextView accountNumberTv, @NonNull TextView accountNumberValue,
      @NonNull WalletCardInfoLayoutBinding atlasCardBg, @NonNull TextView bankNameTv,
      @NonNull TextView bankNameValue, @NonNull TextView confirmNextBtn,
      @NonNull TextView processingFeeTv, @NonNull TextView processingFeeValue,
      @NonNull TextView tips, @NonNull TextView withdrawalAmountTv,
      @NonNull TextView withdrawalAmountValue) {
    this.rootView = rootView;
    this.accountHolderNameTv = accountHolderNameTv;
    this.accountHolderNameValue = accountHolderNameValue;
    this.accountNumberTv = accountNumberTv;
    this.accountNumberValue = accountNumberValue;
    this.atlasCardBg = atlasCardBg;
    this.bankNameTv = bankNameTv;
    this.bankNameValue = bankNameValue;
    this.confirmNextBtn = confirmNextBtn;
    this.processingFeeTv = processingFeeTv;
    this.processingFeeValue = processingFeeValue;
    this.tips = tips;
    this.withdrawalAmountTv = withdrawalAmountTv;
    this.withdrawalAmountValue = withdrawalAmountValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmInformantionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmInformantionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params. Attaching is done below, so bind
    // always receives the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.confirm_informantion_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmInformantionFragmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after an early break it still holds the ID of the first
    // missing view, for use in the message.
    int id;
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

      id = R.id.atlas_card_bg;
      // Fetched as a plain View and checked only for null here; checking its inner views is left
      // to the nested binding's bind.
      View atlasCardBg = ViewBindings.findChildViewById(rootView, id);
      if (atlasCardBg == null) {
        break missingId;
      }
      // Runs before bankNameTv and the later lookups, so anything the nested bind does on a bad
      // card layout happens before those views are searched.
      WalletCardInfoLayoutBinding binding_atlasCardBg = WalletCardInfoLayoutBinding.bind(atlasCardBg);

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

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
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

      // Passes the nested binding, not the raw card view. The cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ConfirmInformantionFragmentBinding((ConstraintLayout) rootView, accountHolderNameTv,
          accountHolderNameValue, accountNumberTv, accountNumberValue, binding_atlasCardBg,
          bankNameTv, bankNameValue, confirmNextBtn, processingFeeTv, processingFeeValue, tips,
          withdrawalAmountTv, withdrawalAmountValue);
    }
    // Converts the numeric ID to its resource name, so the message names the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
