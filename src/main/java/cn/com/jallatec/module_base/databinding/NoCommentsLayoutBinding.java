/*
 * Binds the no_comments_layout layout, a ConstraintLayout root with two TextViews kept in final
 * fields; inflate feeds the inflated root to bind, which requires both children by id.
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

public final class NoCommentsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noCommentsYet;

  @NonNull
  public final TextView toComment;

  /**
   * Only bind calls this, after both lookups returned non-null views.
   */
  private NoCommentsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noCommentsYet, @NonNull TextView toComment) {
    this.rootView = rootView;
    this.noCommentsYet = noCommentsYet;
    this.toComment = toComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoCommentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoCommentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, inflating against it without attaching gives the root layout params
    // from that parent; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.no_comments_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoCommentsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path with id
    // still set to the missing child, here no_comments_yet or to_comment.
    missingId: {
      id = R.id.no_comments_yet;
      TextView noCommentsYet = ViewBindings.findChildViewById(rootView, id);
      if (noCommentsYet == null) {
        break missingId;
      }

      id = R.id.to_comment;
      TextView toComment = ViewBindings.findChildViewById(rootView, id);
      if (toComment == null) {
        break missingId;
      }

      return new NoCommentsLayoutBinding((ConstraintLayout) rootView, noCommentsYet, toComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException carrying the resource name, rather
    // than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
