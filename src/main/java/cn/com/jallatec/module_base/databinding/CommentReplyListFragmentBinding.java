/*
 * Maps the comment_reply_list_fragment layout onto fourteen typed view fields under a
 * ConstraintLayout root. Its fields and lookup order match CommentReplyListActivityBinding and
 * only the root type differs, so code written against one can use the same field names with the
 * other. Callers inflate through one of the two inflate methods, which delegate to bind, or call
 * bind on an existing tree. bind returns only when every id is found; otherwise it throws a
 * NullPointerException naming the first absent one.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommentReplyListFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; bind's cast fixes this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final, non-null after a successful bind, and refers to a view inside
   * rootView's tree.
   */
  @NonNull
  public final TextView allComments;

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
  public final TextView commentTime;

  @NonNull
  public final ImageView commentUserIcon;

  @NonNull
  public final TextView commentUserName;

  @NonNull
  public final TextView commentsAction;

  @NonNull
  public final ConstraintLayout commentsToolBar;

  @NonNull
  public final View dividingLine;

  /**
   * Found by id only; bind sets neither its adapter nor its layout manager, so the caller has to
   * supply both before it can show items.
   */
  @NonNull
  public final RecyclerView replyList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Only bind calls this constructor, after confirming each argument is non-null.
   */
  private CommentReplyListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allComments, @NonNull ExpandableTextView commentContent,
      @NonNull TextView commentLikeCount, @NonNull ImageView commentLikeIcon,
      @NonNull TextView commentReplyCount, @NonNull ImageView commentReplyIcon,
      @NonNull TextView commentTime, @NonNull ImageView commentUserIcon,
      @NonNull TextView commentUserName, @NonNull TextView commentsAction,
      @NonNull ConstraintLayout commentsToolBar, @NonNull View dividingLine,
      @NonNull RecyclerView replyList, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.allComments = allComments;
    this.commentContent = commentContent;
    this.commentLikeCount = commentLikeCount;
    this.commentLikeIcon = commentLikeIcon;
    this.commentReplyCount = commentReplyCount;
    this.commentReplyIcon = commentReplyIcon;
    this.commentTime = commentTime;
    this.commentUserIcon = commentUserIcon;
    this.commentUserName = commentUserName;
    this.commentsAction = commentsAction;
    this.commentsToolBar = commentsToolBar;
    this.dividingLine = dividingLine;
    this.replyList = replyList;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentReplyListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentReplyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added with addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.comment_reply_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentReplyListFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first writes its id into id, so breaking out of the labeled block carries the
    // failed id to the error path; with fourteen checks in order, a layout lacking both reply_list
    // and smart_refresh reports only reply_list.
    missingId: {
      id = R.id.all_comments;
      TextView allComments = ViewBindings.findChildViewById(rootView, id);
      if (allComments == null) {
        break missingId;
      }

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

      id = R.id.comments_action;
      TextView commentsAction = ViewBindings.findChildViewById(rootView, id);
      if (commentsAction == null) {
        break missingId;
      }

      id = R.id.comments_tool_bar;
      // Assigned to a ConstraintLayout variable, so a view of another class under
      // comments_tool_bar throws ClassCastException here rather than yielding null.
      ConstraintLayout commentsToolBar = ViewBindings.findChildViewById(rootView, id);
      if (commentsToolBar == null) {
        break missingId;
      }

      id = R.id.dividing_line;
      View dividingLine = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.reply_list;
      RecyclerView replyList = ViewBindings.findChildViewById(rootView, id);
      if (replyList == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root cast to ConstraintLayout is the
      // last check.
      return new CommentReplyListFragmentBinding((ConstraintLayout) rootView, allComments,
          commentContent, commentLikeCount, commentLikeIcon, commentReplyCount, commentReplyIcon,
          commentTime, commentUserIcon, commentUserName, commentsAction, commentsToolBar,
          dividingLine, replyList, smartRefresh);
    }
    // getResourceName renders the failing id as a resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
