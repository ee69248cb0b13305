/*
 * Binds the enter_order_activity layout to typed fields, so callers reach its seven required child
 * views without repeated lookups. Callers start with either inflate overload, which inflates the
 * layout and hands the root to bind, or they call bind directly on a view inflated elsewhere. bind
 * resolves each id in a fixed order and calls the private constructor only when all of them are
 * found, so every public field of a returned binding is non-null. The first id that cannot be
 * found ends binding with a NullPointerException naming that resource.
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

public final class EnterOrderActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionEnter;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout coinsLayout;

  @NonNull
  public final TextView pointsRules;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final View usePoints;

  private EnterOrderActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView actionEnter,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout coinsLayout,
      @NonNull TextView pointsRules, @NonNull RecyclerView rvContent, @NonNull TextView totalPrice,
      @NonNull View usePoints) {
    this.rootView = rootView;
    this.actionEnter = actionEnter;
    this.bottomLayout = bottomLayout;
    this.coinsLayout = coinsLayout;
    this.pointsRules = pointsRules;
    this.rvContent = rvContent;
    this.totalPrice = totalPrice;
    this.usePoints = usePoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for its layout params, with attach always false.
    // Attaching, when asked, is done by addView below, so attachToParent true with a null parent
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.enter_order_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterOrderActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.action_enter;
      TextView actionEnter = ViewBindings.findChildViewById(rootView, id);
      if (actionEnter == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.coins_layout;
      LinearLayout coinsLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinsLayout == null) {
        break missingId;
      }

      id = R.id.points_rules;
      TextView pointsRules = ViewBindings.findChildViewById(rootView, id);
      if (pointsRules == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.use_points;
      View usePoints = ViewBindings.findChildViewById(rootView, id);
      if (usePoints == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new EnterOrderActivityBinding((LinearLayout) rootView, actionEnter, bottomLayout,
          coinsLayout, pointsRules, rvContent, totalPrice, usePoints);
    }
    // Only the first missing id is reported: if both total_price and use_points are absent, the
    // block is left at total_price and use_points is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
