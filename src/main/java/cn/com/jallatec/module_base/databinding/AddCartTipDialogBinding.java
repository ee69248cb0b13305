/*
 * Binds the add_cart_tip_dialog layout, a LinearLayout root, to three required children: two
 * TextViews and a RecyclerView. inflate creates the tree and hands it to bind, which resolves all
 * three by ID and throws, naming the resource, on the first one that is absent.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class AddCartTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addToCart;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView rv;

  /**
   * Called only by bind, after all three lookups returned views.
   */
  private AddCartTipDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView addToCart,
      @NonNull TextView cancel, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.cancel = cancel;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCartTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCartTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned; any attachment happens in the
    // next step.
    View root = inflater.inflate(R.layout.add_cart_tip_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCartTipDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and reports the first one that is missing.
    int id;
    // A break from any lookup skips the constructor and leaves id on the failed ID.
    missingId: {
      id = R.id.add_to_cart;
      TextView addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new AddCartTipDialogBinding((LinearLayout) rootView, addToCart, cancel, rv);
    }
    // Lookups go add_to_cart, cancel, rv; if cancel and rv are both missing, the message names
    // cancel because that check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
