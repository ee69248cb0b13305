/*
 * Binds the wallet_user_info layout, exposing a LinearLayout root and seven required TextViews:
 * fullName, idCard, tvBalanceLimit, tvEmail, tvLevel, tvNext and tvTip. Both inflate overloads
 * inflate the layout and pass the resulting root to bind. bind looks up each TextView by id in
 * declaration order and returns an immutable holder only if all seven exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class WalletUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView idCard;

  @NonNull
  public final TextView tvBalanceLimit;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTip;

  private WalletUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView fullName,
      @NonNull TextView idCard, @NonNull TextView tvBalanceLimit, @NonNull TextView tvEmail,
      @NonNull TextView tvLevel, @NonNull TextView tvNext, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.fullName = fullName;
    this.idCard = idCard;
    this.tvBalanceLimit = tvBalanceLimit;
    this.tvEmail = tvEmail;
    this.tvLevel = tvLevel;
    this.tvNext = tvNext;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from the parent but is attached only by the addView below, so
    // passing true with a null parent is not supported.
    View root = inflater.inflate(R.layout.wallet_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the error path reads whichever id failed first. For
    // example, if full_name, id_card and tv_balance_limit resolve but tv_email does not, the
    // message names tv_email, and tv_level, tv_next and tv_tip are left unchecked.
    missingId: {
      id = R.id.full_name;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.id_card;
      TextView idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.tv_balance_limit;
      TextView tvBalanceLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceLimit == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast directly, so its layout element must be a LinearLayout or this throws
      // ClassCastException.
      return new WalletUserInfoBinding((LinearLayout) rootView, fullName, idCard, tvBalanceLimit,
          tvEmail, tvLevel, tvNext, tvTip);
    }
    // getResourceName turns the numeric id into its full resource name, making the exception
    // message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
