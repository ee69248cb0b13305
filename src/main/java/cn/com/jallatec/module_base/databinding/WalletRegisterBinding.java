/*
 * Wraps the wallet_register layout in a holder with typed final fields for its root LinearLayout
 * and two TextViews, actionNext and tvNumber, so callers skip repeated id lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds each child by id and
 * constructs the holder. bind can also be called alone on a view that is already inflated, which
 * is useful when another component did the inflating.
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

public final class WalletRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionNext;

  @NonNull
  public final TextView tvNumber;

  private WalletRegisterBinding(@NonNull LinearLayout rootView, @NonNull TextView actionNext,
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
  public static WalletRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root, and
    // attaching is done by hand below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.wallet_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search, so a break leaves the id of the first missing
    // view for the error message; if action_next is found but tv_number is not, the exception
    // names tv_number.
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

      // The root itself is not searched by id but is cast, so a layout whose root is not a
      // LinearLayout fails here with a ClassCastException.
      return new WalletRegisterBinding((LinearLayout) rootView, actionNext, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
