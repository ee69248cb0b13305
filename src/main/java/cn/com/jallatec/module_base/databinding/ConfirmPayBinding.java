/*
 * Binds R.layout.confirm_pay, a LinearLayout root with three TextViews. Both inflate overloads end
 * in bind, which finds the three views by ID in order. When one is missing, bind stops with an
 * exception that names its ID.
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

public final class ConfirmPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionNext;

  @NonNull
  public final TextView tvAmount;

  /**
   * Holds a TextView found under R.id.wallet_id, not an identifier value.
   */
  @NonNull
  public final TextView walletId;

  private ConfirmPayBinding(@NonNull LinearLayout rootView, @NonNull TextView actionNext,
      @NonNull TextView tvAmount, @NonNull TextView walletId) {
    this.rootView = rootView;
    this.actionNext = actionNext;
    this.tvAmount = tvAmount;
    this.walletId = walletId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind gets the layout's own root; addView below runs only
    // when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.confirm_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmPayBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return; id then holds the ID of the view that was
    // missing.
    missingId: {
      id = R.id.action_next;
      TextView actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.wallet_id;
      TextView walletId = ViewBindings.findChildViewById(rootView, id);
      if (walletId == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast needs the layout root to be a
      // LinearLayout.
      return new ConfirmPayBinding((LinearLayout) rootView, actionNext, tvAmount, walletId);
    }
    // The numeric ID is turned into its resource name so that the exception message can identify
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
