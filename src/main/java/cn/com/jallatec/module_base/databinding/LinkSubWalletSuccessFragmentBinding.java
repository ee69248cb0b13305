/*
 * Binds the link_sub_wallet_success_fragment layout: a ConstraintLayout root and one text view,
 * confirmNextBtn. The inflate overloads create the tree and pass it to bind. bind finds
 * confirm_next_btn and throws if it is absent, so confirmNextBtn is never null on a returned
 * instance.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class LinkSubWalletSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmNextBtn;

  private LinkSubWalletSuccessFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmNextBtn) {
    this.rootView = rootView;
    this.confirmNextBtn = confirmNextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkSubWalletSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkSubWalletSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, and attaching happens below. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.link_sub_wallet_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkSubWalletSuccessFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.confirm_next_btn;
      TextView confirmNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmNextBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new LinkSubWalletSuccessFragmentBinding((ConstraintLayout) rootView, confirmNextBtn);
    }
    // This is reached only after the break, when id still holds R.id.confirm_next_btn; its
    // resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
