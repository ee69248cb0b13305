/*
 * Binds the child views of the info-detail fragment layout to typed final fields, so callers reach
 * each widget without their own id lookups. Both inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind looks up every required child by id and passes
 * them all to the private constructor at once. If any child is absent, no instance is created and
 * an exception names the missing id. Each instance therefore holds the same non-null views for its
 * whole life, and getRoot returns the layout's outer ConstraintLayout.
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

/**
 * Instances are immutable holders of view references: fields are set once in the constructor and
 * never changed, so a new layout needs a new binding.
 */
public final class InfoDetailFragmentBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the given root to ConstraintLayout, so binding a view
   * of another type fails with ClassCastException only after every child lookup has succeeded.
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

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView commentsAction;

  @NonNull
  public final ConstraintLayout commentsToolBar;

  @NonNull
  public final TextView commentsTv;

  /**
   * Typed as plain View, so only View methods are available on the two dividers without a cast.
   */
  @NonNull
  public final View dividingLine;

  @NonNull
  public final View dividingLine2;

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

  /**
   * Declared as plain View rather than a widget subclass, so only View methods such as click
   * listeners and visibility apply without a cast.
   */
  @NonNull
  public final View locationAction;

  @NonNull
  public final ConstraintLayout locationLayout;

  @NonNull
  public final NestedScrollView scrollLayout;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library; it must be present in the
   * layout like every other field here, or bind throws.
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

  /**
   * Module's own RichTextWebView widget; bind fails with ClassCastException if the view under
   * web_view is a different class.
   */
  @NonNull
  public final RichTextWebView webView;

  /**
   * Private so that bind is the only way to create a binding, and bind calls it only after every
   * lookup returned non-null, which backs all the NonNull annotations.
   */
  private InfoDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ImageView addressDeleteIcon,
      @NonNull ImageView allComment, @NonNull TextView allCommentCount,
      @NonNull ImageView collect, @NonNull TextView collectCount,
      @NonNull RecyclerView commentList, @NonNull TextView commentsAction,
      @NonNull ConstraintLayout commentsToolBar, @NonNull TextView commentsTv,
      @NonNull View dividingLine, @NonNull View dividingLine2, @NonNull TextView infoTitle,
      @NonNull ImageView ivBack, @NonNull ImageView ivCover, @NonNull ImageView ivShare,
      @NonNull ImageView like, @NonNull TextView likeCount, @NonNull View locationAction,
      @NonNull ConstraintLayout locationLayout, @NonNull NestedScrollView scrollLayout,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView updateTime,
      @NonNull ImageView updateTimeIcon, @NonNull ImageView userIcon, @NonNull TextView userName,
      @NonNull ImageView userType, @NonNull TextView viewCount, @NonNull ImageView viewIcon,
      @NonNull RichTextWebView webView) {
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
   * Meets the ViewBinding contract by returning the root stored at construction, with no lookup or
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root is created detached and its layout params
   * are not resolved against any parent.
   */
  @NonNull
  public static InfoDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or addView below throws
   * NullPointerException.
   */
  @NonNull
  public static InfoDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater.inflate returns the parent
    // instead of the new root when it attaches; this keeps root pointing at the inflated layout
    // for bind.
    View root = inflater.inflate(R.layout.info_detail_fragment, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflating, which gives the same view tree as inflating with attach
      // set to true while keeping the inflated root in hand.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, for example by a fragment's own inflation, and finds its
   * children through ViewBindings.findChildViewById, which searches the descendants of rootView.
   */
  @NonNull
  public static InfoDetailFragmentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Labeled block: every failed lookup breaks out of it, which skips the constructor and falls
    // through to the throw with id still holding the id just tried. Example: if address and
    // address_delete_icon are found but all_comment is not, id equals R.id.all_comment when the
    // break happens, and the message names that id.
    missingId: {
      id = R.id.address;
      // The generic result is cast to the variable's declared type, so a view of the wrong class
      // under this id throws ClassCastException here instead of taking the missing-id path.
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

      // Lookups run in the same order as the constructor parameters; a later missing view is
      // reported only if every earlier one was found.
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
      // Last required child; reaching the return below means all thirty lookups succeeded.
      RichTextWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast happens only here, after every child is confirmed, so a root of the wrong
      // type with all children present fails with ClassCastException rather than the missing-view
      // message.
      return new InfoDetailFragmentBinding((ConstraintLayout) rootView, address,
          addressDeleteIcon, allComment, allCommentCount, collect, collectCount, commentList,
          commentsAction, commentsToolBar, commentsTv, dividingLine, dividingLine2, infoTitle,
          ivBack, ivCover, ivShare, like, likeCount, locationAction, locationLayout, scrollLayout,
          smartRefresh, updateTime, updateTimeIcon, userIcon, userName, userType, viewCount,
          viewIcon, webView);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // shows the readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails hard instead of returning null or a partial binding, so no caller can ever hold a
    // binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
