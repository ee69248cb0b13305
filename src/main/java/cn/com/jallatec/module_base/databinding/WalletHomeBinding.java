/*
 * Binds the wallet_home layout, whose root is a SmartRefreshLayout, to four LinearLayout children
 * and a refresh field. bind looks up action_recharge, action_set_up, action_tr and
 * action_withdrawal in that order and throws on the first one that is missing. refresh is not
 * found by id: it is the root cast to SmartRefreshLayout, so refresh and getRoot are the same
 * object.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WalletHomeBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout actionRecharge;

  @NonNull
  public final LinearLayout actionSetUp;

  @NonNull
  public final LinearLayout actionTr;

  @NonNull
  public final LinearLayout actionWithdrawal;

  @NonNull
  public final SmartRefreshLayout refresh;

  private WalletHomeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout actionRecharge, @NonNull LinearLayout actionSetUp,
      @NonNull LinearLayout actionTr, @NonNull LinearLayout actionWithdrawal,
      @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.actionRecharge = actionRecharge;
    this.actionSetUp = actionSetUp;
    this.actionTr = actionTr;
    this.actionWithdrawal = actionWithdrawal;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent, if given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.wallet_home, parent, false);
    // A true flag requires a non-null parent; the root is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed. For example, if action_tr is missing
    // after the first two lookups succeed, the message names action_tr.
    missingId: {
      id = R.id.action_recharge;
      LinearLayout actionRecharge = ViewBindings.findChildViewById(rootView, id);
      if (actionRecharge == null) {
        break missingId;
      }

      id = R.id.action_set_up;
      LinearLayout actionSetUp = ViewBindings.findChildViewById(rootView, id);
      if (actionSetUp == null) {
        break missingId;
      }

      id = R.id.action_tr;
      LinearLayout actionTr = ViewBindings.findChildViewById(rootView, id);
      if (actionTr == null) {
        break missingId;
      }

      id = R.id.action_withdrawal;
      LinearLayout actionWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (actionWithdrawal == null) {
        break missingId;
      }

      // This cast runs only after all four lookups succeed, so a missing child is reported before
      // a wrong root type, which throws ClassCastException here.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      return new WalletHomeBinding((SmartRefreshLayout) rootView, actionRecharge, actionSetUp,
          actionTr, actionWithdrawal, refresh);
    }
    // Only the four id lookups can reach this path, since refresh is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
