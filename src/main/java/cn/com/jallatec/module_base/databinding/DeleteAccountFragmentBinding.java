/*
 * Binds the delete_account_fragment layout: a ScrollView root with four TextViews for cancel,
 * confirm, forgot and a tip text. inflate creates the tree and delegates to bind. bind looks up
 * the four ids in a fixed order and throws naming the first one missing. A binding is only
 * returned with every field set, and the ScrollView root is the view callers attach or return from
 * onCreateView.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class DeleteAccountFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView forgotButton;

  @NonNull
  public final TextView textTip;

  private DeleteAccountFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton, @NonNull TextView forgotButton, @NonNull TextView textTip) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.forgotButton = forgotButton;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are computed against parent while attachment is deferred to the flag below.
    // That path calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.delete_account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // The order is cancel_button, confirm_button, forgot_button, text_tip. If forgot_button and
      // text_tip are both missing, only forgot_button is reported.
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      // Here confirm_button must be a TextView. Another class under that id fails the assignment
      // with ClassCastException.
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.forgot_button;
      TextView forgotButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotButton == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; binding a view of any other class throws
      // ClassCastException.
      return new DeleteAccountFragmentBinding((ScrollView) rootView, cancelButton, confirmButton,
          forgotButton, textTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the qualified resource name, for example ending in id/text_tip.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
