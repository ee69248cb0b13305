/*
 * Wraps the wallet_repwd layout, exposing its LinearLayout root and two TextViews, actionNext and
 * tvNumber, as final fields. The inflate overloads create the view tree and route it through bind,
 * which looks up both children in declaration order and builds the holder. If either child is
 * absent, bind throws instead of returning a partial holder.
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

public final class WalletRepwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionNext;

  @NonNull
  public final TextView tvNumber;

  private WalletRepwdBinding(@NonNull LinearLayout rootView, @NonNull TextView actionNext,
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
  public static WalletRepwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletRepwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from the parent but is added to it only by the explicit addView,
    // so attachToParent true assumes parent is non-null.
    View root = inflater.inflate(R.layout.wallet_repwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletRepwdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each overwrites id first, so the error path always reports
    // the earliest missing view; with both views missing, only action_next is named.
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

      // Casting the root means the layout's top-level element must be a LinearLayout, or bind
      // throws ClassCastException.
      return new WalletRepwdBinding((LinearLayout) rootView, actionNext, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
