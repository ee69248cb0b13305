/*
 * Binds the review_dynamic_item layout to typed fields so callers reach its views without their
 * own lookups. Both inflate overloads build the layout and pass its root to bind, which finds each
 * required child by id and only then calls the private constructor; a view inflated elsewhere goes
 * straight to bind. Instances hold nothing but these final references, and getRoot hands back the
 * top LinearLayout.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class ReviewDynamicItemBinding implements ViewBinding {
  /**
   * Private and typed LinearLayout because bind casts the root to that class; getRoot is its only
   * accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionReply;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView contentPic;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView likeType;

  @NonNull
  public final TextView replayContent;

  @NonNull
  public final TextView tvLikeContent;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View unread;

  /**
   * Only bind calls this, after it has checked that none of these views is null.
   */
  private ReviewDynamicItemBinding(@NonNull LinearLayout rootView, @NonNull TextView actionReply,
      @NonNull LinearLayout content, @NonNull ImageView contentPic, @NonNull ImageView ivHead,
      @NonNull TextView likeType, @NonNull TextView replayContent, @NonNull TextView tvLikeContent,
      @NonNull TextView tvNickName, @NonNull TextView tvTime, @NonNull View unread) {
    this.rootView = rootView;
    this.actionReply = actionReply;
    this.content = content;
    this.contentPic = contentPic;
    this.ivHead = ivHead;
    this.likeType = likeType;
    this.replayContent = replayContent;
    this.tvLikeContent = tvLikeContent;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
    this.unread = unread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent only supplies layout parameters; attaching by
    // hand below keeps the inflated root, not the parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.review_dynamic_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewDynamicItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so breaking out leaves it holding the first missing view; if
    // both content and tv_time are absent, only content is reported.
    missingId: {
      id = R.id.action_reply;
      // The view's class comes from the variable's type, so a view with this id but of another
      // class throws a ClassCastException instead of yielding null.
      TextView actionReply = ViewBindings.findChildViewById(rootView, id);
      if (actionReply == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_pic;
      ImageView contentPic = ViewBindings.findChildViewById(rootView, id);
      if (contentPic == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.like_type;
      TextView likeType = ViewBindings.findChildViewById(rootView, id);
      if (likeType == null) {
        break missingId;
      }

      id = R.id.replay_content;
      TextView replayContent = ViewBindings.findChildViewById(rootView, id);
      if (replayContent == null) {
        break missingId;
      }

      id = R.id.tv_like_content;
      TextView tvLikeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeContent == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.unread;
      View unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      return new ReviewDynamicItemBinding((LinearLayout) rootView, actionReply, content, contentPic,
          ivHead, likeType, replayContent, tvLikeContent, tvNickName, tvTime, unread);
    }
    // getResourceName turns the id into the full package:id/name form, so a missing like_type
    // gives a message ending in "id/like_type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
