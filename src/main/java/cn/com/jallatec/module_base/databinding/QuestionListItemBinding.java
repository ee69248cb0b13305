/*
 * Gives typed access to the 21 child views of the question_list_item layout, covering title,
 * address, answer, follow, like, comment and view-count parts, plus a nested photo RecyclerView.
 * inflate builds the tree from the layout resource and then calls bind. bind resolves each child
 * by ID in a fixed order and only then calls the private constructor. So a returned instance has
 * every field non-null, and a missing child aborts with an exception naming its ID. getRoot
 * exposes the ConstraintLayout root that holds them.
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

import cn.com.jallatec.module_base.R;

public final class QuestionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressDeleteIcon;

  @NonNull
  public final TextView answerDescription;

  @NonNull
  public final ImageView answerIcon;

  @NonNull
  public final TextView answerName;

  @NonNull
  public final ImageView answerType;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final ConstraintLayout followLayout;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView likeIcon;

  /**
   * Typed as plain View, so only View methods such as click listeners or visibility are available
   * without a cast.
   */
  @NonNull
  public final View locationAction;

  @NonNull
  public final ConstraintLayout locationLayout;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final TextView uploadTime;

  @NonNull
  public final TextView viewCount;

  @NonNull
  public final ImageView viewIcon;

  private QuestionListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull ImageView addressDeleteIcon, @NonNull TextView answerDescription,
      @NonNull ImageView answerIcon, @NonNull TextView answerName, @NonNull ImageView answerType,
      @NonNull TextView commentCount, @NonNull ImageView commentIcon,
      @NonNull ImageView followIcon, @NonNull ConstraintLayout followLayout,
      @NonNull TextView followTv, @NonNull TextView likeCount, @NonNull ImageView likeIcon,
      @NonNull View locationAction, @NonNull ConstraintLayout locationLayout,
      @NonNull RecyclerView photoList, @NonNull TextView questionTitle,
      @NonNull ConstraintLayout replyLayout, @NonNull TextView uploadTime,
      @NonNull TextView viewCount, @NonNull ImageView viewIcon) {
    this.rootView = rootView;
    this.address = address;
    this.addressDeleteIcon = addressDeleteIcon;
    this.answerDescription = answerDescription;
    this.answerIcon = answerIcon;
    this.answerName = answerName;
    this.answerType = answerType;
    this.commentCount = commentCount;
    this.commentIcon = commentIcon;
    this.followIcon = followIcon;
    this.followLayout = followLayout;
    this.followTv = followTv;
    this.likeCount = likeCount;
    this.likeIcon = likeIcon;
    this.locationAction = locationAction;
    this.locationLayout = locationLayout;
    this.photoList = photoList;
    this.questionTitle = questionTitle;
    this.replyLayout = replyLayout;
    this.uploadTime = uploadTime;
    this.viewCount = viewCount;
    this.viewIcon = viewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's own layout_* attributes are not
    // applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build fitting layout params, while attachToRoot false keeps the
    // returned view the item root. Attaching happens only through the explicit addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.question_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      // Lookups run in alphabetical ID order, and the first null jumps out of the block with id
      // still set. For example, with follow_icon and view_icon both missing, the loop stops at
      // follow_icon. The error then names follow_icon, and view_icon is never searched.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_delete_icon;
      ImageView addressDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressDeleteIcon == null) {
        break missingId;
      }

      id = R.id.answer_description;
      TextView answerDescription = ViewBindings.findChildViewById(rootView, id);
      if (answerDescription == null) {
        break missingId;
      }

      id = R.id.answer_icon;
      ImageView answerIcon = ViewBindings.findChildViewById(rootView, id);
      if (answerIcon == null) {
        break missingId;
      }

      id = R.id.answer_name;
      TextView answerName = ViewBindings.findChildViewById(rootView, id);
      if (answerName == null) {
        break missingId;
      }

      id = R.id.answer_type;
      ImageView answerType = ViewBindings.findChildViewById(rootView, id);
      if (answerType == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.comment_icon;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.follow_icon;
      ImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      ConstraintLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.follow_tv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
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

      id = R.id.location_action;
      // Accepts a child of any View subtype under this ID, since the lookup is typed only as View.
      View locationAction = ViewBindings.findChildViewById(rootView, id);
      if (locationAction == null) {
        break missingId;
      }

      id = R.id.location_layout;
      ConstraintLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.photo_list;
      // The nested RecyclerView is only located here; it gets no adapter or layout manager from
      // this class.
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      ConstraintLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.upload_time;
      TextView uploadTime = ViewBindings.findChildViewById(rootView, id);
      if (uploadTime == null) {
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

      // Reached only when all 21 lookups returned non-null. The cast throws ClassCastException if
      // the root passed to bind is not a ConstraintLayout.
      return new QuestionListItemBinding((ConstraintLayout) rootView, address, addressDeleteIcon,
          answerDescription, answerIcon, answerName, answerType, commentCount, commentIcon,
          followIcon, followLayout, followTv, likeCount, likeIcon, locationAction, locationLayout,
          photoList, questionTitle, replyLayout, uploadTime, viewCount, viewIcon);
    }
    // Turns the integer id of the failed lookup into its package:type/entry resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
