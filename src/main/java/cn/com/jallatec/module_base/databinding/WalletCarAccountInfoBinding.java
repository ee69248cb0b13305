/*
 * Binds the wallet_car_account_info layout, a LinearLayout root, to its single id_type text view.
 * Both inflate overloads inflate the layout, attach it only when asked, and hand the root to bind.
 * Because there is just one lookup, bind uses a plain null check instead of a labeled block.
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

public final class WalletCarAccountInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idType;

  private WalletCarAccountInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView idType) {
    this.rootView = rootView;
    this.idType = idType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletCarAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletCarAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params; it does not attach the root.
    View root = inflater.inflate(R.layout.wallet_car_account_info, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletCarAccountInfoBinding bind(@NonNull View rootView) {
    int id = R.id.id_type;
      TextView idType = ViewBindings.findChildViewById(rootView, id);
      // When id_type is absent, the message names it through its resource name and no instance is
      // created.
      if (idType == null) {
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new WalletCarAccountInfoBinding((LinearLayout) rootView, idType);
  }
}
