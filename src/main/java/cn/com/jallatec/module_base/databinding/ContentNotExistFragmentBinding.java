/*
 * Wraps the content_not_exist_fragment layout: a ConstraintLayout root that must contain an
 * ImageView with the id not_exist_icon. Either inflate overload produces the views and passes the
 * root to bind. bind returns a binding only when that image is found and otherwise throws a
 * NullPointerException that names the id.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class ContentNotExistFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView notExistIcon;

  private ContentNotExistFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView notExistIcon) {
    this.rootView = rootView;
    this.notExistIcon = notExistIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNotExistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The caller attaches the root and supplies its layout params later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNotExistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root. Attaching happens
    // separately and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.content_not_exist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNotExistFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // On a missing not_exist_icon, the break exits with id still set to R.id.not_exist_icon for
    // the message below.
    missingId: {
      id = R.id.not_exist_icon;
      ImageView notExistIcon = ViewBindings.findChildViewById(rootView, id);
      if (notExistIcon == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for anything else.
      return new ContentNotExistFragmentBinding((ConstraintLayout) rootView, notExistIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
