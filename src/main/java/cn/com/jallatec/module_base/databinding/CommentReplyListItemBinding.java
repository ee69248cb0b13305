/*
 * Binds the comment_reply_list_item layout: nine identified children, namely one
 * ExpandableTextView, three ImageViews and five TextViews, beneath a ConstraintLayout root. The
 * inflate overloads create the tree and hand it to bind, which looks up all nine ids in sequence
 * and builds the binding only if none is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_ui.wiget.expand.ExpandableTextView;
import cn.com.jallatec.module_base.R;

public final class CommentReplyListItemBinding implements ViewBinding {
  /**
   * Private root typed as ConstraintLayout and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Final public fields set once by the constructor; none can be null on a binding returned by
   * bind.
   */
  @NonNull
  public final ExpandableTextView interactionContent;

  @NonNull
  public final ImageView interactionIcon;

  @NonNull
  public final TextView interactionName;

  @NonNull
  public final TextView interctedName;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView replyIcon;

  @NonNull
  public final TextView replyTime;

  @NonNull
  public final TextView replyTv;

  /**
   * Private, so the only way to obtain an instance is through bind or the inflate methods that
   * call it.
   */
  private CommentReplyListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableTextView interactionContent, @NonNull ImageView interactionIcon,
      @NonNull TextView interactionName, @NonNull TextView interctedName,
      @NonNull TextView likeCount, @NonNull ImageView likeIcon, @NonNull ImageView replyIcon,
      @NonNull TextView replyTime, @NonNull TextView replyTv) {
    this.rootView = rootView;
    this.interactionContent = interactionContent;
    this.interactionIcon = interactionIcon;
    this.interactionName = interactionName;
    this.interctedName = interctedName;
    this.likeCount = likeCount;
    this.likeIcon = likeIcon;
    this.replyIcon = replyIcon;
    this.replyTime = replyTime;
    this.replyTv = replyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentReplyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root element's layout attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentReplyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching is done explicitly below when requested,
    // and a true flag then requires a non-null parent.
    View root = inflater.inflate(R.layout.comment_reply_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentReplyListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break reports exactly the view that
    // failed; if like_icon is absent, five lookups have passed and id equals R.id.like_icon.
    missingId: {
      id = R.id.interaction_content;
      ExpandableTextView interactionContent = ViewBindings.findChildViewById(rootView, id);
      if (interactionContent == null) {
        break missingId;
      }

      id = R.id.interaction_icon;
      ImageView interactionIcon = ViewBindings.findChildViewById(rootView, id);
      if (interactionIcon == null) {
        break missingId;
      }

      id = R.id.interaction_name;
      TextView interactionName = ViewBindings.findChildViewById(rootView, id);
      if (interactionName == null) {
        break missingId;
      }

      id = R.id.intercted_name;
      TextView interctedName = ViewBindings.findChildViewById(rootView, id);
      if (interctedName == null) {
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

      id = R.id.reply_icon;
      ImageView replyIcon = ViewBindings.findChildViewById(rootView, id);
      if (replyIcon == null) {
        break missingId;
      }

      id = R.id.reply_time;
      TextView replyTime = ViewBindings.findChildViewById(rootView, id);
      if (replyTime == null) {
        break missingId;
      }

      id = R.id.reply_tv;
      TextView replyTv = ViewBindings.findChildViewById(rootView, id);
      if (replyTv == null) {
        break missingId;
      }

      // All nine children were found; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new CommentReplyListItemBinding((ConstraintLayout) rootView, interactionContent,
          interactionIcon, interactionName, interctedName, likeCount, likeIcon, replyIcon,
          replyTime, replyTv);
    }
    // Builds the message from the resource name of the failing id and throws NullPointerException
    // to the caller of bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
