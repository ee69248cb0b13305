/*
 * Binds the wallet_car_account layout, whose root is itself a SmartRefreshLayout, to typed fields.
 * The refresh field is not looked up: bind casts the root into it, so refresh and getRoot return
 * the same object. Only the rv RecyclerView is searched for by id, and its absence throws a
 * NullPointerException naming it.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WalletCarAccountBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  private WalletCarAccountBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rv = rv;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletCarAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletCarAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets a non-null parent supply layout params while attaching stays under
    // the caller's flag.
    View root = inflater.inflate(R.layout.wallet_car_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletCarAccountBinding bind(@NonNull View rootView) {
    // This cast comes before the rv lookup, so a root of any other type throws ClassCastException
    // before the missing-view check ever runs.
    SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;
      int id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      // rv is the one required child; without it, bind throws instead of returning a binding with
      // a null list.
      if (rv == null) {
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      return new WalletCarAccountBinding((SmartRefreshLayout) rootView, refresh, rv);
  }
}
