/*
 * Gives typed access to the views of the wallet_verify_code layout: a FrameLayout root holding two
 * action texts, a PasswordEditText for the code and two more text views. Both inflate overloads
 * end in bind, and bind can also be used on a view inflated elsewhere. A binding is built only
 * after all five children are found, so its fields are never null.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_ui.wiget.PasswordEditText;
import cn.com.jallatec.module_base.R;

public final class WalletVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionCode;

  @NonNull
  public final TextView actionNext;

  @NonNull
  public final PasswordEditText etCode;

  @NonNull
  public final TextView otpCode;

  @NonNull
  public final TextView tvNumber;

  private WalletVerifyCodeBinding(@NonNull FrameLayout rootView, @NonNull TextView actionCode,
      @NonNull TextView actionNext, @NonNull PasswordEditText etCode, @NonNull TextView otpCode,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.actionCode = actionCode;
    this.actionNext = actionNext;
    this.etCode = etCode;
    this.otpCode = otpCode;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false lets the inflater derive layout parameters from parent,
    // while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.wallet_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletVerifyCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id naming the first
    // absent view; if action_next is absent, the block exits with id equal to R.id.action_next and
    // the last three views are never looked up.
    missingId: {
      id = R.id.action_code;
      TextView actionCode = ViewBindings.findChildViewById(rootView, id);
      if (actionCode == null) {
        break missingId;
      }

      id = R.id.action_next;
      TextView actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.et_code;
      PasswordEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.otp_code;
      TextView otpCode = ViewBindings.findChildViewById(rootView, id);
      if (otpCode == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new WalletVerifyCodeBinding((FrameLayout) rootView, actionCode, actionNext, etCode,
          otpCode, tvNumber);
    }
    // The numeric ID is turned into its resource name so the exception message names the absent
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
