/*
 * Binds the discover_long_text_item_fragment layout to nineteen typed view references. The layout
 * reuses the cover, title, location, counts and footer ids of the infos item and adds follow
 * controls, upload time and user views. inflate builds the tree and always routes through bind.
 * bind checks every id in a fixed order and constructs the holder only when all are present.
 * Callers get the ConstraintLayout root through getRoot and the children through the public final
 * fields. None of these references can be reassigned after construction.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class DiscoverLongTextItemFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView followIcon;

  /**
   * This ConstraintLayout sits inside the root and is a separate view from rootView. bind finds it
   * by id among the views under the root.
   */
  @NonNull
  public final ConstraintLayout followLayout;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final RelativeLayout rlFooter;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView uploadTime;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userType;

  @NonNull
  public final TextView viewCount;

  @NonNull
  public final ImageView viewIcon;

  /**
   * The constructor is private, so every instance comes from bind with all nineteen references
   * checked as non-null.
   */
  private DiscoverLongTextItemFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView followIcon, @NonNull ConstraintLayout followLayout,
      @NonNull TextView followTv, @NonNull ImageView ivComment, @NonNull ImageView ivCover,
      @NonNull ImageView ivLocation, @NonNull TextView likeCount, @NonNull ImageView likeIcon,
      @NonNull RelativeLayout rlFooter, @NonNull TextView tvComment, @NonNull TextView tvLocation,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull TextView uploadTime,
      @NonNull ImageView userIcon, @NonNull TextView userName, @NonNull ImageView userType,
      @NonNull TextView viewCount, @NonNull ImageView viewIcon) {
    this.rootView = rootView;
    this.followIcon = followIcon;
    this.followLayout = followLayout;
    this.followTv = followTv;
    this.ivComment = ivComment;
    this.ivCover = ivCover;
    this.ivLocation = ivLocation;
    this.likeCount = likeCount;
    this.likeIcon = likeIcon;
    this.rlFooter = rlFooter;
    this.tvComment = tvComment;
    this.tvLocation = tvLocation;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.uploadTime = uploadTime;
    this.userIcon = userIcon;
    this.userName = userName;
    this.userType = userType;
    this.viewCount = viewCount;
    this.viewIcon = viewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverLongTextItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container. Callers placing
    // the row in a known ViewGroup should pass it through the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverLongTextItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root that bind expects,
    // not parent. parent is still used to build fitting layout params.
    View root = inflater.inflate(R.layout.discover_long_text_item_fragment, parent, false);
    // Attachment happens only after inflation, and it requires a non-null parent when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverLongTextItemFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // The lookups run in a fixed order and stop at the first missing id. A layout lacking several
    // ids therefore reports only the earliest one in this order.
    missingId: {
      id = R.id.follow_icon;
      ImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      // findChildViewById takes its return type from this variable. A view with this id of another
      // class fails with ClassCastException at the assignment, not with the missing-view error.
      ConstraintLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.follow_tv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.rl_footer;
      RelativeLayout rlFooter = ViewBindings.findChildViewById(rootView, id);
      if (rlFooter == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.upload_time;
      TextView uploadTime = ViewBindings.findChildViewById(rootView, id);
      if (uploadTime == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_type;
      ImageView userType = ViewBindings.findChildViewById(rootView, id);
      if (userType == null) {
        break missingId;
      }

      id = R.id.view_count;
      TextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.view_icon;
      ImageView viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      // This line is reached only when all nineteen lookups returned views. The cast assumes the
      // layout's top element is a ConstraintLayout.
      return new DiscoverLongTextItemFragmentBinding((ConstraintLayout) rootView, followIcon,
          followLayout, followTv, ivComment, ivCover, ivLocation, likeCount, likeIcon, rlFooter,
          tvComment, tvLocation, tvSubtitle, tvTitle, uploadTime, userIcon, userName, userType,
          viewCount, viewIcon);
    }
    // Example: if follow_icon, follow_layout and follow_tv are found but iv_comment is missing, id
    // holds R.id.iv_comment. The exception message then ends with a name of the form
    // package:id/iv_comment, and the remaining fifteen lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
