/*
 * Maps the attention_message_item layout onto final fields: a LinearLayout with a head image,
 * nickname, like type, liked content, time and a content picture. inflate creates the tree and
 * calls bind, which looks up the six children in a fixed order. bind stops at the first absent
 * child and throws an exception that names it. Callers hold the binding and use its fields instead
 * of calling findViewById themselves.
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

public final class AttentionMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contentPic;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView likeType;

  @NonNull
  public final TextView tvLikeContent;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument here is non-null.
   */
  private AttentionMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contentPic, @NonNull ImageView ivHead, @NonNull TextView likeType,
      @NonNull TextView tvLikeContent, @NonNull TextView tvNickName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.contentPic = contentPic;
    this.ivHead = ivHead;
    this.likeType = likeType;
    this.tvLikeContent = tvLikeContent;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttentionMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttentionMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attention_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttentionMessageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow the field order, content_pic first and tv_time last. If both tv_nick_name and
    // tv_time were missing, only tv_nick_name would be reported, because the block exits at the
    // first null.
    missingId: {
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

      return new AttentionMessageItemBinding((LinearLayout) rootView, contentPic, ivHead, likeType,
          tvLikeContent, tvNickName, tvTime);
    }
    // id still holds the failed lookup's value when control leaves the block, so this names the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
