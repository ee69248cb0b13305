/*
 * Binds the replies_view layout, rooted in a ConstraintLayout, to a holder with a replies TextView
 * and repliesDetailAction. Only replies is looked up by id. repliesDetailAction is the root view
 * itself, so getRoot and repliesDetailAction return the same object, and a listener set on one is
 * set on the other.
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

public final class RepliesViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView replies;

  @NonNull
  public final ConstraintLayout repliesDetailAction;

  private RepliesViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView replies,
      @NonNull ConstraintLayout repliesDetailAction) {
    this.rootView = rootView;
    this.replies = replies;
    this.repliesDetailAction = repliesDetailAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepliesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepliesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params, and addView attaches only
    // on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.replies_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepliesViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.replies;
      TextView replies = ViewBindings.findChildViewById(rootView, id);
      if (replies == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than looked up, so this step cannot fail; replies is
      // the only id that can appear in the error.
      ConstraintLayout repliesDetailAction = (ConstraintLayout) rootView;

      return new RepliesViewBinding((ConstraintLayout) rootView, replies, repliesDetailAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
