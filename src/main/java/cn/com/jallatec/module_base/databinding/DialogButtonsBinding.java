/*
 * Binds the two-button dialog layout, exposing its cancel and confirm buttons and the row that
 * holds them. inflate creates the tree and delegates to bind, which finds both buttons by ID and
 * throws if either is absent. The row needs no lookup because it is the root view itself.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

/**
 * A view binding class for the layout file {@code dialog_buttons.xml}.
 */
public final class DialogButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  /**
   * bind passes the same object as rootView and bottomButtons, so both references point to one
   * view.
   */
  private DialogButtonsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomButtons,
      @NonNull Button btnCancel, @NonNull Button btnSure) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still applies parent's layout parameters to the
    // new root.
    View root = inflater.inflate(R.layout.dialog_buttons, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonsBinding bind(@NonNull View rootView) {
    // The root layout itself is the bottomButtons container.
    LinearLayout bottomButtons = (LinearLayout) rootView;

    // On the first missing child view, leave the block and report its resource name.
    int id;
    // btn_cancel is checked before btn_sure, so when both are absent the exception names
    // btn_cancel.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      // This second cast yields the same object as bottomButtons; a root that is not a
      // LinearLayout would already have failed at the first cast.
      return new DialogButtonsBinding((LinearLayout) rootView, bottomButtons, btnCancel, btnSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built only after a lookup fails; for example, a layout lacking btn_sure gives
    // text ending in id/btn_sure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
