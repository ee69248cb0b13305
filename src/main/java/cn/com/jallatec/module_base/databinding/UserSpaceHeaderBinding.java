/*
 * Holds typed references to the views of the user_space_header layout: a LinearLayout root with a
 * content frame, avatar and level images, and text views for the name, signature and time, plus
 * the fans, follow and like counts, each count inside its own LinearLayout. Both inflate methods
 * end in bind, and callers can also call bind directly on a view tree they already have. bind
 * looks up all twelve child views once and passes them to the private constructor, so every public
 * field is set and final for the life of the object. If any view is missing, no binding is made.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class UserSpaceHeaderBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so the root's declared type stays LinearLayout and
   * matches the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout fansLayout;

  @NonNull
  public final TextView fansNum;

  @NonNull
  public final LinearLayout focusLayout;

  @NonNull
  public final TextView followNum;

  @NonNull
  public final ImageView iconAvatar;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView userSignature;

  @NonNull
  public final TextView userTime;

  private UserSpaceHeaderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull LinearLayout fansLayout, @NonNull TextView fansNum,
      @NonNull LinearLayout focusLayout, @NonNull TextView followNum,
      @NonNull ImageView iconAvatar, @NonNull ImageView levelIcon, @NonNull LinearLayout likeLayout,
      @NonNull TextView likeNum, @NonNull TextView tvName, @NonNull TextView userSignature,
      @NonNull TextView userTime) {
    this.rootView = rootView;
    this.content = content;
    this.fansLayout = fansLayout;
    this.fansNum = fansNum;
    this.focusLayout = focusLayout;
    this.followNum = followNum;
    this.iconAvatar = iconAvatar;
    this.levelIcon = levelIcon;
    this.likeLayout = likeLayout;
    this.likeNum = likeNum;
    this.tvName = tvName;
    this.userSignature = userSignature;
    this.userTime = userTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSpaceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-built layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSpaceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the layout's root attributes
    // become LayoutParams, and the return value stays the inflated root rather than parent.
    // Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.user_space_header, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSpaceHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup first stores its id, then breaks out on null. The checks run in field order, so
    // only the first missing view is named: for example, fans_num is reported when both it and
    // like_num are absent.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fans_layout;
      LinearLayout fansLayout = ViewBindings.findChildViewById(rootView, id);
      if (fansLayout == null) {
        break missingId;
      }

      id = R.id.fans_num;
      TextView fansNum = ViewBindings.findChildViewById(rootView, id);
      if (fansNum == null) {
        break missingId;
      }

      id = R.id.focus_layout;
      LinearLayout focusLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusLayout == null) {
        break missingId;
      }

      id = R.id.follow_num;
      TextView followNum = ViewBindings.findChildViewById(rootView, id);
      if (followNum == null) {
        break missingId;
      }

      id = R.id.icon_avatar;
      ImageView iconAvatar = ViewBindings.findChildViewById(rootView, id);
      if (iconAvatar == null) {
        break missingId;
      }

      id = R.id.level_icon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.like_layout;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.like_num;
      TextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.user_signature;
      TextView userSignature = ViewBindings.findChildViewById(rootView, id);
      if (userSignature == null) {
        break missingId;
      }

      id = R.id.user_time;
      TextView userTime = ViewBindings.findChildViewById(rootView, id);
      if (userTime == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new UserSpaceHeaderBinding((LinearLayout) rootView, content, fansLayout, fansNum,
          focusLayout, followNum, iconAvatar, levelIcon, likeLayout, likeNum, tvName,
          userSignature, userTime);
    }
    // Reached only by a break, so id holds the failing lookup, and getResourceName turns it into
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
