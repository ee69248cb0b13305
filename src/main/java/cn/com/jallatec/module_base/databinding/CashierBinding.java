/*
 * Binds the cashier layout. inflate creates R.layout.cashier detached, can add it to a parent, and
 * calls bind. bind finds four views by ID (a pay action, a name label, a PriceTextView and a
 * RecyclerView) and passes them with the LinearLayout root to the private constructor. Any missing
 * ID makes bind throw, so a returned instance always has all four fields set.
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

import cn.com.jallatec.lib_ui.wiget.PriceTextView;
import cn.com.jallatec.module_base.R;

public final class CashierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionPay;

  @NonNull
  public final TextView name;

  @NonNull
  public final PriceTextView priceText;

  @NonNull
  public final RecyclerView rvMethod;

  private CashierBinding(@NonNull LinearLayout rootView, @NonNull TextView actionPay,
      @NonNull TextView name, @NonNull PriceTextView priceText, @NonNull RecyclerView rvMethod) {
    this.rootView = rootView;
    this.actionPay = actionPay;
    this.name = name;
    this.priceText = priceText;
    this.rvMethod = rvMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.cashier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If action_pay and name exist but price_text does not, the
    // break leaves id at price_text, and rv_method is never looked up.
    missingId: {
      id = R.id.action_pay;
      TextView actionPay = ViewBindings.findChildViewById(rootView, id);
      if (actionPay == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price_text;
      PriceTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.rv_method;
      RecyclerView rvMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvMethod == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout.
      return new CashierBinding((LinearLayout) rootView, actionPay, name, priceText, rvMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
