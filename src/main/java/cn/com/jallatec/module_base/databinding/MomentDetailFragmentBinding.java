/*
 * Holds typed references to the 28 required views of the moment_detail_fragment layout, including
 * a SmartRefreshLayout, a NestedScrollView, two RecyclerView lists and an ExpandableTextView from
 * the app's UI library. Both inflate overloads inflate the tree and pass it to bind, which looks
 * up every id in a fixed order and throws on the first absent one, so the private constructor only
 * ever receives non-null views. Nested containers such as smartRefresh and scrollLayout are found
 * the same way as leaf views, because each lookup searches all descendants of the root.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_ui.wiget.expand.ExpandableTextView;
import cn.com.jallatec.module_base.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MomentDetailFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout; private, and exposed only through getRoot, which returns it as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressDeleteIcon;

  @NonNull
  public final ImageView allComment;

  @NonNull
  public final TextView allCommentCount;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final TextView collectCount;

  /**
   * A RecyclerView with no adapter or layout manager set here; whoever owns this binding has to
   * supply both before any items appear.
   */
  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView commentsAction;

  @NonNull
  public final ConstraintLayout commentsToolBar;

  @NonNull
  public final TextView commentsTv;

  @NonNull
  public final View dividingLine;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final ConstraintLayout followLayout;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView likeCount;

  /**
   * Declared as a plain View, so only View methods are available without a cast, whatever widget
   * the layout uses here.
   */
  @NonNull
  public final View locationAction;

  @NonNull
  public final ConstraintLayout locationLayout;

  /**
   * Typed as the custom ExpandableTextView, so the layout must declare exactly that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final ExpandableTextView momentsDescription;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final NestedScrollView scrollLayout;

  /**
   * Third-party refresh container that bind requires like every other view, so a layout without it
   * cannot be bound.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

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
   * Takes the root plus 28 views by position. Many parameters share a type, such as the ImageView
   * pair collect and like or the TextView pair likeCount and viewCount, so swapping two same-typed
   * arguments compiles and silently binds the wrong view.
   */
  private MomentDetailFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull ImageView addressDeleteIcon, @NonNull ImageView allComment,
      @NonNull TextView allCommentCount, @NonNull ImageView collect,
      @NonNull TextView collectCount, @NonNull RecyclerView commentList,
      @NonNull TextView commentsAction, @NonNull ConstraintLayout commentsToolBar,
      @NonNull TextView commentsTv, @NonNull View dividingLine, @NonNull ImageView followIcon,
      @NonNull ConstraintLayout followLayout, @NonNull TextView followTv, @NonNull ImageView like,
      @NonNull TextView likeCount, @NonNull View locationAction,
      @NonNull ConstraintLayout locationLayout, @NonNull ExpandableTextView momentsDescription,
      @NonNull RecyclerView photoList, @NonNull NestedScrollView scrollLayout,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView uploadTime,
      @NonNull ImageView userIcon, @NonNull TextView userName, @NonNull ImageView userType,
      @NonNull TextView viewCount, @NonNull ImageView viewIcon) {
    this.rootView = rootView;
    this.address = address;
    this.addressDeleteIcon = addressDeleteIcon;
    this.allComment = allComment;
    this.allCommentCount = allCommentCount;
    this.collect = collect;
    this.collectCount = collectCount;
    this.commentList = commentList;
    this.commentsAction = commentsAction;
    this.commentsToolBar = commentsToolBar;
    this.commentsTv = commentsTv;
    this.dividingLine = dividingLine;
    this.followIcon = followIcon;
    this.followLayout = followLayout;
    this.followTv = followTv;
    this.like = like;
    this.likeCount = likeCount;
    this.locationAction = locationAction;
    this.locationLayout = locationLayout;
    this.momentsDescription = momentsDescription;
    this.photoList = photoList;
    this.scrollLayout = scrollLayout;
    this.smartRefresh = smartRefresh;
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

  /**
   * Shortcut for an unattached tree with no parent, so the root receives no layout parameters from
   * a container.
   */
  @NonNull
  public static MomentDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that parent only supplies layout parameters and the call returns the layout
    // root; returning parent instead would make bind look for the ids under the wrong view.
    View root = inflater.inflate(R.layout.moment_detail_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup first stores its id, then breaks out on null, leaving id
    // pointing at the first absent view in the order below. Each of the 28 lookups walks the
    // root's children again, and a found view whose class differs from its local variable throws
    // ClassCastException rather than reaching the missing-id path.
    missingId: {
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

      id = R.id.all_comment;
      ImageView allComment = ViewBindings.findChildViewById(rootView, id);
      if (allComment == null) {
        break missingId;
      }

      id = R.id.all_comment_count;
      TextView allCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (allCommentCount == null) {
        break missingId;
      }

      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.collect_count;
      TextView collectCount = ViewBindings.findChildViewById(rootView, id);
      if (collectCount == null) {
        break missingId;
      }

      id = R.id.comment_list;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.comments_action;
      TextView commentsAction = ViewBindings.findChildViewById(rootView, id);
      if (commentsAction == null) {
        break missingId;
      }

      id = R.id.comments_tool_bar;
      ConstraintLayout commentsToolBar = ViewBindings.findChildViewById(rootView, id);
      if (commentsToolBar == null) {
        break missingId;
      }

      id = R.id.comments_tv;
      TextView commentsTv = ViewBindings.findChildViewById(rootView, id);
      if (commentsTv == null) {
        break missingId;
      }

      id = R.id.dividing_line;
      View dividingLine = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine == null) {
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

      id = R.id.like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.location_action;
      View locationAction = ViewBindings.findChildViewById(rootView, id);
      if (locationAction == null) {
        break missingId;
      }

      id = R.id.location_layout;
      ConstraintLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.moments_description;
      ExpandableTextView momentsDescription = ViewBindings.findChildViewById(rootView, id);
      if (momentsDescription == null) {
        break missingId;
      }

      id = R.id.photo_list;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      // scroll_layout and smart_refresh are containers, but finding them does not depend on the
      // lookups of the views inside them, because each search starts again from the root.
      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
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

      // Last check: reaching the return below means all 28 lookups succeeded.
      id = R.id.view_icon;
      ImageView viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new MomentDetailFragmentBinding((ConstraintLayout) rootView, address, addressDeleteIcon,
          allComment, allCommentCount, collect, collectCount, commentList, commentsAction,
          commentsToolBar, commentsTv, dividingLine, followIcon, followLayout, followTv, like,
          likeCount, locationAction, locationLayout, momentsDescription, photoList, scrollLayout,
          smartRefresh, uploadTime, userIcon, userName, userType, viewCount, viewIcon);
    }
    // Reports only the first missing view: if both like and view_icon were absent, id still holds
    // R.id.like because the block exits at that check, and the message ends in id/like.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
