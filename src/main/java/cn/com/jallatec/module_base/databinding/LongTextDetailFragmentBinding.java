/*
 * Holds a direct reference to every id-bearing view in the long_text_detail_fragment layout, so
 * callers can reach each one without repeated lookups. Instances come only from the static
 * factories. Either inflate call turns the layout into a view tree and passes its root to bind.
 * bind looks up each required child by id in a fixed order and only then calls the private
 * constructor. A missing id stops binding with an exception, so a returned instance has all
 * thirty-three public fields non-null, and getRoot gives the tree's top ConstraintLayout.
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

import cn.com.jallatec.module_base.R;
import cn.com.jallatec.module_base.widget.RichTextWebView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** @noinspection deprecation*/
public final class LongTextDetailFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree; kept private and exposed only through getRoot, which returns it with
   * its ConstraintLayout type.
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
   * Like every field here, it is only a reference: bind attaches no adapter, listener or data, so
   * the caller must configure it.
   */
  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView commentsAction;

  @NonNull
  public final ConstraintLayout commentsToolBar;

  @NonNull
  public final TextView commentsTv;

  /**
   * Typed only as View, so only base View methods are available here without a cast; the same
   * holds for dividingLine2 and locationAction.
   */
  @NonNull
  public final View dividingLine;

  @NonNull
  public final View dividingLine2;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final ConstraintLayout followLayout;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final View locationAction;

  @NonNull
  public final ConstraintLayout locationLayout;

  @NonNull
  public final NestedScrollView scrollLayout;

  /**
   * Typed as the SmartRefreshLayout class itself, so that library's methods can be called on it
   * with no cast.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView updateTime;

  @NonNull
  public final ImageView updateTimeIcon;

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

  @NonNull
  public final RichTextWebView webView;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup has returned a non-null view; the arguments follow the field order.
   */
  private LongTextDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ImageView addressDeleteIcon,
      @NonNull ImageView allComment, @NonNull TextView allCommentCount,
      @NonNull ImageView collect, @NonNull TextView collectCount, @NonNull RecyclerView commentList,
      @NonNull TextView commentsAction, @NonNull ConstraintLayout commentsToolBar,
      @NonNull TextView commentsTv, @NonNull View dividingLine, @NonNull View dividingLine2,
      @NonNull ImageView followIcon, @NonNull ConstraintLayout followLayout,
      @NonNull TextView followTv, @NonNull TextView infoTitle, @NonNull ImageView ivBack,
      @NonNull ImageView ivCover, @NonNull ImageView ivShare, @NonNull ImageView like,
      @NonNull TextView likeCount, @NonNull View locationAction,
      @NonNull ConstraintLayout locationLayout, @NonNull NestedScrollView scrollLayout,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView updateTime,
      @NonNull ImageView updateTimeIcon, @NonNull ImageView userIcon, @NonNull TextView userName,
      @NonNull ImageView userType, @NonNull TextView viewCount, @NonNull ImageView viewIcon,
      @NonNull RichTextWebView webView) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind having
    // tested each view first.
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
    this.dividingLine2 = dividingLine2;
    this.followIcon = followIcon;
    this.followLayout = followLayout;
    this.followTv = followTv;
    this.infoTitle = infoTitle;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivShare = ivShare;
    this.like = like;
    this.likeCount = likeCount;
    this.locationAction = locationAction;
    this.locationLayout = locationLayout;
    this.scrollLayout = scrollLayout;
    this.smartRefresh = smartRefresh;
    this.updateTime = updateTime;
    this.updateTimeIcon = updateTimeIcon;
    this.userIcon = userIcon;
    this.userName = userName;
    this.userType = userType;
    this.viewCount = viewCount;
    this.viewIcon = viewIcon;
    this.webView = webView;
  }

  /**
   * Satisfies ViewBinding with a narrowed ConstraintLayout return type, so callers need no cast to
   * use layout-specific methods on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongTextDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root gets no layout params from a parent and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongTextDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so inflate returns the layout's own root
    // rather than parent, which is what bind needs; a non-null parent still supplies layout params
    // for that root.
    View root = inflater.inflate(R.layout.long_text_detail_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongTextDetailFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if address is found but address_delete_icon is absent, the break at the second
    // check leaves id equal to R.id.address_delete_icon, and no later id is tried.
    missingId: {
      id = R.id.address;
      // findChildViewById searches rootView's descendants, not rootView itself. The result's type
      // comes from the variable it is assigned to, so a view of a different class under this id
      // throws ClassCastException here instead of reaching the constructor.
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

      id = R.id.dividing_line_2;
      View dividingLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine2 == null) {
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

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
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

      id = R.id.update_time;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      id = R.id.update_time_icon;
      ImageView updateTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeIcon == null) {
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

      id = R.id.web_view;
      // Last of the thirty-three lookups; a failure here means every earlier view was found, so
      // the message names web_view.
      RichTextWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout's top element is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new LongTextDetailFragmentBinding((ConstraintLayout) rootView, address,
          addressDeleteIcon, allComment, allCommentCount, collect, collectCount, commentList,
          commentsAction, commentsToolBar, commentsTv, dividingLine, dividingLine2, followIcon,
          followLayout, followTv, infoTitle, ivBack, ivCover, ivShare, like, likeCount,
          locationAction, locationLayout, scrollLayout, smartRefresh, updateTime, updateTimeIcon,
          userIcon, userName, userType, viewCount, viewIcon, webView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in, for example, id/web_view when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view is reported with this same exception type, so callers can tell which view
    // failed only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
