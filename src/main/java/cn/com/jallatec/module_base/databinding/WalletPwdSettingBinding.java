/*
 * Binds the wallet_pwd_setting layout, a LinearLayout root, to its single action_next text view.
 * Both inflate overloads inflate the layout, attach it only when asked, and pass the root to bind,
 * which throws if action_next is absent.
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

public final class WalletPwdSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionNext;

  private WalletPwdSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView actionNext) {
    this.rootView = rootView;
    this.actionNext = actionNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletPwdSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletPwdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here supplies layout params only; the root is not yet attached.
    View root = inflater.inflate(R.layout.wallet_pwd_setting, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletPwdSettingBinding bind(@NonNull View rootView) {
    int id = R.id.action_next;
      TextView actionNext = ViewBindings.findChildViewById(rootView, id);
      // Without action_next, no binding is built; the exception names the id through its resource
      // name.
      if (actionNext == null) {
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new WalletPwdSettingBinding((LinearLayout) rootView, actionNext);
  }
}
