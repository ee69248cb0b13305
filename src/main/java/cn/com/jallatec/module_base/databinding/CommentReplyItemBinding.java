/*
 * Gives typed access to the four identified children of the comment_reply_item layout, an
 * ExpandableTextView and three TextViews, under a ConstraintLayout root. inflate creates the view
 * tree and forwards it to bind, and bind either returns a binding with every field set or throws
 * naming the first child it could not find.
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

import cn.com.jallatec.lib_ui.wiget.expand.ExpandableTextView;
import cn.com.jallatec.module_base.R;

public final class CommentReplyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned once in the private constructor and never changed; read these rather than searching
   * the row's views again.
   */
  @NonNull
  public final ExpandableTextView interactionContent;

  @NonNull
  public final TextView interactionName;

  @NonNull
  public final TextView interctedName;

  @NonNull
  public final TextView replyTv;

  private CommentReplyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableTextView interactionContent, @NonNull TextView interactionName,
      @NonNull TextView interctedName, @NonNull TextView replyTv) {
    this.rootView = rootView;
    this.interactionContent = interactionContent;
    this.interactionName = interactionName;
    this.interctedName = interctedName;
    this.replyTv = replyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the following step, so the inflater receives false regardless of
    // attachToParent; a true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.comment_reply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentReplyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it holds the resource id of the first
    // absent view, which the code after the block reports.
    missingId: {
      id = R.id.interaction_content;
      ExpandableTextView interactionContent = ViewBindings.findChildViewById(rootView, id);
      if (interactionContent == null) {
        break missingId;
      }

      id = R.id.interaction_name;
      TextView interactionName = ViewBindings.findChildViewById(rootView, id);
      if (interactionName == null) {
        break missingId;
      }

      id = R.id.intercted_name;
      TextView interctedName = ViewBindings.findChildViewById(rootView, id);
      if (interctedName == null) {
        break missingId;
      }

      id = R.id.reply_tv;
      TextView replyTv = ViewBindings.findChildViewById(rootView, id);
      if (replyTv == null) {
        break missingId;
      }

      // The cast requires the root element of comment_reply_item to be a ConstraintLayout.
      return new CommentReplyItemBinding((ConstraintLayout) rootView, interactionContent,
          interactionName, interctedName, replyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
