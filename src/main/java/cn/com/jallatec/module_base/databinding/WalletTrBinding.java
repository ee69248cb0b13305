/*
 * Binds the wallet_tr layout, exposing a LinearLayout root, a SmartRefreshLayout named refresh and
 * a RecyclerView named rv. The inflate overloads inflate the layout and delegate to bind. bind
 * resolves both children by id and returns a holder whose fields stay fixed for its lifetime.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WalletTrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  private WalletTrBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletTrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletTrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root compute layout params from it, but the tree is attached
    // only by the explicit addView that follows.
    View root = inflater.inflate(R.layout.wallet_tr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTrBinding bind(@NonNull View rootView) {
    int id;
    // The lookup result type is taken from the assignment target, so a view with id refresh or rv
    // that is not a SmartRefreshLayout or RecyclerView fails with ClassCastException. A view that
    // is simply absent instead reaches the NullPointerException below, which names its id.
    missingId: {
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Both children were found at this point; the root must still be a LinearLayout for this
      // cast to pass.
      return new WalletTrBinding((LinearLayout) rootView, refresh, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
