/*
 * Binds the processing fee confirmation layout to typed view references, so callers can fill in
 * the amount, charges, method and total labels and react to the confirm button. Both inflate
 * methods end in bind, which can also be called directly with a root that is already inflated.
 * bind looks up each child by id and builds an immutable holder only when all of them are found. A
 * missing child ends binding with a NullPointerException naming the absent resource, so no partly
 * filled binding is returned. getRoot hands back the ConstraintLayout root for display or for
 * adding to a parent.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class ProcessingFeeConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomCardView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView lblAmount;

  @NonNull
  public final TextView lblAmountTitle;

  @NonNull
  public final TextView lblCharges;

  @NonNull
  public final TextView lblChargesTitle;

  @NonNull
  public final TextView lblMethod;

  @NonNull
  public final TextView lblMethodTitle;

  @NonNull
  public final TextView lblTotalTopupAmount;

  @NonNull
  public final TextView lblTotalTopupAmountTitle;

  @NonNull
  public final LinearLayout processingFeeContainer;

  /**
   * Only bind calls this, after every lookup succeeded, so each public field holds a found view.
   */
  private ProcessingFeeConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomCardView, @NonNull Button btnConfirm,
      @NonNull TextView lblAmount, @NonNull TextView lblAmountTitle, @NonNull TextView lblCharges,
      @NonNull TextView lblChargesTitle, @NonNull TextView lblMethod,
      @NonNull TextView lblMethodTitle, @NonNull TextView lblTotalTopupAmount,
      @NonNull TextView lblTotalTopupAmountTitle, @NonNull LinearLayout processingFeeContainer) {
    this.rootView = rootView;
    this.bottomCardView = bottomCardView;
    this.btnConfirm = btnConfirm;
    this.lblAmount = lblAmount;
    this.lblAmountTitle = lblAmountTitle;
    this.lblCharges = lblCharges;
    this.lblChargesTitle = lblChargesTitle;
    this.lblMethod = lblMethod;
    this.lblMethodTitle = lblMethodTitle;
    this.lblTotalTopupAmount = lblTotalTopupAmount;
    this.lblTotalTopupAmountTitle = lblTotalTopupAmountTitle;
    this.processingFeeContainer = processingFeeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach; a ProcessingFeeInflateException from that call becomes
   * a null result, and any other exception reaches the caller.
   */
  @Nullable
  public static ProcessingFeeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (ProcessingFeeInflateException e) {
      return null;
    }
  }

  @NonNull
  public static ProcessingFeeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent while attaching
    // is left to the check below, so the root is added at most once.
    View root = inflater.inflate(R.layout.ss_activity_wallet_sdk_processing_fee_confirm, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ProcessingFeeConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's resource, and
    // lookups run in field order, so only the first missing view is reported; if both the amount
    // and charges labels are absent, the message names sdk_processing_fee_confirm_lbl_amount.
    missingId: {
      id = R.id.bottom_card_view;
      RelativeLayout bottomCardView = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardView == null) {
        break missingId;
      }

      id = R.id.sdk_processing_fee_confirm_btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.sdk_processing_fee_confirm_lbl_amount;
      TextView lblAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblAmount == null) {
        break missingId;
      }

      id = R.id.sdk_processing_fee_confirm_lbl_amount_title;
      TextView lblAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblAmountTitle == null) {
        break missingId;
      }

      id = R.id.sdk_processing_fee_confirm_lbl_charges;
      TextView lblCharges = ViewBindings.findChildViewById(rootView, id);
      if (lblCharges == null) {
        break missingId;
      }

      id = R.id.sdk_processing_fee_confirm_lbl_charges_title;
      TextView lblChargesTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblChargesTitle == null) {
        break missingId;
      }

      id = R.id.sdk_processing_fee_confirm_lbl_method;
      TextView lblMethod = ViewBindings.findChildViewById(rootView, id);
      if (lblMethod == null) {
        break missingId;
      }

      id = R.id.sdk_processing_fee_confirm_lbl_method_title;
      TextView lblMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblMethodTitle == null) {
        break missingId;
      }

      id = R.id.sdk_processing_fee_confirm_lbl_total_topup_amount;
      TextView lblTotalTopupAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalTopupAmount == null) {
        break missingId;
      }

      id = R.id.sdk_processing_fee_confirm_lbl_total_topup_amount_title;
      TextView lblTotalTopupAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalTopupAmountTitle == null) {
        break missingId;
      }

      id = R.id.sdk_processing_fee_container;
      LinearLayout processingFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (processingFeeContainer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their view.
      return new ProcessingFeeConfirmBinding((ConstraintLayout) rootView, bottomCardView,
          btnConfirm, lblAmount, lblAmountTitle, lblCharges, lblChargesTitle, lblMethod,
          lblMethodTitle, lblTotalTopupAmount, lblTotalTopupAmountTitle, processingFeeContainer);
    }
    // Turns the last id assigned into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringDecoder.copyValueOf result followed by that name; the one-argument
    // inflate does not catch this NullPointerException, so it reaches the caller.
    throw new NullPointerException(StringDecoder.copyValueOf("", 95).concat(missingId));
  }
}
