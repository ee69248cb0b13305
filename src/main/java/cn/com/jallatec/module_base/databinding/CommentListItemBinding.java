/*
 * Turns the comment_list_item layout into an object holding typed references to its ten identified
 * child views and its ConstraintLayout root. A caller either inflates the layout through one of
 * the two inflate overloads, both of which end in bind, or passes an already inflated view
 * straight to bind. bind looks up every child by resource id and throws as soon as one cannot be
 * found, so a returned binding has every field set. Callers then read the public fields instead of
 * searching the tree again.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_ui.wiget.expand.ExpandableTextView;
import cn.com.jallatec.module_base.R;

public final class CommentListItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out through getRoot, which returns it
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once by the constructor, so a binding stays tied to
   * the single view tree it was built from.
   */
  @NonNull
  public final ExpandableTextView commentContent;

  @NonNull
  public final TextView commentLikeCount;

  @NonNull
  public final ImageView commentLikeIcon;

  @NonNull
  public final TextView commentReplyCount;

  @NonNull
  public final ImageView commentReplyIcon;

  @NonNull
  public final RecyclerView commentReplyList;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final ImageView commentUserIcon;

  @NonNull
  public final TextView commentUserName;

  @NonNull
  public final RecyclerView commentsPhotoList;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private CommentListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableTextView commentContent, @NonNull TextView commentLikeCount,
      @NonNull ImageView commentLikeIcon, @NonNull TextView commentReplyCount,
      @NonNull ImageView commentReplyIcon, @NonNull RecyclerView commentReplyList,
      @NonNull TextView commentTime, @NonNull ImageView commentUserIcon,
      @NonNull TextView commentUserName, @NonNull RecyclerView commentsPhotoList) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.commentLikeCount = commentLikeCount;
    this.commentLikeIcon = commentLikeIcon;
    this.commentReplyCount = commentReplyCount;
    this.commentReplyIcon = commentReplyIcon;
    this.commentReplyList = commentReplyList;
    this.commentTime = commentTime;
    this.commentUserIcon = commentUserIcon;
    this.commentUserName = commentUserName;
    this.commentsPhotoList = commentsPhotoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root element are not resolved against any
   * container; use the three-argument overload when the view will sit inside a ViewGroup.
   */
  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only resolves the root's layout
    // attributes, and attaching, when asked for, happens in the next step. With attachToParent
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.comment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so a break leaves id naming the first view not
    // found; if comment_like_icon is absent, the two earlier lookups succeed and id still holds
    // comment_like_icon when control leaves the block.
    missingId: {
      id = R.id.comment_content;
      ExpandableTextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_like_count;
      TextView commentLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeCount == null) {
        break missingId;
      }

      id = R.id.comment_like_icon;
      ImageView commentLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeIcon == null) {
        break missingId;
      }

      id = R.id.comment_reply_count;
      TextView commentReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyCount == null) {
        break missingId;
      }

      id = R.id.comment_reply_icon;
      ImageView commentReplyIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyIcon == null) {
        break missingId;
      }

      id = R.id.comment_reply_list;
      RecyclerView commentReplyList = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyList == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.comment_user_icon;
      ImageView commentUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentUserIcon == null) {
        break missingId;
      }

      id = R.id.comment_user_name;
      TextView commentUserName = ViewBindings.findChildViewById(rootView, id);
      if (commentUserName == null) {
        break missingId;
      }

      id = R.id.comments_photo_list;
      RecyclerView commentsPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (commentsPhotoList == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast assumes the layout's root element is
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new CommentListItemBinding((ConstraintLayout) rootView, commentContent,
          commentLikeCount, commentLikeIcon, commentReplyCount, commentReplyIcon, commentReplyList,
          commentTime, commentUserIcon, commentUserName, commentsPhotoList);
    }
    // Converts the numeric id into its full resource name, so the exception message identifies the
    // absent view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
