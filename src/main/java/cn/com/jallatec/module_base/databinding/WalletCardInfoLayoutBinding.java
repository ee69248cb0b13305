/*
 * Binds the wallet_card_info_layout layout, a LinearLayout root, to four text views: refresh_time,
 * tv_available_balance, tv_balance and wallet_id. Both inflate overloads end in bind, which
 * resolves those ids in that order. If any view is missing, bind throws a NullPointerException
 * naming the first absent id, so a returned binding always has all four views filled.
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

public final class WalletCardInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView refreshTime;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView walletId;

  private WalletCardInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView refreshTime, @NonNull TextView tvAvailableBalance,
      @NonNull TextView tvBalance, @NonNull TextView walletId) {
    this.rootView = rootView;
    this.refreshTime = refreshTime;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvBalance = tvBalance;
    this.walletId = walletId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletCardInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletCardInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the parent, if given, only provides layout params at this
    // point.
    View root = inflater.inflate(R.layout.wallet_card_info_layout, parent, false);
    // parent must be non-null whenever this is true; the root is added before bind checks its
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletCardInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. For example, if refresh_time is found but
    // tv_available_balance is not, the break leaves id at R.id.tv_available_balance, and the later
    // lookups never run.
    missingId: {
      id = R.id.refresh_time;
      TextView refreshTime = ViewBindings.findChildViewById(rootView, id);
      if (refreshTime == null) {
        break missingId;
      }

      id = R.id.tv_available_balance;
      TextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.wallet_id;
      TextView walletId = ViewBindings.findChildViewById(rootView, id);
      if (walletId == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; only a root that is not a LinearLayout can still
      // fail, through this cast.
      return new WalletCardInfoLayoutBinding((LinearLayout) rootView, refreshTime,
          tvAvailableBalance, tvBalance, walletId);
    }
    // Reached only through a break; the resource name of id makes the message point at the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
