/*
 * Binds the recharge_home_fragment layout, rooted in a LinearLayout, to a holder with eleven view
 * references. bind looks each one up by id in declaration order and calls the private constructor
 * only when all eleven are found, so every public field is non-null once an instance exists. The
 * inflate overloads produce the view tree and hand it to bind, and bind can also be called on a
 * tree inflated elsewhere.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class RechargeHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentBalance;

  @NonNull
  public final View currentBalanceBg;

  @NonNull
  public final TextView currentBalanceTv;

  /**
   * Typed as EditText, so callers can read and set the entered text without a cast.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final View iconError;

  @NonNull
  public final TextView preix;

  @NonNull
  public final TextView rechargeAmountTv;

  @NonNull
  public final TextView rechargeNextBtn;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvMax;

  private RechargeHomeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentBalance, @NonNull View currentBalanceBg,
      @NonNull TextView currentBalanceTv, @NonNull EditText etAmount, @NonNull View iconError,
      @NonNull TextView preix, @NonNull TextView rechargeAmountTv,
      @NonNull TextView rechargeNextBtn, @NonNull RecyclerView rv, @NonNull TextView tip,
      @NonNull TextView tvMax) {
    this.rootView = rootView;
    this.currentBalance = currentBalance;
    this.currentBalanceBg = currentBalanceBg;
    this.currentBalanceTv = currentBalanceTv;
    this.etAmount = etAmount;
    this.iconError = iconError;
    this.preix = preix;
    this.rechargeAmountTv = rechargeAmountTv;
    this.rechargeNextBtn = rechargeNextBtn;
    this.rv = rv;
    this.tip = tip;
    this.tvMax = tvMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is returned unattached, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, whatever the flag; the parent only supplies layout params, and
    // addView below attaches only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recharge_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeHomeFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, which
    // skips the return and reaches the throw below.
    missingId: {
      id = R.id.current_balance;
      TextView currentBalance = ViewBindings.findChildViewById(rootView, id);
      if (currentBalance == null) {
        break missingId;
      }

      id = R.id.current_balance_bg;
      View currentBalanceBg = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceBg == null) {
        break missingId;
      }

      id = R.id.current_balance_tv;
      TextView currentBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceTv == null) {
        break missingId;
      }

      // Lookups run in field order, so if both et_amount and tv_max are absent, the checks stop at
      // et_amount and only that name appears in the message; tv_max is reported on a later run.
      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.icon_error;
      View iconError = ViewBindings.findChildViewById(rootView, id);
      if (iconError == null) {
        break missingId;
      }

      id = R.id.preix;
      TextView preix = ViewBindings.findChildViewById(rootView, id);
      if (preix == null) {
        break missingId;
      }

      id = R.id.recharge_amount_tv;
      TextView rechargeAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeAmountTv == null) {
        break missingId;
      }

      id = R.id.recharge_next_btn;
      TextView rechargeNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (rechargeNextBtn == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new RechargeHomeFragmentBinding((LinearLayout) rootView, currentBalance,
          currentBalanceBg, currentBalanceTv, etAmount, iconError, preix, rechargeAmountTv,
          rechargeNextBtn, rv, tip, tvMax);
    }
    // The id left over from the failed step is turned into its full package:type/entry resource
    // name, so a missing tip view yields a name ending in id/tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
