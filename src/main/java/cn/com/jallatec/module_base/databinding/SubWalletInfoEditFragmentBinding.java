/*
 * Wraps an inflated sub_wallet_info_edit_fragment layout with a LinearLayout root and holds nine
 * typed child views. These are two AppCompatEditText inputs (et_daily_limit and
 * et_transaction_limit), TextViews for titles, units and actions, and a plain View lin1. Creation
 * runs inflate, then bind, then the private constructor. bind resolves the IDs one by one and
 * throws a NullPointerException naming the first absent one, so a returned binding has all nine
 * references set.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class SubWalletInfoEditFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final TextView actionNext;

  /**
   * bind's typed assignment fails with ClassCastException if the view under this ID is not an
   * AppCompatEditText.
   */
  @NonNull
  public final AppCompatEditText etDailyLimit;

  @NonNull
  public final AppCompatEditText etTransactionLimit;

  /**
   * Only View is required here, so a view of any widget class with the lin1 ID satisfies bind.
   */
  @NonNull
  public final View lin1;

  @NonNull
  public final TextView tvDailyLimitTitle;

  @NonNull
  public final TextView tvDailyUnit;

  @NonNull
  public final TextView tvTransactionLimitTitle;

  @NonNull
  public final TextView tvTransactionUnit;

  /**
   * Parameter order matches field order; bind passes the children in that sequence right after the
   * cast root.
   */
  private SubWalletInfoEditFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionCancel, @NonNull TextView actionNext,
      @NonNull AppCompatEditText etDailyLimit, @NonNull AppCompatEditText etTransactionLimit,
      @NonNull View lin1, @NonNull TextView tvDailyLimitTitle, @NonNull TextView tvDailyUnit,
      @NonNull TextView tvTransactionLimitTitle, @NonNull TextView tvTransactionUnit) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionNext = actionNext;
    this.etDailyLimit = etDailyLimit;
    this.etTransactionLimit = etTransactionLimit;
    this.lin1 = lin1;
    this.tvDailyLimitTitle = tvDailyLimitTitle;
    this.tvDailyUnit = tvDailyUnit;
    this.tvTransactionLimitTitle = tvTransactionLimitTitle;
    this.tvTransactionUnit = tvTransactionUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent-derived layout parameters and no attachment.
   */
  @NonNull
  public static SubWalletInfoEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because attaching is a separate addView call
   * after inflation with attachToRoot false.
   */
  @NonNull
  public static SubWalletInfoEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_wallet_info_edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in alphabetical ID order, so that order, not the layout's visual order,
   * decides which ID is reported when several are absent.
   */
  @NonNull
  public static SubWalletInfoEditFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.et_daily_limit;
      AppCompatEditText etDailyLimit = ViewBindings.findChildViewById(rootView, id);
      if (etDailyLimit == null) {
        break missingId;
      }

      id = R.id.et_transaction_limit;
      AppCompatEditText etTransactionLimit = ViewBindings.findChildViewById(rootView, id);
      if (etTransactionLimit == null) {
        break missingId;
      }

      id = R.id.lin1;
      View lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.tv_daily_limit_title;
      TextView tvDailyLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyLimitTitle == null) {
        break missingId;
      }

      id = R.id.tv_daily_unit;
      TextView tvDailyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyUnit == null) {
        break missingId;
      }

      id = R.id.tv_transaction_limit_title;
      TextView tvTransactionLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionLimitTitle == null) {
        break missingId;
      }

      id = R.id.tv_transaction_unit;
      TextView tvTransactionUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionUnit == null) {
        break missingId;
      }

      return new SubWalletInfoEditFragmentBinding((LinearLayout) rootView, actionCancel, actionNext,
          etDailyLimit, etTransactionLimit, lin1, tvDailyLimitTitle, tvDailyUnit,
          tvTransactionLimitTitle, tvTransactionUnit);
    }
    // For instance, if both tv_daily_unit and tv_transaction_unit are missing, the search stops at
    // tv_daily_unit and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
