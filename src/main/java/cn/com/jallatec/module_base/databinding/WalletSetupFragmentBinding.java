/*
 * Binds the wallet_setup_fragment layout, whose root and four named children are all
 * LinearLayouts: actionInfo, actionRecharge, carAccount and transactionLimit. Inflation goes
 * through the three-argument inflate, which hands the new root to bind. bind checks the four
 * children one after another and constructs the holder only after every lookup succeeds. Because
 * all fields are final and non-null, code holding an instance can use any of them without null
 * checks.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class WalletSetupFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionInfo;

  @NonNull
  public final LinearLayout actionRecharge;

  @NonNull
  public final LinearLayout carAccount;

  @NonNull
  public final LinearLayout transactionLimit;

  private WalletSetupFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionInfo, @NonNull LinearLayout actionRecharge,
      @NonNull LinearLayout carAccount, @NonNull LinearLayout transactionLimit) {
    this.rootView = rootView;
    this.actionInfo = actionInfo;
    this.actionRecharge = actionRecharge;
    this.carAccount = carAccount;
    this.transactionLimit = transactionLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletSetupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletSetupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attaching stays a separate manual
    // step that needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.wallet_setup_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletSetupFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The search order is action_info, action_recharge, car_account, transaction_limit; the first
    // id whose lookup returns null is left in id and reported. For example, if car_account is
    // absent, its resource name ends up in the NullPointerException even though transaction_limit
    // was never searched.
    missingId: {
      id = R.id.action_info;
      LinearLayout actionInfo = ViewBindings.findChildViewById(rootView, id);
      if (actionInfo == null) {
        break missingId;
      }

      id = R.id.action_recharge;
      LinearLayout actionRecharge = ViewBindings.findChildViewById(rootView, id);
      if (actionRecharge == null) {
        break missingId;
      }

      id = R.id.car_account;
      LinearLayout carAccount = ViewBindings.findChildViewById(rootView, id);
      if (carAccount == null) {
        break missingId;
      }

      id = R.id.transaction_limit;
      LinearLayout transactionLimit = ViewBindings.findChildViewById(rootView, id);
      if (transactionLimit == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must itself be a LinearLayout.
      return new WalletSetupFragmentBinding((LinearLayout) rootView, actionInfo, actionRecharge,
          carAccount, transactionLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
