/*
 * Binds the question_comment_list_item layout, holding eleven required views under a
 * ConstraintLayout root: four text views, four image views, an ExpandableTextView and two
 * RecyclerViews. inflate produces the hierarchy and calls bind; bind resolves every id in a fixed
 * order and builds the instance only when all are found, otherwise throwing with the first missing
 * id. Fields are final and refer to the same view objects as the hierarchy from getRoot, so
 * changes made through them show in that hierarchy.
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

public final class QuestionCommentListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ExpandableTextView is a class from the app's own UI package; bind's assignment casts the
   * lookup result to it, so the view at comment_content must be that class or a subclass, or bind
   * throws ClassCastException.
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

  /**
   * Each RecyclerView field is a separate instance inside this item, so adapters and layout
   * managers set on this one do not affect commentsPhotoList.
   */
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

  @NonNull
  public final ImageView updateTimeIcon;

  /**
   * Callable only from bind, which supplies the arguments in lookup order after checking each for
   * null.
   */
  private QuestionCommentListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableTextView commentContent, @NonNull TextView commentLikeCount,
      @NonNull ImageView commentLikeIcon, @NonNull TextView commentReplyCount,
      @NonNull ImageView commentReplyIcon, @NonNull RecyclerView commentReplyList,
      @NonNull TextView commentTime, @NonNull ImageView commentUserIcon,
      @NonNull TextView commentUserName, @NonNull RecyclerView commentsPhotoList,
      @NonNull ImageView updateTimeIcon) {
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
    this.updateTimeIcon = updateTimeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionCommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionCommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_comment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionCommentListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup leaves the block with id set to that view's id. For example, if
    // comment_content through comment_user_name are found but comments_photo_list is not, id is
    // R.id.comments_photo_list when the exception is built, and update_time_icon is never looked
    // up.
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

      id = R.id.update_time_icon;
      ImageView updateTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeIcon == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups pass, so a missing view is always reported
      // before a wrong root type.
      return new QuestionCommentListItemBinding((ConstraintLayout) rootView, commentContent,
          commentLikeCount, commentLikeIcon, commentReplyCount, commentReplyIcon, commentReplyList,
          commentTime, commentUserIcon, commentUserName, commentsPhotoList, updateTimeIcon);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message;
    // the id itself is not part of the text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
