/*
 * Wraps an inflated sub_wallet_info_fragment layout with a LinearLayout root and keeps typed
 * references to eleven child views. Eight are TextViews whose IDs come in pairs with and without a
 * _title suffix; the others are the LinearLayout ll_edit and two plain Views, lin1 and lin2.
 * Control goes from either inflate overload into bind, which checks every ID before calling the
 * private constructor. Otherwise bind reports the first absent ID in a NullPointerException.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class SubWalletInfoFragmentBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lin1;

  @NonNull
  public final View lin2;

  /**
   * Found by ID like the TextViews; it is a nested LinearLayout, separate from the root.
   */
  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvDailyLimit;

  @NonNull
  public final TextView tvDailyLimitTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvTransactionLimit;

  @NonNull
  public final TextView tvTransactionLimitTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * Private, so every instance comes from bind and has all eleven references non-null, matching
   * the NonNull annotations.
   */
  private SubWalletInfoFragmentBinding(@NonNull LinearLayout rootView, @NonNull View lin1,
      @NonNull View lin2, @NonNull LinearLayout llEdit, @NonNull TextView tvDailyLimit,
      @NonNull TextView tvDailyLimitTitle, @NonNull TextView tvName, @NonNull TextView tvNameTitle,
      @NonNull TextView tvTransactionLimit, @NonNull TextView tvTransactionLimitTitle,
      @NonNull TextView tvType, @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.llEdit = llEdit;
    this.tvDailyLimit = tvDailyLimit;
    this.tvDailyLimitTitle = tvDailyLimitTitle;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvTransactionLimit = tvTransactionLimit;
    this.tvTransactionLimitTitle = tvTransactionLimitTitle;
    this.tvType = tvType;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the result unattached and without parent-derived layout parameters; equivalent to
   * inflate(inflater, null, false).
   */
  @NonNull
  public static SubWalletInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since the root is attached afterwards
   * through parent.addView.
   */
  @NonNull
  public static SubWalletInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_wallet_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap an existing tree. The root cast throws ClassCastException if that root is not a
   * LinearLayout.
   */
  @NonNull
  public static SubWalletInfoFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lin1;
      View lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      View lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      // Value and title views are looked up separately, so a layout that has tv_daily_limit_title
      // but not tv_daily_limit still fails at this step.
      id = R.id.tv_daily_limit;
      TextView tvDailyLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyLimit == null) {
        break missingId;
      }

      id = R.id.tv_daily_limit_title;
      TextView tvDailyLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyLimitTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_transaction_limit;
      TextView tvTransactionLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionLimit == null) {
        break missingId;
      }

      id = R.id.tv_transaction_limit_title;
      TextView tvTransactionLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionLimitTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      return new SubWalletInfoFragmentBinding((LinearLayout) rootView, lin1, lin2, llEdit,
          tvDailyLimit, tvDailyLimitTitle, tvName, tvNameTitle, tvTransactionLimit,
          tvTransactionLimitTitle, tvType, tvTypeTitle);
    }
    // Example: when only tv_type_title is absent, ten lookups succeed, id ends at
    // R.id.tv_type_title, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
