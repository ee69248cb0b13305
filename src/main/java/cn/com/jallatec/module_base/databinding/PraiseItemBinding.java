/*
 * Binds the praise_item layout to typed fields. The LinearLayout root holds a head image,
 * nickname, time, like text and icon, a type text, a content picture, a descriptive LinearLayout
 * and an unread view. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves the nine children in a fixed order and builds the binding only when each is found;
 * otherwise it throws, naming the first missing ID.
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

public final class PraiseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contentPic;

  @NonNull
  public final LinearLayout desLayout;

  @NonNull
  public final ImageView ivHead;

  /**
   * likeIcon and unread are held as plain View, so the binding requires only that a view with each
   * ID exists, whatever its type.
   */
  @NonNull
  public final View likeIcon;

  @NonNull
  public final TextView tvLikeContent;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView typeContent;

  @NonNull
  public final View unread;

  private PraiseItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView contentPic,
      @NonNull LinearLayout desLayout, @NonNull ImageView ivHead, @NonNull View likeIcon,
      @NonNull TextView tvLikeContent, @NonNull TextView tvNickName, @NonNull TextView tvTime,
      @NonNull TextView typeContent, @NonNull View unread) {
    this.rootView = rootView;
    this.contentPic = contentPic;
    this.desLayout = desLayout;
    this.ivHead = ivHead;
    this.likeIcon = likeIcon;
    this.tvLikeContent = tvLikeContent;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
    this.typeContent = typeContent;
    this.unread = unread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PraiseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PraiseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind casts and searches.
    // When attachToParent is true, addView attaches the root, and parent must be non-null.
    View root = inflater.inflate(R.layout.praise_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PraiseItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, and a null result breaks out of the block
    // with that ID still set. For example, if every view up to tv_time exists but type_content
    // does not, the message names type_content and unread is never searched.
    missingId: {
      id = R.id.content_pic;
      ImageView contentPic = ViewBindings.findChildViewById(rootView, id);
      if (contentPic == null) {
        break missingId;
      }

      id = R.id.des_layout;
      LinearLayout desLayout = ViewBindings.findChildViewById(rootView, id);
      if (desLayout == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.like_icon;
      View likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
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

      id = R.id.type_content;
      TextView typeContent = ViewBindings.findChildViewById(rootView, id);
      if (typeContent == null) {
        break missingId;
      }

      id = R.id.unread;
      View unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. A root of another type throws
      // ClassCastException even when all nine children were found.
      return new PraiseItemBinding((LinearLayout) rootView, contentPic, desLayout, ivHead, likeIcon,
          tvLikeContent, tvNickName, tvTime, typeContent, unread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
