/*
 * Binds the wallet_account_login layout, a LinearLayout root, to two text views, action_next and
 * tv_number. Both inflate overloads inflate the layout, attach it to the parent only on request,
 * and then delegate to bind. bind checks action_next before tv_number and throws a
 * NullPointerException naming the first id that is missing.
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

public final class WalletAccountLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionNext;

  @NonNull
  public final TextView tvNumber;

  private WalletAccountLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView actionNext,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.actionNext = actionNext;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only provides layout params; the flag below decides
    // whether the root joins the parent.
    View root = inflater.inflate(R.layout.wallet_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletAccountLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps one shared error path; id records the lookup that was in progress
    // when a break happened.
    missingId: {
      id = R.id.action_next;
      TextView actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Casting to LinearLayout fixes the root type; a different root element in the layout throws
      // ClassCastException.
      return new WalletAccountLoginBinding((LinearLayout) rootView, actionNext, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
