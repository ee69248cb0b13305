/*
 * Binds the default_select_popup_item layout: a ConstraintLayout root holding a default_tv
 * TextView and a dividing_line View. inflate builds the tree and hands it to bind. bind finds
 * default_tv, then dividing_line, and stops with an exception at the first one absent. A binding
 * is returned only when both exist.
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

public final class DefaultSelectPopupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView defaultTv;

  @NonNull
  public final View dividingLine;

  private DefaultSelectPopupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView defaultTv, @NonNull View dividingLine) {
    this.rootView = rootView;
    this.defaultTv = defaultTv;
    this.dividingLine = dividingLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultSelectPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root; callers add getRoot() to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultSelectPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params even though this call does not attach. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.default_select_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultSelectPopupItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // default_tv is resolved first. A missing default_tv is reported even if dividing_line is
      // also absent.
      id = R.id.default_tv;
      TextView defaultTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTv == null) {
        break missingId;
      }

      id = R.id.dividing_line;
      // Searched among rootView's descendants only, so a dividing_line elsewhere in the window is
      // not found.
      View dividingLine = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine == null) {
        break missingId;
      }

      // Requires the bound root to be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new DefaultSelectPopupItemBinding((ConstraintLayout) rootView, defaultTv,
          dividingLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
