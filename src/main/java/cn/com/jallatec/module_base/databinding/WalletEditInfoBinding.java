/*
 * Binds the wallet_edit_info layout, a LinearLayout root, to its single action_next text view.
 * Both inflate overloads inflate the layout, attach it to the parent only on request, and then
 * delegate to bind, which throws if action_next is absent.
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

public final class WalletEditInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionNext;

  private WalletEditInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView actionNext) {
    this.rootView = rootView;
    this.actionNext = actionNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the root layout params without attaching it; attaching is left to
    // the flag.
    View root = inflater.inflate(R.layout.wallet_edit_info, parent, false);
    // A null parent together with a true flag makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletEditInfoBinding bind(@NonNull View rootView) {
    int id = R.id.action_next;
      TextView actionNext = ViewBindings.findChildViewById(rootView, id);
      // A single required view needs no labeled block; the missing id goes straight into the
      // exception message.
      if (actionNext == null) {
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new WalletEditInfoBinding((LinearLayout) rootView, actionNext);
  }
}
