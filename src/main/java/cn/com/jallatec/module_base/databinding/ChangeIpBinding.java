/*
 * Binds the change_ip layout. inflate builds it detached, can add it to a parent, and calls bind,
 * which finds an EditText and two Buttons by ID and stores them with the LinearLayout root. bind
 * throws if any of the three is missing, naming the first one not found in lookup order.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class ChangeIpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one text input in this binding, found under R.id.H5_ip.
   */
  @NonNull
  public final EditText H5Ip;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button resetButton;

  private ChangeIpBinding(@NonNull LinearLayout rootView, @NonNull EditText H5Ip,
      @NonNull Button confirmButton, @NonNull Button resetButton) {
    this.rootView = rootView;
    this.H5Ip = H5Ip;
    this.confirmButton = confirmButton;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.change_ip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeIpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.H5_ip;
      EditText H5Ip = ViewBindings.findChildViewById(rootView, id);
      if (H5Ip == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      // A view under confirm_button that is not a Button fails with a ClassCastException at this
      // assignment.
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.reset_button;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ChangeIpBinding((LinearLayout) rootView, H5Ip, confirmButton, resetButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
