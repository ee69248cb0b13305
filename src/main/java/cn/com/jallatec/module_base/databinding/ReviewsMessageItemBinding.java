/*
 * Binds the reviews_message_item layout to final typed fields, one for each required child plus
 * the LinearLayout root. inflate builds the layout and passes its root to bind, which must find
 * every child before the private constructor runs, so a finished instance never holds a null view.
 * Nothing else is stored, and getRoot exposes the root for adding to a parent.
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

public final class ReviewsMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionReply;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView likeType;

  @NonNull
  public final TextView replayContent;

  @NonNull
  public final LinearLayout reviewContentLayout;

  @NonNull
  public final TextView tvLikeContent;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View unread;

  private ReviewsMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionReply, @NonNull ImageView ivHead, @NonNull TextView likeType,
      @NonNull TextView replayContent, @NonNull LinearLayout reviewContentLayout,
      @NonNull TextView tvLikeContent, @NonNull TextView tvNickName, @NonNull TextView tvTime,
      @NonNull View unread) {
    this.rootView = rootView;
    this.actionReply = actionReply;
    this.ivHead = ivHead;
    this.likeType = likeType;
    this.replayContent = replayContent;
    this.reviewContentLayout = reviewContentLayout;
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
  public static ReviewsMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes produce no LayoutParams at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root; with true the inflater would return
    // parent instead, and bind would receive parent.
    View root = inflater.inflate(R.layout.reviews_message_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true ends in a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsMessageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order from action_reply to unread; the first one that returns null
    // breaks out with id still set to it.
    missingId: {
      id = R.id.action_reply;
      TextView actionReply = ViewBindings.findChildViewById(rootView, id);
      if (actionReply == null) {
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

      id = R.id.review_content_layout;
      // Like every lookup here, a view with this id but a different class raises
      // ClassCastException at this assignment rather than a null.
      LinearLayout reviewContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewContentLayout == null) {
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

      // The cast requires the layout's top element to be a LinearLayout.
      return new ReviewsMessageItemBinding((LinearLayout) rootView, actionReply, ivHead, likeType,
          replayContent, reviewContentLayout, tvLikeContent, tvNickName, tvTime, unread);
    }
    // The id becomes a readable package:id/name string; e.g. if tv_time is missing, every earlier
    // lookup succeeds and the message names tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
