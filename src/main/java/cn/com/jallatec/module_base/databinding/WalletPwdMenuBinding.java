/*
 * Binds the wallet_pwd_menu layout, a LinearLayout root, to an action_change LinearLayout and a
 * pin_tip text view. Both inflate overloads end in bind, which resolves action_change and then
 * pin_tip. bind throws a NullPointerException naming the first id it cannot find, so a returned
 * binding always holds both views.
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

public final class WalletPwdMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionChange;

  @NonNull
  public final TextView pinTip;

  private WalletPwdMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionChange, @NonNull TextView pinTip) {
    this.rootView = rootView;
    this.actionChange = actionChange;
    this.pinTip = pinTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletPwdMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletPwdMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only provides layout params; the check below decides
    // whether to attach the root.
    View root = inflater.inflate(R.layout.wallet_pwd_menu, parent, false);
    // parent must be non-null when this is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletPwdMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives both lookups one error path; id holds the id that failed when a
    // break happens.
    missingId: {
      id = R.id.action_change;
      LinearLayout actionChange = ViewBindings.findChildViewById(rootView, id);
      if (actionChange == null) {
        break missingId;
      }

      id = R.id.pin_tip;
      TextView pinTip = ViewBindings.findChildViewById(rootView, id);
      if (pinTip == null) {
        break missingId;
      }

      // Returned only when both views exist; a root that is not a LinearLayout throws
      // ClassCastException at the cast.
      return new WalletPwdMenuBinding((LinearLayout) rootView, actionChange, pinTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
