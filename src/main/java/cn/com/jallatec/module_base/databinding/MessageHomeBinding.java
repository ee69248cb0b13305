/*
 * Binds the message_home layout: a ConstraintLayout root with sixteen required views. These are
 * three plain Views, three RelativeLayouts, four ImageViews, four TextViews, a SlidingTabLayout
 * from the project's UI library and a ViewPager. inflate creates the tree and passes it to bind.
 * bind resolves every ID in field order and constructs the binding only once all sixteen are
 * found. The fields are final and public, so callers read them directly. The binding holds no
 * other state and does not connect the tab layout to the pager; that wiring is left to callers.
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
import androidx.viewpager.widget.ViewPager;

import cn.com.jallatec.lib_ui.wiget.SlidingTabLayout;
import cn.com.jallatec.module_base.R;

public final class MessageHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, like the other two unread tips; any widget type in the XML satisfies
   * the lookup, but callers get only View methods.
   */
  @NonNull
  public final View attentionUnreadTip;

  @NonNull
  public final View commandUnreadTip;

  @NonNull
  public final View likeUnreadTip;

  @NonNull
  public final ImageView messageAttentionIv;

  @NonNull
  public final RelativeLayout messageAttentionLayout;

  @NonNull
  public final TextView messageAttentionTv;

  @NonNull
  public final ImageView messageClearIv;

  @NonNull
  public final ImageView messagePraiseIv;

  @NonNull
  public final RelativeLayout messagePraiseLayout;

  @NonNull
  public final TextView messagePraiseTv;

  @NonNull
  public final ImageView messageReviewsIv;

  @NonNull
  public final RelativeLayout messageReviewsLayout;

  @NonNull
  public final TextView messageReviewsTv;

  @NonNull
  public final TextView messageTitle;

  /**
   * findChildViewById is generic, so the cast to SlidingTabLayout and ViewPager happens at
   * assignment in bind. The XML must declare these classes or subclasses for these IDs, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private MessageHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View attentionUnreadTip,
      @NonNull View commandUnreadTip, @NonNull View likeUnreadTip,
      @NonNull ImageView messageAttentionIv, @NonNull RelativeLayout messageAttentionLayout,
      @NonNull TextView messageAttentionTv, @NonNull ImageView messageClearIv,
      @NonNull ImageView messagePraiseIv, @NonNull RelativeLayout messagePraiseLayout,
      @NonNull TextView messagePraiseTv, @NonNull ImageView messageReviewsIv,
      @NonNull RelativeLayout messageReviewsLayout, @NonNull TextView messageReviewsTv,
      @NonNull TextView messageTitle, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.attentionUnreadTip = attentionUnreadTip;
    this.commandUnreadTip = commandUnreadTip;
    this.likeUnreadTip = likeUnreadTip;
    this.messageAttentionIv = messageAttentionIv;
    this.messageAttentionLayout = messageAttentionLayout;
    this.messageAttentionTv = messageAttentionTv;
    this.messageClearIv = messageClearIv;
    this.messagePraiseIv = messagePraiseIv;
    this.messagePraiseLayout = messagePraiseLayout;
    this.messagePraiseTv = messagePraiseTv;
    this.messageReviewsIv = messageReviewsIv;
    this.messageReviewsLayout = messageReviewsLayout;
    this.messageReviewsTv = messageReviewsTv;
    this.messageTitle = messageTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so bind always receives the layout's own root. If the
    // inflater attached the view, it would return the parent instead, and the cast in bind would
    // apply to the wrong view.
    View root = inflater.inflate(R.layout.message_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // IDs are resolved in the same order as the fields. A layout missing both message_title and
    // view_pager reports message_title, since the block exits at the first null.
    missingId: {
      id = R.id.attention_unread_tip;
      View attentionUnreadTip = ViewBindings.findChildViewById(rootView, id);
      if (attentionUnreadTip == null) {
        break missingId;
      }

      id = R.id.command_unread_tip;
      View commandUnreadTip = ViewBindings.findChildViewById(rootView, id);
      if (commandUnreadTip == null) {
        break missingId;
      }

      id = R.id.like_unread_tip;
      View likeUnreadTip = ViewBindings.findChildViewById(rootView, id);
      if (likeUnreadTip == null) {
        break missingId;
      }

      id = R.id.message_attention_iv;
      ImageView messageAttentionIv = ViewBindings.findChildViewById(rootView, id);
      if (messageAttentionIv == null) {
        break missingId;
      }

      id = R.id.message_attention_layout;
      RelativeLayout messageAttentionLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageAttentionLayout == null) {
        break missingId;
      }

      id = R.id.message_attention_tv;
      TextView messageAttentionTv = ViewBindings.findChildViewById(rootView, id);
      if (messageAttentionTv == null) {
        break missingId;
      }

      id = R.id.message_clear_iv;
      ImageView messageClearIv = ViewBindings.findChildViewById(rootView, id);
      if (messageClearIv == null) {
        break missingId;
      }

      id = R.id.message_praise_iv;
      ImageView messagePraiseIv = ViewBindings.findChildViewById(rootView, id);
      if (messagePraiseIv == null) {
        break missingId;
      }

      id = R.id.message_praise_layout;
      RelativeLayout messagePraiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (messagePraiseLayout == null) {
        break missingId;
      }

      id = R.id.message_praise_tv;
      TextView messagePraiseTv = ViewBindings.findChildViewById(rootView, id);
      if (messagePraiseTv == null) {
        break missingId;
      }

      id = R.id.message_reviews_iv;
      ImageView messageReviewsIv = ViewBindings.findChildViewById(rootView, id);
      if (messageReviewsIv == null) {
        break missingId;
      }

      id = R.id.message_reviews_layout;
      RelativeLayout messageReviewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageReviewsLayout == null) {
        break missingId;
      }

      id = R.id.message_reviews_tv;
      TextView messageReviewsTv = ViewBindings.findChildViewById(rootView, id);
      if (messageReviewsTv == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups returned non-null; the root cast
      // requires a ConstraintLayout at the top of message_home.
      return new MessageHomeBinding((ConstraintLayout) rootView, attentionUnreadTip,
          commandUnreadTip, likeUnreadTip, messageAttentionIv, messageAttentionLayout,
          messageAttentionTv, messageClearIv, messagePraiseIv, messagePraiseLayout, messagePraiseTv,
          messageReviewsIv, messageReviewsLayout, messageReviewsTv, messageTitle, tabLayout,
          viewPager);
    }
    // The numeric ID is turned into its resource name so the message reads as a name rather than a
    // number. The exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
