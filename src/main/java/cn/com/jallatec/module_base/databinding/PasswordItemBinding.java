/*
 * Binds the password_item layout: a ConstraintLayout root holding one passwordDot view. Both
 * inflate overloads end in bind, which throws a NullPointerException naming password_dot if that
 * child is not found.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class PasswordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View; nothing in this class depends on its concrete type.
   */
  @NonNull
  public final View passwordDot;

  private PasswordItemBinding(@NonNull ConstraintLayout rootView, @NonNull View passwordDot) {
    this.rootView = rootView;
    this.passwordDot = passwordDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.password_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // With a single lookup the block has only one exit, so any failure reports password_dot.
    missingId: {
      id = R.id.password_dot;
      View passwordDot = ViewBindings.findChildViewById(rootView, id);
      if (passwordDot == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, unlike the LinearLayout roots that
      // the other bindings here cast to.
      return new PasswordItemBinding((ConstraintLayout) rootView, passwordDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
