/*
 * Binds the default_select_popup layout: a ConstraintLayout root with an item_layout LinearLayout
 * and a top_triangle View. inflate creates the tree and passes it to bind. bind checks item_layout
 * first and top_triangle second, throwing on the first miss. A returned binding therefore always
 * carries both views.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class DefaultSelectPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final View topTriangle;

  private DefaultSelectPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull View topTriangle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.topTriangle = topTriangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultSelectPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultSelectPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false here so that addView below runs only under the caller's flag. That
    // branch needs a non-null parent.
    View root = inflater.inflate(R.layout.default_select_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultSelectPopupBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // item_layout is looked up first, so when both ids are absent the error reports item_layout
      // and never reaches top_triangle.
      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.top_triangle;
      View topTriangle = ViewBindings.findChildViewById(rootView, id);
      if (topTriangle == null) {
        break missingId;
      }

      // The view given to bind must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DefaultSelectPopupBinding((ConstraintLayout) rootView, itemLayout, topTriangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id stored just before the break picks the name, for example a message ending in
    // id/top_triangle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
