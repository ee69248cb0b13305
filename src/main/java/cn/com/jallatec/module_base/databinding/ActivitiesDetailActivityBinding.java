/*
 * Binds the activities_detail_activity layout, whose RelativeLayout root holds sixteen required
 * views. They include a RecyclerView, a RichTextWebView, a SmartRefreshLayout, a LinearLayout, a
 * ConstraintLayout, four ImageViews, six TextViews and one plain View. Each inflate overload
 * inflates the layout and passes the root to bind; bind can also be called on a root inflated
 * elsewhere. bind walks the ids in a fixed order and stops at the first one not found under the
 * root, throwing with its resource name. Otherwise it builds the binding with every reference
 * final and non-null.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;
import cn.com.jallatec.module_base.widget.RichTextWebView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Unlike the LinearLayout-rooted bindings beside it, the stored root and the type returned by
 * getRoot are RelativeLayout here.
 */
public final class ActivitiesDetailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activitiesComment;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as the module's RichTextWebView, so the view with id detail_content must be that class
   * or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RichTextWebView detailContent;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFavor;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llFooter;

  /**
   * bind finds this refresh container by id like any other view, so its place in the hierarchy
   * under the root does not matter to the binding.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvJoinCancel;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, after confirming each of the sixteen views is non-null. The
   * constructor itself checks nothing.
   */
  private ActivitiesDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activitiesComment, @NonNull RecyclerView commentList,
      @NonNull ConstraintLayout contentLayout, @NonNull RichTextWebView detailContent,
      @NonNull View divider, @NonNull ImageView ivBack, @NonNull ImageView ivCover,
      @NonNull ImageView ivFavor, @NonNull ImageView ivShare, @NonNull LinearLayout llFooter,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvJoin,
      @NonNull TextView tvJoinCancel, @NonNull TextView tvState, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activitiesComment = activitiesComment;
    this.commentList = commentList;
    this.contentLayout = contentLayout;
    this.detailContent = detailContent;
    this.divider = divider;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivFavor = ivFavor;
    this.ivShare = ivShare;
    this.llFooter = llFooter;
    this.smartRefresh = smartRefresh;
    this.tvJoin = tvJoin;
    this.tvJoinCancel = tvJoinCancel;
    this.tvState = tvState;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a parent, and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only shapes layout parameters. Passing
    // attachToParent as true requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.activities_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesDetailActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id naming that view. For example, if tv_join_cancel is
    // missing, the first twelve lookups succeed and id is left at R.id.tv_join_cancel. The last
    // three views are then never searched.
    missingId: {
      id = R.id.activities_comment;
      TextView activitiesComment = ViewBindings.findChildViewById(rootView, id);
      if (activitiesComment == null) {
        break missingId;
      }

      id = R.id.comment_list;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.detail_content;
      RichTextWebView detailContent = ViewBindings.findChildViewById(rootView, id);
      if (detailContent == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.iv_favor;
      ImageView ivFavor = ViewBindings.findChildViewById(rootView, id);
      if (ivFavor == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_join_cancel;
      TextView tvJoinCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinCancel == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The resource id keeps its mixed case, tv_subTitle, while the field is tvSubTitle. The
      // lookup uses the resource name exactly as written.
      id = R.id.tv_subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or ClassCastException is
      // thrown.
      return new ActivitiesDetailActivityBinding((RelativeLayout) rootView, activitiesComment,
          commentList, contentLayout, detailContent, divider, ivBack, ivCover, ivFavor, ivShare,
          llFooter, smartRefresh, tvJoin, tvJoinCancel, tvState, tvSubTitle, tvTitle);
    }
    // Turns whichever id failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
