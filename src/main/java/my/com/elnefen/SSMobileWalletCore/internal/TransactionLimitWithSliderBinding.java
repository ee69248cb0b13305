/*
 * Binds the transaction limit slider layout to typed views: a seek bar, an editable credit amount,
 * currency, min, max and default labels, and a title. Callers inflate the layout through one of
 * the inflate methods, or pass an existing root to bind. bind looks up each child by id in a fixed
 * order and builds an immutable holder only if every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing resource. The root is exposed twice, as getRoot
 * and as readCredit, and both refer to one ConstraintLayout.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class TransactionLimitWithSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final LinearLayout editCreditLayout;

  /**
   * Bound from the id edit_text_credit_amount.
   */
  @NonNull
  public final EditText editCreditAmount;

  @NonNull
  public final TextView lblCreditCurrency;

  @NonNull
  public final TextView lblCreditLimitAmount;

  @NonNull
  public final TextView lblDefaultCreditAmount;

  @NonNull
  public final TextView lblMaxLimit;

  @NonNull
  public final TextView lblMinLimit;

  /**
   * Not looked up by id; it is the root view itself, so changes made through it also change
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout readCredit;

  @NonNull
  public final RelativeLayout relativeTextLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView titleLbl;

  /**
   * Private; bind is the only caller, so each field is a view that was found or the cast root.
   */
  private TransactionLimitWithSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentView, @NonNull LinearLayout editCreditLayout,
      @NonNull EditText editCreditAmount, @NonNull TextView lblCreditCurrency,
      @NonNull TextView lblCreditLimitAmount, @NonNull TextView lblDefaultCreditAmount,
      @NonNull TextView lblMaxLimit, @NonNull TextView lblMinLimit,
      @NonNull ConstraintLayout readCredit, @NonNull RelativeLayout relativeTextLayout,
      @NonNull SeekBar seekBar, @NonNull TextView titleLbl) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.editCreditLayout = editCreditLayout;
    this.editCreditAmount = editCreditAmount;
    this.lblCreditCurrency = lblCreditCurrency;
    this.lblCreditLimitAmount = lblCreditLimitAmount;
    this.lblDefaultCreditAmount = lblDefaultCreditAmount;
    this.lblMaxLimit = lblMaxLimit;
    this.lblMinLimit = lblMinLimit;
    this.readCredit = readCredit;
    this.relativeTextLayout = relativeTextLayout;
    this.seekBar = seekBar;
    this.titleLbl = titleLbl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach; only a TransactionLimitInflateException is turned into null, and
   * other exceptions pass through.
   */
  @Nullable
  public static TransactionLimitWithSliderBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (TransactionLimitInflateException e) {
      return null;
    }
  }

  @NonNull
  public static TransactionLimitWithSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater, and attaching stays false here, so the
    // check below adds the root at most once.
    View root = inflater.inflate(R.layout.ss_viewholder_transaction_limit_with_slider, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a lookup failure leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static TransactionLimitWithSliderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each break leaves id at the lookup that failed; lookups after it are never tried, so with
    // both lbl_max_limit and seekBar absent the error names lbl_max_limit.
    missingId: {
      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.edit_credit_layout;
      LinearLayout editCreditLayout = ViewBindings.findChildViewById(rootView, id);
      if (editCreditLayout == null) {
        break missingId;
      }

      id = R.id.edit_text_credit_amount;
      EditText editCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (editCreditAmount == null) {
        break missingId;
      }

      id = R.id.lbl_credit_currency;
      TextView lblCreditCurrency = ViewBindings.findChildViewById(rootView, id);
      if (lblCreditCurrency == null) {
        break missingId;
      }

      id = R.id.lbl_credit_limit_amount;
      TextView lblCreditLimitAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblCreditLimitAmount == null) {
        break missingId;
      }

      id = R.id.lbl_default_credit_amount;
      TextView lblDefaultCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblDefaultCreditAmount == null) {
        break missingId;
      }

      id = R.id.lbl_max_limit;
      TextView lblMaxLimit = ViewBindings.findChildViewById(rootView, id);
      if (lblMaxLimit == null) {
        break missingId;
      }

      id = R.id.lbl_min_limit;
      TextView lblMinLimit = ViewBindings.findChildViewById(rootView, id);
      if (lblMinLimit == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException after the eight lookups above pass and before relative_text_layout is
      // checked.
      ConstraintLayout readCredit = (ConstraintLayout) rootView;

      id = R.id.relative_text_layout;
      RelativeLayout relativeTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeTextLayout == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.title_lbl;
      TextView titleLbl = ViewBindings.findChildViewById(rootView, id);
      if (titleLbl == null) {
        break missingId;
      }

      // Reached only when all eleven id lookups succeeded; rootView is cast again and yields the
      // same object as readCredit.
      return new TransactionLimitWithSliderBinding((ConstraintLayout) rootView, contentView,
          editCreditLayout, editCreditAmount, lblCreditCurrency, lblCreditLimitAmount,
          lblDefaultCreditAmount, lblMaxLimit, lblMinLimit, readCredit, relativeTextLayout,
          seekBar, titleLbl);
    }
    // Resolves the id of the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The StringDecoder.copyValueOf result is prefixed to the resource name; this
    // NullPointerException is not the type the one-argument inflate catches, so it propagates.
    throw new NullPointerException(StringDecoder.copyValueOf("", 31).concat(missingId));
  }
}
