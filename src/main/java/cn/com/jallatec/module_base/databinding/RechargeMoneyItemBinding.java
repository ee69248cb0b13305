/*
 * Binds the recharge_money_item layout, rooted in a LinearLayout, to a holder with three
 * TextViews: currency, maxMoney and money. The inflate overloads build the tree and pass it to
 * bind, which checks the three ids in that order and builds the holder only when all are present.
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

public final class RechargeMoneyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView maxMoney;

  @NonNull
  public final TextView money;

  private RechargeMoneyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView currency,
      @NonNull TextView maxMoney, @NonNull TextView money) {
    this.rootView = rootView;
    this.currency = currency;
    this.maxMoney = maxMoney;
    this.money = money;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeMoneyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeMoneyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params that match that
    // parent even when it is left unattached; addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.recharge_money_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeMoneyItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      // If currency is found but max_money is not, id holds max_money's id at the break, so the
      // message names max_money, even if money is also absent.
      id = R.id.max_money;
      TextView maxMoney = ViewBindings.findChildViewById(rootView, id);
      if (maxMoney == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      return new RechargeMoneyItemBinding((LinearLayout) rootView, currency, maxMoney, money);
    }
    // Resolves the id left from the failed step to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
