/*
 * Binds the message_long_click_pop layout: a ConstraintLayout root with three required TextViews,
 * delete, top and unread. A binding is obtained either through inflate, which builds the tree and
 * passes it on, or through bind on an existing view. bind checks the three IDs in that order and
 * throws if any is absent. When all three are present, it returns an object holding final
 * references to them.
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

public final class MessageLongClickPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three fields are TextViews, so callers can set text and click handlers without casting.
   */
  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView top;

  @NonNull
  public final TextView unread;

  private MessageLongClickPopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView delete,
      @NonNull TextView top, @NonNull TextView unread) {
    this.rootView = rootView;
    this.delete = delete;
    this.top = top;
    this.unread = unread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageLongClickPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is built detached and gets no layout params from the inflater
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageLongClickPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_long_click_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageLongClickPopBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is delete, top, unread; the first absent one is the ID reported in the
      // exception.
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.unread;
      TextView unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      return new MessageLongClickPopBinding((ConstraintLayout) rootView, delete, top, unread);
    }
    // The resource name puts the missing view's ID name in the message instead of its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
