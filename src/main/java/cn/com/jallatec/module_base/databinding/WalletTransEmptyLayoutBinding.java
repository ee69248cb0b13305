/*
 * Binds the wallet_trans_empty_layout layout, whose root is a RelativeLayout rather than a
 * LinearLayout. It exposes two TextViews, action and view2, and a plain View named view. The
 * inflate overloads produce the tree and delegate to bind, which finds the three children in order
 * and builds the holder. getRoot returns the RelativeLayout type so callers need no cast of their
 * own.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class WalletTransEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final View view;

  @NonNull
  public final TextView view2;

  private WalletTransEmptyLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView action,
      @NonNull View view, @NonNull TextView view2) {
    this.rootView = rootView;
    this.action = action;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletTransEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletTransEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params during inflation; the separate
    // addView attaches the root when the flag is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.wallet_trans_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTransEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order is action, view, view2; id holds the current id when a lookup returns null, so the
    // resulting NullPointerException names the first missing child only.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      TextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a RelativeLayout.
      return new WalletTransEmptyLayoutBinding((RelativeLayout) rootView, action, view, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
