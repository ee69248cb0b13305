/*
 * Holds typed references to the twelve required views of the discover_infos_item_fragment layout:
 * a cover image, title and subtitle texts, and a footer of icon and text pairs. Both inflate
 * overloads create the tree and delegate to bind. bind looks up each id in alphabetical order of
 * the id names and builds the holder only after all twelve are found. getRoot returns the same
 * ConstraintLayout that bind received, so the holder and the view tree stay paired for the
 * object's life.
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

public final class DiscoverInfosItemFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextView viewCount;

  @NonNull
  public final ImageView viewIcon;

  /**
   * The constructor is private and only stores references, so bind is the one place where presence
   * and types are checked.
   */
  private DiscoverInfosItemFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivComment, @NonNull ImageView ivCover, @NonNull ImageView ivLocation,
      @NonNull TextView likeCount, @NonNull ImageView likeIcon, @NonNull RelativeLayout rlFooter,
      @NonNull TextView tvComment, @NonNull TextView tvLocation, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull TextView viewCount, @NonNull ImageView viewIcon) {
    this.rootView = rootView;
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
    this.viewCount = viewCount;
    this.viewIcon = viewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverInfosItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attachment. The returned root therefore has no
    // layout params from a container until a caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverInfosItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false, so inflate returns the inflated root rather than
    // parent. Passing parent still gives the root layout params suited to it.
    View root = inflater.inflate(R.layout.discover_infos_item_fragment, parent, false);
    // Only here is the row added to parent. A null parent with attachToParent set to true fails at
    // this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverInfosItemFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Each step stores the id before its lookup, so when any break jumps out of the block, id
    // identifies exactly the view that was not found.
    missingId: {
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

      // The cast requires the layout's top element to be a ConstraintLayout. The twelve references
      // are passed in the same order the constructor declares.
      return new DiscoverInfosItemFragmentBinding((ConstraintLayout) rootView, ivComment, ivCover,
          ivLocation, likeCount, likeIcon, rlFooter, tvComment, tvLocation, tvSubtitle, tvTitle,
          viewCount, viewIcon);
    }
    // Example: if iv_comment, iv_cover and iv_location are found but like_count is not, id equals
    // R.id.like_count. The message then ends with the resource name ending in id/like_count, and
    // the later eight lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
