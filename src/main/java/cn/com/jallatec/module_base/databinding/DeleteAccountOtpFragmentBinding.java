/*
 * Binds the delete_account_otp_fragment layout: a LinearLayout root with a send action, cancel and
 * confirm TextViews, and an EditText for the OTP. inflate builds the tree and passes it to bind.
 * bind resolves the four ids in order and throws at the first absent one. A returned binding has
 * all four views, so callers can read etOtp or set listeners without null checks.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class DeleteAccountOtpFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionSend;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText etOtp;

  private DeleteAccountOtpFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionSend, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton, @NonNull EditText etOtp) {
    this.rootView = rootView;
    this.actionSend = actionSend;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.etOtp = etOtp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountOtpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountOtpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives matching layout params without attaching. With attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.delete_account_otp_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountOtpFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // action_send is checked first, then cancel_button, confirm_button and et_otp. The exception
      // names the earliest missing id in that sequence.
      id = R.id.action_send;
      TextView actionSend = ViewBindings.findChildViewById(rootView, id);
      if (actionSend == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.et_otp;
      // The result is assigned as an EditText; a different view class under et_otp throws
      // ClassCastException here instead of yielding null.
      EditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      // Requires the view given to bind to be a LinearLayout, or this cast throws
      // ClassCastException.
      return new DeleteAccountOtpFragmentBinding((LinearLayout) rootView, actionSend, cancelButton,
          confirmButton, etOtp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because id is reassigned before every lookup, the message always matches the lookup that
    // failed, for example ending in id/et_otp.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
