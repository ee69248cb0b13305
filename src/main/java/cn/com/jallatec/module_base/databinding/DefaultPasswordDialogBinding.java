/*
 * Binds the default_password_dialog layout: a ConstraintLayout root with a background View, a
 * close ImageView, a PasswordEditText and a title TextView. inflate builds the tree and hands it
 * to bind. bind fetches the four children in a fixed order and throws naming the first one it
 * cannot find. Each field is final and set once, so the binding stays tied to the one view tree it
 * was built from.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_ui.wiget.PasswordEditText;
import cn.com.jallatec.module_base.R;

public final class DefaultPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final PasswordEditText passwordEditText;

  @NonNull
  public final TextView title;

  private DefaultPasswordDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ImageView close, @NonNull PasswordEditText passwordEditText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.close = close;
    this.passwordEditText = passwordEditText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root; add getRoot() to a window or container yourself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; adding happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.default_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultPasswordDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Checked in the order bg, close, password_edit_text, title. With several ids missing, the
      // exception names the earliest in this sequence.
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      // The lookup's result is assigned to the requested type. A view of a different class under
      // this id fails that assignment with ClassCastException instead of returning null.
      PasswordEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or the cast throws ClassCastException.
      return new DefaultPasswordDialogBinding((ConstraintLayout) rootView, bg, close,
          passwordEditText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
